/*
 * Builds LiveRoomChatBinding from an inflated live_room_chat tree. A static table assigns eleven
 * view ids the slots 1 to 11. mapBindings returns a 12-slot array whose slot 0 is the root
 * ConstraintLayout, and the private constructor casts each slot into the matching base-class
 * field. The root is kept here in mboundView0 because the base class has no field for it. With no
 * variables to bind, executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.teltevel.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.teltevel.live.R;
import com.teltevel.live.widget.CircleImageView;

public class LiveRoomChatBindingImpl extends LiveRoomChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must agree with the private constructor's indices: R.id.msg_list maps to 9,
     * and bindings[9] becomes msgList.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.head_layout, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.nick, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.msg_list, 9);
        sViewsWithIds.put(R.id.input_view, 10);
        sViewsWithIds.put(R.id.recorder_view, 11);
    }
    /**
     * Root of the layout, kept only inside this class.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LiveRoomChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: eleven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveRoomChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CircleImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (IMInputView) bindings[10]
            , (ImageView) bindings[8]
            , (IMMessageList) bindings[9]
            , (TextView) bindings[7]
            , (IMVoiceRecorderView) bindings[11]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            );
        // Slot 0 is always the root; the cast assumes the layout's top element is a
        // ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set so the first scheduled rebind sees a complete binding.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
