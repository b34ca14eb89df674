/*
 * Binds a layout whose root is a ConstraintLayout. The public constructor has the library walk the
 * inflated view tree into a 17-slot array. The private constructor then casts each slot and hands
 * it to the superclass in a fixed order. No variables or observed fields exist, so the only state
 * is a dirty flag: invalidateAll sets it and executeBindings clears it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.R;
import com.booking.rtlviewpager.RtlViewPager;
import com.teltevel.live.ui.me.view.ProgressRecyclerView;
import com.teltevel.live.widget.flyco.FlycoTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoinDateActivityBckBindingImpl extends CoinDateActivityBckBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and fills the array only
     * from the id table below and the root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slot in the bindings array
    static {
        // Slot 0 is not in the table because the constructor reads the root from bindings[0]. The
        // entries fill slots 1 through 16, and a slot number repeated here would leave a view
        // unmapped.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id R.id.scrollView lands in slot 1. The constructor casts it
        // to NestedScrollView and passes it as the eleventh view argument.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(2131362082, 2);
        sViewsWithIds.put(2131362560, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131362704, 5);
        sViewsWithIds.put(2131363202, 6);
        sViewsWithIds.put(2131363578, 7);
        sViewsWithIds.put(2131363263, 8);
        sViewsWithIds.put(2131362018, 9);
        sViewsWithIds.put(2131362860, 10);
        sViewsWithIds.put(2131363485, 11);
        sViewsWithIds.put(2131364201, 12);
        sViewsWithIds.put(2131362050, 13);
        sViewsWithIds.put(2131362570, 14);
        sViewsWithIds.put(2131363565, 15);
        sViewsWithIds.put(2131362571, 16);
    }
    /**
     * This is the root taken from slot 0, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a binding pass is pending. The field starts at -1 (all bits set), the
     * constructor's invalidateAll resets it to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CoinDateActivityBckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is one more than the highest slot in the table (16), leaving room for the
        // root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CoinDateActivityBckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which ignores all
        // changes. Arguments follow the superclass parameter order, not slot order: R.id.title
        // goes to slot 4, which becomes the thirteenth view argument. Each cast must match the
        // view actually found in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (RtlViewPager) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (CircleImageView) bindings[6]
            , (ProgressRecyclerView) bindings[8]
            , (NestedScrollView) bindings[1]
            , (FlycoTabLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (RtlViewPager) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then attaches this binding to the
        // root view so the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules a first pass, even though the pass has
        // nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A write to a plain long is not guaranteed atomic, so the flag changes under the instance
        // lock shared with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flag. There are no
            // child bindings to ask.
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
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, and hasPendingBindings
        // returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
