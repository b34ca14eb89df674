/*
 * Maps a layout rooted in a ConstraintLayout onto the four CoinDateSearchBinding fields. The
 * public constructor has mapBindings gather views into a 5-slot array by id. The private
 * constructor casts each slot into the superclass. With no variables or observed fields, the dirty
 * flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoinDateSearchBindingImpl extends CoinDateSearchBinding  {

    /**
     * There are no includes, so slots come only from the id table and the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their slot in the bindings array
    static {
        // The entries fill slots 1 to 4. Slot 0 is the root the constructor reads from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363553, 1);
        sViewsWithIds.put(2131363546, 2);
        sViewsWithIds.put(2131363547, 3);
        sViewsWithIds.put(2131364060, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CoinDateSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoinDateSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters rather than slot numbers. Slot 2 becomes
        // timeDivider, slot 3 timeEnd, slot 1 timeStart and slot 4 tvSearch. A cast that does not
        // match the view in its slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The -1 start value becomes 0x1, and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The 64-bit flag is written under the instance lock because plain long writes may tear
        // across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until a pass runs.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
