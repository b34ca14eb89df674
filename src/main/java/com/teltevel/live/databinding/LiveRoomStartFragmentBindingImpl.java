/*
 * Concrete binding for the same layout as LiveRoomStartFragmentBinding. A static table maps view
 * ids to slots, mapBindings walks the inflated tree and fills an array by slot, and the private
 * constructor casts each slot into the parent's fields. No variables are stored and no field
 * changes are observed, so the dirty-flag cycle only moves mDirtyFlags between 1 and 0. The
 * constructor calls invalidateAll, which sets the flag and requests a rebind, and executeBindings
 * later clears it without touching any view; hasPendingBindings reads the same flag under the same
 * lock.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.R;
import com.teltevel.live.widget.AppTextureView;
import com.teltevel.live.widget.NumberFlipView;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveRoomStartFragmentBindingImpl extends LiveRoomStartFragmentBinding {

    /**
     * Null because the layout has no included bindings, and mapBindings accepts null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slots in the bindings array
    static {
        sIncludes = null;
        // Slot 0 has no entry because mapBindings puts the root view there, so the 31 ids fill
        // slots 1 to 31.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the one the constructor casts to AppTextureView for textureView.
        sViewsWithIds.put(R.id.texture_view, 1);
        sViewsWithIds.put(2131364203, 2);
        sViewsWithIds.put(2131362808, 3);
        sViewsWithIds.put(2131363548, 4);
        sViewsWithIds.put(2131363965, 5);
        sViewsWithIds.put(2131363432, 6);
        sViewsWithIds.put(2131363997, 7);
        sViewsWithIds.put(2131363433, 8);
        sViewsWithIds.put(2131364061, 9);
        sViewsWithIds.put(2131362826, 10);
        sViewsWithIds.put(2131364120, 11);
        sViewsWithIds.put(2131364119, 12);
        sViewsWithIds.put(2131361979, 13);
        sViewsWithIds.put(2131361924, 14);
        sViewsWithIds.put(2131363150, 15);
        sViewsWithIds.put(2131363151, 16);
        sViewsWithIds.put(2131363152, 17);
        sViewsWithIds.put(2131363386, 18);
        sViewsWithIds.put(2131363200, 19);
        sViewsWithIds.put(2131364027, 20);
        sViewsWithIds.put(2131363887, 21);
        sViewsWithIds.put(2131363918, 22);
        sViewsWithIds.put(2131362806, 23);
        sViewsWithIds.put(2131362195, 24);
        sViewsWithIds.put(2131362813, 25);
        sViewsWithIds.put(2131363899, 26);
        sViewsWithIds.put(2131363921, 27);
        sViewsWithIds.put(2131362821, 28);
        sViewsWithIds.put(2131362399, 29);
        sViewsWithIds.put(2131364072, 30);
        sViewsWithIds.put(2131362335, 31);
    }
    /**
     * The root ConstraintLayout, held privately; callers reach it through getRoot().
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LiveRoomStartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the bindings array length: the root in slot 0 plus the 31 mapped ids. It must grow
        // if an id is added to the table, or mapBindings would have no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LiveRoomStartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: availableLayout comes from slot 14 and bottomMask from
        // slot 13, so each index must be checked against sViewsWithIds rather than by position.
        // The 0 passed for local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[24]
            , (FrameLayout) bindings[31]
            , (LinearLayout) bindings[29]
            , (ImageView) bindings[23]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[25]
            , (ImageView) bindings[28]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (AppTextureView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[21]
            , (AppCompatTextView) bindings[26]
            , (TextView) bindings[22]
            , (AppCompatTextView) bindings[27]
            , (NumberFlipView) bindings[5]
            , (NumberFlipView) bindings[7]
            , (TextView) bindings[20]
            , (NumberFlipView) bindings[9]
            , (TextView) bindings[30]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones initial value during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written, so the views keep the values the XML
            // gave them.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones, so the object counts as dirty as soon as it exists, until invalidateAll sets it to
     * 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
