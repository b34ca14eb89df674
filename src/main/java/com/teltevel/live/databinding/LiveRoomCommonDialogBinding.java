/*
 * Gives typed access to the views of the live_room_common_dialog layout: close icon, container,
 * title, content text and confirm and cancel labels. bind wraps an existing view tree and inflate
 * builds one from the layout resource. Both reach the library through a component-taking overload
 * that passes R.layout.live_room_common_dialog and casts the result. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.R;

public abstract class LiveRoomCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six views in their final fields; the count goes to ViewDataBinding unchanged.
   */
  protected LiveRoomCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llParent, TextView tvCancel, TextView tvContent,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default component.
   */
  public static LiveRoomCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomCommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the returned ViewDataBinding.
    return (LiveRoomCommonDialogBinding)bind(component, view, R.layout.live_room_common_dialog);
  }

  @NonNull
  public static LiveRoomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new views are not added to the parent, even when one is given.
    return (LiveRoomCommonDialogBinding)inflateInternal(inflater, R.layout.live_room_common_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with no parent container.
    return (LiveRoomCommonDialogBinding)inflateInternal(inflater, R.layout.live_room_common_dialog, null, false, component);
  }
}
