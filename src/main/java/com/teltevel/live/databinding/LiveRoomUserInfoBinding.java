/*
 * Exposes the id-bearing views of a second layout as final fields and provides the same two kinds
 * of entry point as the other bindings. The inflate overloads build the view tree through
 * inflateInternal, and the bind overloads wrap an existing tree. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload
 * that takes one, so a change of layout id must be made in all three places it appears.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LiveRoomUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final RoundedImageView imgCountry;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * menuPanel is filled from slot 0, the root, so it is also the view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout menuPanel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideo;

  /**
   * Parameters are stored in declaration order, and the subclass must pass its casts in that same
   * order. Five of them are TextViews, so a swapped pair would compile and bind the wrong view.
   */
  protected LiveRoomUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout callLayout, RoundedImageView imgCountry, RoundedImageView imgHead,
      ImageView ivReport, ImageView ivVideo, LinearLayout llPrice, ConstraintLayout menuPanel,
      TextView tvCountry, TextView tvFollow, TextView tvName, TextView tvPrice, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLayout = callLayout;
    this.imgCountry = imgCountry;
    this.imgHead = imgHead;
    this.ivReport = ivReport;
    this.ivVideo = ivVideo;
    this.llPrice = llPrice;
    this.menuPanel = menuPanel;
    this.tvCountry = tvCountry;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root unattached, and the caller adds it.
    return ViewDataBinding.<LiveRoomUserInfoBinding>inflateInternal(inflater, 2131558896, null, false, component);
  }

  @NonNull
  public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the eventual parent lets its layout params apply to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomUserInfoBinding>inflateInternal(inflater, 2131558896, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one.
   */
  public static LiveRoomUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's subclass for the id.
    return (LiveRoomUserInfoBinding)bind(component, view, 2131558896);
  }
}
