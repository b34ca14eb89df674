/*
 * Declares the binding type for a layout with eight views: a RecyclerView, a ProgressBar, a
 * LinearLayout and five TextViews. Static inflate and bind factories open that layout by one fixed
 * resource id through ViewDataBinding. The non-deprecated overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which do the actual call and return the
 * result typed as this abstract class.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveRoomGiftListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Fields are final and assigned once, so the view references never change for the binding's
   * lifetime.
   */
  protected LiveRoomGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, ProgressBar loadingView, RecyclerView recyclerView,
      TextView tvEmptyContent, TextView tvEmptyTitle, TextView tvRefresh, TextView tvTitle,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static LiveRoomGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, otherwise ViewDataBinding throws
    // IllegalArgumentException; the inflated layout's binding is returned already cast.
    return ViewDataBinding.<LiveRoomGiftListBinding>inflateInternal(inflater, 2131558890, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout parameters are not resolved and the caller must
    // attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomGiftListBinding>inflateInternal(inflater, 2131558890, null, false, component);
  }

  public static LiveRoomGiftListBinding bind(@NonNull View view) {
    // The view has to be the root of this same layout, since the lookup below is keyed by its
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveRoomGiftListBinding)bind(component, view, 2131558890);
  }
}
