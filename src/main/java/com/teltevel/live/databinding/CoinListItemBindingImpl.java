/*
 * Maps a layout rooted in a RelativeLayout onto the eight fields of CoinListItemBinding. The
 * public constructor lets mapBindings gather views by id into a 9-slot array. The private
 * constructor casts each slot and passes it to the superclass. No variables or observed fields
 * exist, so a binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.widget.CircleImageView;

public class CoinListItemBindingImpl extends CoinListItemBinding  {

    /**
     * There is no include table, so the array holds only the root and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slot in the bindings array
    static {
        // The entries fill slots 1 to 8. Slot 0 holds the root, which the constructor reads from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        // For example, slot 1 is cast to the app's CircleImageView and becomes imgHead.
        sViewsWithIds.put(2131362615, 1);
        sViewsWithIds.put(2131364008, 2);
        sViewsWithIds.put(2131362581, 3);
        sViewsWithIds.put(2131364109, 4);
        sViewsWithIds.put(2131362854, 5);
        sViewsWithIds.put(2131363885, 6);
        sViewsWithIds.put(2131362580, 7);
        sViewsWithIds.put(2131364099, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CoinListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 equals the highest slot (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoinListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot numbers. Slot 7 becomes imgCoinIcon,
        // slot 3 imgCoinType, slot 5 ll, slot 6 tvCoinItem, slot 2 tvName, slot 8 tvTime and slot
        // 4 tvType. A cast that does not match the view found in its slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root so it can
        // be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 0x1 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is written under the instance lock because a plain 64-bit write is not
        // guaranteed atomic.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings runs.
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
        // A pass has no expressions to evaluate and only clears the flag, so hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
