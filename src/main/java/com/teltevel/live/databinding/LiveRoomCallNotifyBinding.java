/*
 * Holds typed references to the views of the live_room_call_notify layout and the static entry
 * points that produce them. inflate builds the views from the layout resource, and bind wraps a
 * view tree that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the three component-taking
 * methods. Those call the library's inflateInternal or bind with this layout id and cast the
 * result to this type. The concrete subclass supplies the view instances to the protected
 * constructor.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.R;
import com.teltevel.live.widget.CircleImageView;
import com.teltevel.live.widget.inapp.FloatNotificationView;

public abstract class LiveRoomCallNotifyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Root view of the layout; the subclass fills it from binding slot 0.
   */
  @NonNull
  public final FloatNotificationView floatNotificationView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Each view argument is stored as given in its final field, and _localFieldCount goes to
   * ViewDataBinding unchanged; the subclass passes 0.
   */
  protected LiveRoomCallNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clParent, FloatNotificationView floatNotificationView,
      CircleImageView imgHead, ImageView ivVideo, LinearLayout llPrice,
      ConstraintLayout rootContent, LinearLayout timeLayout, TextView tvName, TextView tvPrice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clParent = clParent;
    this.floatNotificationView = floatNotificationView;
    this.imgHead = imgHead;
    this.ivVideo = ivVideo;
    this.llPrice = llPrice;
    this.rootContent = rootContent;
    this.timeLayout = timeLayout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  /**
   * Same as the two-argument bind, with the default component filled in.
   */
  public static LiveRoomCallNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomCallNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class for this layout; the cast
    // narrows its ViewDataBinding return type to this class.
    return (LiveRoomCallNotifyBinding)bind(component, view, R.layout.live_room_call_notify);
  }

  @NonNull
  public static LiveRoomCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag are passed through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomCallNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null; with attachToRoot false the views are not added to it.
    return (LiveRoomCallNotifyBinding)inflateInternal(inflater, R.layout.live_room_call_notify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any container.
    return (LiveRoomCallNotifyBinding)inflateInternal(inflater, R.layout.live_room_call_notify, null, false, component);
  }
}
