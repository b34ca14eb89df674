/*
 * Binds a layout whose root is a ClearScreenLayout and which embeds two child layouts,
 * live_room_end and live_room_call_notify, each through its own binding object. The public
 * constructor has mapBindings walk the inflated tree into a 47-slot array using the two static
 * tables. The private constructor then hands those slots to the superclass, attaches both child
 * bindings and calls invalidateAll. Shared state is mDirtyFlags, guarded by this object's monitor:
 * invalidateAll and the child-change handlers set its bits, hasPendingBindings reads it along with
 * the children, and executeBindings clears it before running each child's pending bindings.
 */
package com.teltevel.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevel.live.R;

public class LiveRoomFragmentBindingImpl extends LiveRoomFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count must equal the 47 slots handed to mapBindings, so every include index fits the
        // same array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // Inside the view at slot 1, live_room_end is bound into slot 2 and live_room_call_notify
        // into slot 3, each inflated from the layout resource id at the same position of the last
        // array.
        sIncludes.setIncludes(1, 
            new String[] {"live_room_end", "live_room_call_notify"},
            new int[] {2, 3},
            new int[] {2131558887, 2131558883});
        // Views that have an id but no binding tag are placed by this table at slots 4 to 46.
        // Slots 0 to 3 already belong to the root, the include holder and the two includes, and
        // the highest index, 46, still fits an array of 47.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 4);
        sViewsWithIds.put(2131361925, 5);
        sViewsWithIds.put(2131362011, 6);
        sViewsWithIds.put(2131364203, 7);
        sViewsWithIds.put(2131362826, 8);
        sViewsWithIds.put(2131364120, 9);
        sViewsWithIds.put(2131364119, 10);
        sViewsWithIds.put(2131364118, 11);
        sViewsWithIds.put(2131361924, 12);
        sViewsWithIds.put(2131363343, 13);
        sViewsWithIds.put(2131363896, 14);
        sViewsWithIds.put(2131362378, 15);
        sViewsWithIds.put(2131362374, 16);
        sViewsWithIds.put(2131362383, 17);
        sViewsWithIds.put(2131362376, 18);
        sViewsWithIds.put(2131362391, 19);
        sViewsWithIds.put(2131362390, 20);
        sViewsWithIds.put(2131362818, 21);
        sViewsWithIds.put(2131363977, 22);
        sViewsWithIds.put(2131363150, 23);
        sViewsWithIds.put(2131363151, 24);
        sViewsWithIds.put(2131363152, 25);
        sViewsWithIds.put(2131362149, 26);
        sViewsWithIds.put(2131363088, 27);
        sViewsWithIds.put(2131362048, 28);
        sViewsWithIds.put(2131362019, 29);
        sViewsWithIds.put(2131364202, 30);
        sViewsWithIds.put(2131362234, 31);
        sViewsWithIds.put(2131361978, 32);
        sViewsWithIds.put(2131363057, 33);
        sViewsWithIds.put(2131363043, 34);
        sViewsWithIds.put(2131363046, 35);
        sViewsWithIds.put(2131363048, 36);
        sViewsWithIds.put(2131363089, 37);
        sViewsWithIds.put(2131363047, 38);
        sViewsWithIds.put(2131361969, 39);
        sViewsWithIds.put(2131362403, 40);
        sViewsWithIds.put(2131362804, 41);
        sViewsWithIds.put(2131364008, 42);
        sViewsWithIds.put(2131362811, 43);
        sViewsWithIds.put(2131361918, 44);
        sViewsWithIds.put(2131361919, 45);
        sViewsWithIds.put(2131363344, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    /**
     * Bit set of pending work: 0x1 means includeCall reported a change, 0x2 means includeEnd did,
     * and 0x4 means a full invalidation. It holds -1, with all bits set, until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged and id-listed views under root into an Object array of
        // 47 slots, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private LiveRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each child binding, matching localFieldId 0
        // and 1 in onFieldChange. Each slot is cast to the type the superclass expects at that
        // argument position, so a slot holding a different view class throws ClassCastException
        // here.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.teltevel.live.widget.ClearScreenLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.teltevel.live.databinding.LiveRoomCallNotifyBinding) bindings[3]
            , (com.teltevel.live.databinding.LiveRoomEndBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (com.cloud.im.ui.widget.liveroom.IMLiveRoomList) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (com.teltevel.live.widget.AppTextureView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.teltevel.live.widget.NoScrollViewPager) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the tag that mapBindings read to place this view in slot 0; the include holder at
        // slot 1 gets the same treatment below.
        this.clearScreen.setTag(null);
        // Marking each child as contained means a rebind requested by that child is forwarded to
        // this binding, and the child then runs inside this binding's executeBindings.
        setContainedBinding(this.includeCall);
        setContainedBinding(this.includeEnd);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // object.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier child-change bits with the full-invalidation bit alone,
                // since the two children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so their own dirty state is already
        // set when this binding's pass reaches executeBindingsOn.
        includeEnd.invalidateAll();
        includeCall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock. For example, after onChangeIncludeEnd
            // sets 0x2 this returns true without asking either child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked outside the lock; if either one is dirty, the answer is true.
        if (includeEnd.hasPendingBindings()) {
            return true;
        }
        if (includeCall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field here stores a variable, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the same owner to both included bindings, so their lifecycle-aware updates start
        // and stop with this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeEnd.setLifecycleOwner(lifecycleOwner);
        includeCall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeCall and 1 is includeEnd; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCall((com.teltevel.live.databinding.LiveRoomCallNotifyBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEnd((com.teltevel.live.databinding.LiveRoomEndBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCall(com.teltevel.live.databinding.LiveRoomCallNotifyBinding IncludeCall, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1 and returns true, which makes the caller request
        // a rebind; any other field id is ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEnd(com.teltevel.live.databinding.LiveRoomEndBinding IncludeEnd, int fieldId) {
        // Same rule as for includeCall, but the change is recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, includeEnd before includeCall; this binding
        // writes nothing into its own views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEnd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeCall);
    }
}
