/*
 * Concrete binding for LiveRoomUserInfoBinding's layout. sViewsWithIds assigns slots 1 to 11 to
 * view ids, mapBindings fills a 12-slot array from the inflated tree, and the private constructor
 * casts the slots into the parent's fields. Unlike LiveRoomStartFragmentBindingImpl, no separate
 * root field is kept, because the public menuPanel field is the root from slot 0. No variables are
 * stored, and executeBindings only clears the flag that invalidateAll sets.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class LiveRoomUserInfoBindingImpl extends LiveRoomUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slots in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362819, 1);
        sViewsWithIds.put(2131363937, 2);
        sViewsWithIds.put(2131362615, 3);
        sViewsWithIds.put(2131364008, 4);
        sViewsWithIds.put(2131362583, 5);
        sViewsWithIds.put(2131363898, 6);
        sViewsWithIds.put(2131362009, 7);
        sViewsWithIds.put(2131362825, 8);
        sViewsWithIds.put(2131364115, 9);
        sViewsWithIds.put(2131362873, 10);
        // Slot 11 becomes tvPrice. LiveRoomStartFragmentBindingImpl maps the same id to slot 20
        // for its own tvPrice, because slots are numbered per layout.
        sViewsWithIds.put(2131364027, 11);
    }

    public LiveRoomUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveRoomUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // menuPanel reads slot 0, the root, which has no table entry because mapBindings stores it
        // there itself.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (RoundedImageView) bindings[5]
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // The root is reached through menuPanel, and its tag is cleared before setRootTag stores
        // the binding.
        this.menuPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind.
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
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
