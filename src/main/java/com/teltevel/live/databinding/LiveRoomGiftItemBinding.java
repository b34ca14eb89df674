/*
 * Declares the binding type for one layout with nine views, two of them RoundedImageView, plus
 * static factories that either inflate that layout or bind to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with one fixed layout resource id
 * and returns the result as this type. Because the class is abstract, the object returned is
 * always a subclass instance.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LiveRoomGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCountry;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ImageView imgHeadFrame;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View vSpace;

  /**
   * Keeps each view the subclass passes in; _localFieldCount tells ViewDataBinding how many
   * observed fields the subclass tracks.
   */
  protected LiveRoomGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgCountry, ImageView imgCrown, RoundedImageView imgHead,
      ImageView imgHeadFrame, TextView tvCoins, TextView tvCountry, TextView tvName,
      TextView tvRank, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountry = imgCountry;
    this.imgCrown = imgCrown;
    this.imgHead = imgHead;
    this.imgHeadFrame = imgHeadFrame;
    this.tvCoins = tvCoins;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.vSpace = vSpace;
  }

  @NonNull
  public static LiveRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, the view is not attached and gets no layout parameters from a parent,
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent; ViewDataBinding rejects any other object
    // with IllegalArgumentException.
    return ViewDataBinding.<LiveRoomGiftItemBinding>inflateInternal(inflater, 2131558889, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomGiftItemBinding>inflateInternal(inflater, 2131558889, null, false, component);
  }

  public static LiveRoomGiftItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated copy of this layout, because the binding is looked
    // up by the layout id below and then cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveRoomGiftItemBinding)bind(component, view, 2131558889);
  }
}
