/*
 * Concrete binding for the eight-view layout declared by LiveRoomGiftListBinding. The public
 * constructor gathers the root plus eight id-listed views into nine slots, and the private one
 * hands them to the superclass, clears the root's tag and schedules one pass. Nothing is observed
 * and no variable exists, so the single dirty bit only says whether that pass has run.
 */
package com.teltevel.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevel.live.R;

public class LiveRoomGiftListBindingImpl extends LiveRoomGiftListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are filled by id; R.id.recycler_view lands in slot 3, which the constructor
        // passes on as recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364100, 1);
        sViewsWithIds.put(2131364106, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(2131362251, 4);
        sViewsWithIds.put(2131363928, 5);
        sViewsWithIds.put(2131363927, 6);
        sViewsWithIds.put(2131364041, 7);
        sViewsWithIds.put(2131362896, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomGiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover index 0 for the root and the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveRoomGiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no child binding or observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root in slot 0.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and dropped, with true returned, because nothing here stores
        // one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags change; afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
