/*
 * Binds the live-room conversation layout. It finds the layout's views once, holds the included
 * chat layout as a nested binding, and tracks whether a rebind is due through bits in mDirtyFlags.
 * The public constructor lets mapBindings fill a 12-slot array from the static include and ID
 * tables. The private constructor then hands those slots to the parent and registers the chat
 * binding as a child. Invalidation, pending checks and the lifecycle owner are passed on to
 * includeChat after this binding's own part is handled, and a rebind only clears the flags and
 * runs the child's pending bindings.
 */
package com.teltevel.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.BR;

public class LiveRoomConversationBindingImpl extends LiveRoomConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The 12 matches the slot count given to mapBindings. setIncludes(1, ...) says the view at
        // slot 1 holds the live_room_chat include, whose binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[]{"live_room_chat"}
            , new int[]{2}
            , new int[]{ com.teltevel.live.R.layout.live_room_chat});
        // Maps view IDs to slots 3 to 11 so that mapBindings can place views found by ID; slots 0
        // to 2 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363576, 3);
        sViewsWithIds.put(2131362173, 4);
        sViewsWithIds.put(2131364100, 5);
        sViewsWithIds.put(2131362172, 6);
        sViewsWithIds.put(2131362251, 7);
        sViewsWithIds.put(2131363928, 8);
        sViewsWithIds.put(2131363927, 9);
        sViewsWithIds.put(2131364041, 10);
        sViewsWithIds.put(2131362896, 11);
    }

    public LiveRoomConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 12-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LiveRoomConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange treats local field 0 as
        // the chat binding. The casts are positional, so slot numbers must match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.cloud.im.ui.widget.conversion.IMConversationList) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teltevel.live.databinding.LiveRoomChatBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the tags that mapBindings read to find these views.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        // Makes includeChat a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.includeChat);
        setRootTag(root);
        // Runs last because it touches includeChat, which the parent constructor stores first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; the child is invalidated as well, so a full
                // refresh reaches the chat layout.
                mDirtyFlags = 0x2L;
        }
        includeChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then the child's, so work pending only in the chat
        // layout still reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes down, so the chat layout follows the same lifecycle.
        includeChat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false, which tells the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChat((com.teltevel.live.databinding.LiveRoomChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChat(com.teltevel.live.databinding.LiveRoomChatBinding IncludeChat, int fieldId) {
        // Only BR._all marks a change. For example, the child reports BR._all, mDirtyFlags goes
        // from 0 to 0x1, and hasPendingBindings is true until executeBindings clears it; any other
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during that run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeChat);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includeChat
        flag 1 (0x2L): null
    flag mapping end*/
}
