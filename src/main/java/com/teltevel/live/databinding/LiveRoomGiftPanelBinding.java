/*
 * Declares the binding type for a layout with nineteen views, among them a ListView, an
 * RtlViewPager, several RelativeLayout containers and plain View fields. Two inflate overloads and
 * one bind overload fetch DataBindingUtil's default component and delegate to deprecated
 * counterparts. Those counterparts pass the component and one fixed layout resource id to
 * ViewDataBinding.inflateInternal or bind, then return the result typed as this class. Besides the
 * static factories, the class holds only its final view fields and the constructor that fills
 * them. Because it is abstract, any instance a factory returns belongs to a subclass.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;

public abstract class LiveRoomGiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final View giftBlockView;

  @NonNull
  public final ImageView giftBottomArrow;

  @NonNull
  public final ImageView giftBottomArrowTop;

  @NonNull
  public final TextView giftBottomBalance;

  @NonNull
  public final LinearLayout giftBottomBalanceLayout;

  @NonNull
  public final ImageView giftBottomDiamond;

  @NonNull
  public final RelativeLayout giftBottomLayout;

  @NonNull
  public final TextView giftBottomNum;

  @NonNull
  public final RelativeLayout giftBottomNumLayout;

  @NonNull
  public final TextView giftBottomSend;

  @NonNull
  public final LinearLayout giftDots;

  @NonNull
  public final RelativeLayout giftLayout;

  @NonNull
  public final ListView giftListView;

  @NonNull
  public final ImageView giftTitleAvatar;

  @NonNull
  public final TextView giftTitleDesc;

  @NonNull
  public final RelativeLayout giftTitleLayout;

  @NonNull
  public final TextView giftTitleNick;

  @NonNull
  public final RtlViewPager giftViewpager;

  @NonNull
  public final View viewLine;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass the views in
   * exactly this order; two views of the same type swapped in the call would compile but end up in
   * the wrong fields.
   */
  protected LiveRoomGiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View giftBlockView, ImageView giftBottomArrow, ImageView giftBottomArrowTop,
      TextView giftBottomBalance, LinearLayout giftBottomBalanceLayout,
      ImageView giftBottomDiamond, RelativeLayout giftBottomLayout, TextView giftBottomNum,
      RelativeLayout giftBottomNumLayout, TextView giftBottomSend, LinearLayout giftDots,
      RelativeLayout giftLayout, ListView giftListView, ImageView giftTitleAvatar,
      TextView giftTitleDesc, RelativeLayout giftTitleLayout, TextView giftTitleNick,
      RtlViewPager giftViewpager, View viewLine) {
    // _localFieldCount fixes how many observed fields ViewDataBinding reserves for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftBlockView = giftBlockView;
    this.giftBottomArrow = giftBottomArrow;
    this.giftBottomArrowTop = giftBottomArrowTop;
    this.giftBottomBalance = giftBottomBalance;
    this.giftBottomBalanceLayout = giftBottomBalanceLayout;
    this.giftBottomDiamond = giftBottomDiamond;
    this.giftBottomLayout = giftBottomLayout;
    this.giftBottomNum = giftBottomNum;
    this.giftBottomNumLayout = giftBottomNumLayout;
    this.giftBottomSend = giftBottomSend;
    this.giftDots = giftDots;
    this.giftLayout = giftLayout;
    this.giftListView = giftListView;
    this.giftTitleAvatar = giftTitleAvatar;
    this.giftTitleDesc = giftTitleDesc;
    this.giftTitleLayout = giftTitleLayout;
    this.giftTitleNick = giftTitleNick;
    this.giftViewpager = giftViewpager;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LiveRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflated view still gets layout
    // parameters from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent; any other object makes ViewDataBinding
    // throw IllegalArgumentException.
    return ViewDataBinding.<LiveRoomGiftPanelBinding>inflateInternal(inflater, 2131558891, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shares the layout resource id with every other factory here, so all of them produce bindings
    // for the same layout.
    return ViewDataBinding.<LiveRoomGiftPanelBinding>inflateInternal(inflater, 2131558891, null, false, component);
  }

  public static LiveRoomGiftPanelBinding bind(@NonNull View view) {
    // The view must already be the root of this layout; the binding is looked up by the layout id
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomGiftPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the lookup for this layout id yields a subclass of this type.
    return (LiveRoomGiftPanelBinding)bind(component, view, 2131558891);
  }
}
