/*
 * Declares the typed holder for the live_room_end layout: fourteen final view fields set once by
 * the constructor, plus static factories that inflate the layout or bind a view already inflated.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload calls into ViewDataBinding to
 * build the concrete binding for R.layout.live_room_end. The constructor is protected, so a
 * subclass supplies the views.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LiveRoomEndBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCountry;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ConstraintLayout info1;

  @NonNull
  public final ConstraintLayout info2;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come positionally after the local field count, and a subclass must pass them in exactly
   * this order. A swap between two TextView or two ConstraintLayout parameters still compiles and
   * only shows up as the wrong view at run time.
   */
  protected LiveRoomEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgCountry, RoundedImageView imgHead, ConstraintLayout info1,
      ConstraintLayout info2, ConstraintLayout infoLayout, ImageView ivClose, RecyclerView recyclerView,
      TextView tvAudience, TextView tvCountry, TextView tvFans, TextView tvGift, TextView tvName,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountry = imgCountry;
    this.imgHead = imgHead;
    this.info1 = info1;
    this.info2 = info2;
    this.infoLayout = infoLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAudience = tvAudience;
    this.tvCountry = tvCountry;
    this.tvFans = tvFans;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LiveRoomEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same result as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for its root view.
    return ViewDataBinding.<LiveRoomEndBinding>inflateInternal(inflater, R.layout.live_room_end, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveRoomEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the parent's layout params are not applied and the
    // caller must add the returned root to a view tree.
    return ViewDataBinding.<LiveRoomEndBinding>inflateInternal(inflater, R.layout.live_room_end, null, false, component);
  }

  public static LiveRoomEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated live_room_end layout; the base bind result is cast
    // to this type.
    return (LiveRoomEndBinding)bind(component, view, R.layout.live_room_end);
  }
}
