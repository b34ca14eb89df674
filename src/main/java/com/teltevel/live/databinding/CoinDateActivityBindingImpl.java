/*
 * Maps a layout rooted in a CoordinatorLayout onto the fourteen fields of CoinDateActivityBinding.
 * The public constructor lets mapBindings collect views into a 15-slot array by id. The private
 * constructor casts each slot and forwards it to the superclass. No variables or observed fields
 * exist, so a binding pass does nothing beyond clearing the dirty flag, which invalidateAll sets.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.teltevel.live.R;
import com.teltevel.live.ui.me.view.ProgressRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoinDateActivityBindingImpl extends CoinDateActivityBinding  {

    /**
     * There is no include table, so only the ids below and the root reach the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slot in the bindings array
    static {
        // The table covers slots 1 to 14. Slot 0 is kept for the root, which the constructor reads
        // from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361912, 1);
        sViewsWithIds.put(2131362099, 2);
        sViewsWithIds.put(2131363202, 3);
        sViewsWithIds.put(2131363578, 4);
        sViewsWithIds.put(2131363263, 5);
        sViewsWithIds.put(2131362018, 6);
        // R.id.toolbar goes to slot 7. The constructor casts that slot to Toolbar as the twelfth
        // view argument, which ends up in the toolbar field.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131362082, 8);
        sViewsWithIds.put(2131362560, 9);
        // R.id.title goes to slot 10, which becomes the title field through the eleventh view
        // argument.
        sViewsWithIds.put(com.teltevel.live.R.id.title, 10);
        sViewsWithIds.put(2131362704, 11);
        sViewsWithIds.put(2131363485, 12);
        sViewsWithIds.put(2131364201, 13);
        sViewsWithIds.put(2131362335, 14);
    }
    /**
     * This is the root from slot 0, kept so its mapping tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * This is nonzero while a pass is pending. It starts as -1, the constructor's invalidateAll
     * sets it to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CoinDateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 equals the highest slot (14) plus one, so the root and every mapped view
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CoinDateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the CoinDateActivityBinding constructor, for example slot 1 to
        // appBar and slot 14 to flLoading. A cast that does not match the view found in its slot
        // makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (RtlViewPager) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (CollapsingToolbarLayout) bindings[2]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (CircleImageView) bindings[3]
            , (ProgressRecyclerView) bindings[5]
            , (SmartTabLayout) bindings[12]
            , (TextView) bindings[10]
            , (Toolbar) bindings[7]
            , (TextView) bindings[4]
            , (RtlViewPager) bindings[13]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then stores this binding on the root
        // so it can later be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This forces one initial pass, though there is nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is only touched under the instance lock, because a plain 64-bit write is
        // not guaranteed atomic across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings runs. No child bindings need checking.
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
        // No fields are observed, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flag, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
