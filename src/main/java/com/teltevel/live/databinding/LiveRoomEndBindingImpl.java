/*
 * Concrete binding for the live_room_end layout that only locates views. The public constructor
 * has mapBindings fill a 15-slot array from the static ID table, and the private one passes slots
 * 1 to 14 to the parent as typed views. With no includes and no observed fields, change callbacks
 * return false and a rebind only resets mDirtyFlags. The flag still drives the cycle:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.teltevel.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LiveRoomEndBindingImpl extends LiveRoomEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // No included layouts, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        // Each entry maps a view ID to a slot from 1 to 14; slot 0 is the root and needs no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362811, 1);
        sViewsWithIds.put(2131362615, 2);
        sViewsWithIds.put(2131364008, 3);
        sViewsWithIds.put(2131362583, 4);
        sViewsWithIds.put(2131363898, 5);
        sViewsWithIds.put(2131364100, 6);
        sViewsWithIds.put(2131362774, 7);
        sViewsWithIds.put(2131362772, 8);
        sViewsWithIds.put(2131364099, 9);
        sViewsWithIds.put(2131363860, 10);
        sViewsWithIds.put(2131362773, 11);
        sViewsWithIds.put(2131363932, 12);
        sViewsWithIds.put(2131363953, 13);
        sViewsWithIds.put(com.teltevel.live.R.id.recycler_view, 14);
    }

    public LiveRoomEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at 0 plus the 14 ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LiveRoomEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which matches onFieldChange returning false.
        // The casts are positional, so slot numbers and the parent's parameter order must agree.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending rebind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag. It is set to 0x1 here and reset to 0 by executeBindings,
                // so hasPendingBindings flips from true to false across one rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
