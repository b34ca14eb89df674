/*
 * Declares the typed holder for the live_room_fragment layout, giving the screen final references
 * to its views. Two of the fields, includeCall and includeEnd, are nested bindings, so views of
 * those included layouts are reached through them, as in includeEnd.tvName. The constructor only
 * stores what a subclass passes in. Static inflate and bind factories build the concrete binding
 * for R.layout.live_room_fragment, and the overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ui.widget.liveroom.IMLiveRoomList;
import com.teltevel.live.R;
import com.teltevel.live.widget.AppTextureView;
import com.teltevel.live.widget.ClearScreenLayout;
import com.teltevel.live.widget.NoScrollViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveRoomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout audienceLayout;

  @NonNull
  public final TextView audienceTitle;

  @NonNull
  public final ConstraintLayout availableLayout;

  @NonNull
  public final ImageView avatarBlur;

  /**
   * An SVGAImageView from the svgaplayer library, which plays SVGA animation files rather than
   * still images.
   */
  @NonNull
  public final SVGAImageView bigGift;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView cameraBlur;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ClearScreenLayout clearScreen;

  @NonNull
  public final LinearLayout commonGift;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View giftSpace;

  @NonNull
  public final RoundedImageView giftTopAvatar;

  @NonNull
  public final ConstraintLayout giftTopLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A binding of an included layout, not a view. Its own views are fields of
   * LiveRoomCallNotifyBinding, and its root view comes from getRoot().
   */
  @NonNull
  public final LiveRoomCallNotifyBinding includeCall;

  /**
   * The nested binding declared by LiveRoomEndBinding, so the end layout's views sit under
   * includeEnd.
   */
  @NonNull
  public final LiveRoomEndBinding includeEnd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivViolation;

  @NonNull
  public final ImageView menuGift;

  @NonNull
  public final ImageView menuLeave;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView menuMsg;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final ImageView msgDot;

  @NonNull
  public final IMLiveRoomList msgList;

  @NonNull
  public final ImageView noneFaceFrame;

  @NonNull
  public final ImageView noneFaceIv;

  @NonNull
  public final TextView noneFaceTv;

  /**
   * Each of the two RecyclerViews needs its own adapter and layout manager set by the caller
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvAudienceHorizontal;

  @NonNull
  public final RecyclerView rvAudienceVertical;

  @NonNull
  public final AppTextureView textureView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViolationConfirm;

  @NonNull
  public final TextView tvViolationContent;

  @NonNull
  public final TextView tvViolationTitle;

  @NonNull
  public final NoScrollViewPager viewpagerBanner;

  @NonNull
  public final ConstraintLayout violationLayout;

  /**
   * Parameters follow the field order, and a subclass must pass them in exactly that order. Many
   * share a type such as ImageView, TextView or ConstraintLayout, so a swap compiles and only
   * shows up as the wrong view at run time.
   */
  protected LiveRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audienceLayout, TextView audienceTitle, ConstraintLayout availableLayout,
      ImageView avatarBlur, SVGAImageView bigGift, ConstraintLayout bottomLayout,
      ImageView cameraBlur, CardView cardBanner, ConstraintLayout clBanner,
      ClearScreenLayout clearScreen, LinearLayout commonGift, LinearLayout dotLayout,
      TextView giftCount, ImageView giftIcon, ConstraintLayout giftLayout, View giftSpace,
      RoundedImageView giftTopAvatar, ConstraintLayout giftTopLayout, ConstraintLayout headerLayout,
      LiveRoomCallNotifyBinding includeCall, LiveRoomEndBinding includeEnd,
      RoundedImageView ivAvatar, ImageView ivClose, ImageView ivMute, ImageView ivViolation,
      ImageView menuGift, ImageView menuLeave, ImageView menuMore, ImageView menuMsg,
      TextView menuText, ImageView msgDot, IMLiveRoomList msgList, ImageView noneFaceFrame,
      ImageView noneFaceIv, TextView noneFaceTv, RecyclerView rvAudienceHorizontal,
      RecyclerView rvAudienceVertical, AppTextureView textureView, TextView tvCount,
      TextView tvLeave, TextView tvName, TextView tvViolationConfirm, TextView tvViolationContent,
      TextView tvViolationTitle, NoScrollViewPager viewpagerBanner, ConstraintLayout violationLayout) {
    // The local field count sets how many observable fields the base class can track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceLayout = audienceLayout;
    this.audienceTitle = audienceTitle;
    this.availableLayout = availableLayout;
    this.avatarBlur = avatarBlur;
    this.bigGift = bigGift;
    this.bottomLayout = bottomLayout;
    this.cameraBlur = cameraBlur;
    this.cardBanner = cardBanner;
    this.clBanner = clBanner;
    this.clearScreen = clearScreen;
    this.commonGift = commonGift;
    this.dotLayout = dotLayout;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftLayout = giftLayout;
    this.giftSpace = giftSpace;
    this.giftTopAvatar = giftTopAvatar;
    this.giftTopLayout = giftTopLayout;
    this.headerLayout = headerLayout;
    this.includeCall = includeCall;
    this.includeEnd = includeEnd;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivMute = ivMute;
    this.ivViolation = ivViolation;
    this.menuGift = menuGift;
    this.menuLeave = menuLeave;
    this.menuMore = menuMore;
    this.menuMsg = menuMsg;
    this.menuText = menuText;
    this.msgDot = msgDot;
    this.msgList = msgList;
    this.noneFaceFrame = noneFaceFrame;
    this.noneFaceIv = noneFaceIv;
    this.noneFaceTv = noneFaceTv;
    this.rvAudienceHorizontal = rvAudienceHorizontal;
    this.rvAudienceVertical = rvAudienceVertical;
    this.textureView = textureView;
    this.tvCount = tvCount;
    this.tvLeave = tvLeave;
    this.tvName = tvName;
    this.tvViolationConfirm = tvViolationConfirm;
    this.tvViolationContent = tvViolationContent;
    this.tvViolationTitle = tvViolationTitle;
    this.viewpagerBanner = viewpagerBanner;
    this.violationLayout = violationLayout;
  }

  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.live_room_fragment under root, attaches it only when
    // attachToRoot is true, and returns the new binding.
    return ViewDataBinding.<LiveRoomFragmentBinding>inflateInternal(inflater, R.layout.live_room_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the parent's layout params are not applied and the caller must
    // add the root to a view tree.
    return ViewDataBinding.<LiveRoomFragmentBinding>inflateInternal(inflater, R.layout.live_room_fragment, null, false, component);
  }

  public static LiveRoomFragmentBinding bind(@NonNull View view) {
    // For a layout inflated elsewhere; the view must be the root of a live_room_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast assumes it is of this
    // type.
    return (LiveRoomFragmentBinding)bind(component, view, R.layout.live_room_fragment);
  }
}
