/*
 * Holds fourteen view references for one data-bound layout, set once by the protected constructor,
 * which a subclass calls after mapping the view tree. The static inflate overloads funnel into
 * ViewDataBinding.inflateInternal, and the bind overloads funnel into ViewDataBinding.bind. All of
 * them use the same layout id. Overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.teltevel.live.ui.me.view.ProgressRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoinDateActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * cardViewPager and viewpager share the RtlViewPager type, so the compiler cannot catch a swap
   * between them in a subclass's argument order.
   */
  @NonNull
  public final RtlViewPager cardViewPager;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRule;

  /**
   * This CircleImageView is the de.hdodenhof class, not the app's own widget of the same name used
   * in CoinListItemBinding.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressRecyclerView reportTaskRv;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalCoinsTv;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * The _localFieldCount argument tells the library how many observable fields to track.
   * CoinDateActivityBindingImpl passes 0.
   */
  protected CoinDateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RtlViewPager cardViewPager, ConstraintLayout clTop,
      CollapsingToolbarLayout collapsingLayout, FrameLayout flLoading, ImageView imgBack,
      ImageView imgRule, CircleImageView profileImage, ProgressRecyclerView reportTaskRv,
      SmartTabLayout tabLayout, TextView title, Toolbar toolbar, TextView totalCoinsTv,
      RtlViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardViewPager = cardViewPager;
    this.clTop = clTop;
    this.collapsingLayout = collapsingLayout;
    this.flLoading = flLoading;
    this.imgBack = imgBack;
    this.imgRule = imgRule;
    this.profileImage = profileImage;
    this.reportTaskRv = reportTaskRv;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.totalCoinsTv = totalCoinsTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static CoinDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the two-argument overload with the default component, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout with this id is inflated into root, attached only when attachToRoot is true, and
    // its binding is returned through the generic return type. The same id appears in every
    // inflate and bind method of this class, so all of them must change together.
    return ViewDataBinding.inflateInternal(inflater, 2131558512, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoinDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not resolve the root's LayoutParams against any
    // container, and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, 2131558512, null, false, component);
  }

  public static CoinDateActivityBinding bind(@NonNull View view) {
    // This binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinDateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose the binding class. The cast assumes the view is the
    // root of this layout.
    return (CoinDateActivityBinding)bind(component, view, 2131558512);
  }
}
