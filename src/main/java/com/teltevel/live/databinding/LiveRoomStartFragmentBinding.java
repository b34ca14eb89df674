/*
 * Holds typed, final references to the id-bearing views of one layout and offers static factories
 * that produce them. The inflate overloads all end in inflateInternal with one layout id, and the
 * bind overloads end in ViewDataBinding.bind with that same id, so both paths reach the data
 * binding mapper. The mapper builds the concrete subclass, which passes the looked-up views to the
 * protected constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overload that takes
 * one.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.widget.AppTextureView;
import com.teltevel.live.widget.NumberFlipView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that the mapper can supply the subclass holding the rebinding logic, while callers
 * of the factories below receive only this type.
 */
public abstract class LiveRoomStartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout availableLayout;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivViolation;

  @NonNull
  public final ImageView noneFaceFrame;

  @NonNull
  public final ImageView noneFaceIv;

  @NonNull
  public final TextView noneFaceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView showFaceFrame;

  @NonNull
  public final ImageView splitLeft;

  @NonNull
  public final ImageView splitRight;

  @NonNull
  public final AppTextureView textureView;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final NumberFlipView tvHour;

  @NonNull
  public final NumberFlipView tvMin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final NumberFlipView tvSec;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvViolationContent;

  @NonNull
  public final TextView tvViolationTitle;

  @NonNull
  public final ConstraintLayout violationLayout;

  /**
   * The subclass casts its looked-up views and passes them in exactly this parameter order.
   * Several parameters share a type, such as ivBlur and ivState, so a swapped pair would still
   * compile and bind the wrong view. _localFieldCount is the number of observed fields the base
   * tracks.
   */
  protected LiveRoomStartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout availableLayout, View bottomMask, ConstraintLayout coverLayout,
      FrameLayout flLoading, LinearLayout guideLayout, ImageView ivBeauty, ImageView ivBlur,
      RoundedImageView ivCover, ImageView ivState, ImageView ivViolation, ImageView noneFaceFrame,
      ImageView noneFaceIv, TextView noneFaceTv, LinearLayout priceLayout, ImageView showFaceFrame,
      ImageView splitLeft, ImageView splitRight, AppTextureView textureView,
      ConstraintLayout timeLayout, TextView tvCoins, AppCompatTextView tvCover, TextView tvDollar,
      AppCompatTextView tvEdit, NumberFlipView tvHour, NumberFlipView tvMin, TextView tvPrice,
      NumberFlipView tvSec, TextView tvStart, TextView tvViolationContent,
      TextView tvViolationTitle, ConstraintLayout violationLayout) {
    // The base stores the root view and component before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableLayout = availableLayout;
    this.bottomMask = bottomMask;
    this.coverLayout = coverLayout;
    this.flLoading = flLoading;
    this.guideLayout = guideLayout;
    this.ivBeauty = ivBeauty;
    this.ivBlur = ivBlur;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.ivViolation = ivViolation;
    this.noneFaceFrame = noneFaceFrame;
    this.noneFaceIv = noneFaceIv;
    this.noneFaceTv = noneFaceTv;
    this.priceLayout = priceLayout;
    this.showFaceFrame = showFaceFrame;
    this.splitLeft = splitLeft;
    this.splitRight = splitRight;
    this.textureView = textureView;
    this.timeLayout = timeLayout;
    this.tvCoins = tvCoins;
    this.tvCover = tvCover;
    this.tvDollar = tvDollar;
    this.tvEdit = tvEdit;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvPrice = tvPrice;
    this.tvSec = tvSec;
    this.tvStart = tvStart;
    this.tvViolationContent = tvViolationContent;
    this.tvViolationTitle = tvViolationTitle;
    this.violationLayout = violationLayout;
  }

  /**
   * No parent is given, so the XML layout params of the root are not resolved against a container;
   * use the three-argument overload when the parent is known.
   */
  @NonNull
  public static LiveRoomStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and the caller must add it to
    // a view hierarchy.
    return ViewDataBinding.<LiveRoomStartFragmentBinding>inflateInternal(inflater, 2131558894, null, false, component);
  }

  @NonNull
  public static LiveRoomStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one in the other factories, or inflate and bind would map
    // different layouts to this type.
    return ViewDataBinding.<LiveRoomStartFragmentBinding>inflateInternal(inflater, 2131558894, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LiveRoomStartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomStartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's subclass for that id.
    return (LiveRoomStartFragmentBinding)bind(component, view, 2131558894);
  }
}
