/*
 * Holds the eight views of a data-bound layout: three images, a LinearLayout and four text views.
 * The protected constructor stores each one once, and a subclass supplies them after mapping the
 * tree. Static inflate overloads go through ViewDataBinding.inflateInternal and bind overloads
 * through ViewDataBinding.bind, all with one layout id. DataBindingUtil's default component is
 * used when none is given.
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

import com.teltevel.live.widget.CircleImageView;

public abstract class CoinListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final ImageView imgCoinType;

  /**
   * imgHead uses the app's own com.teltevel.live.widget.CircleImageView, not the de.hdodenhof
   * class used by CoinDateActivityBinding. Code passing one where the other is expected will not
   * compile.
   */
  @NonNull
  public final CircleImageView imgHead;

  /**
   * ll is typed as a LinearLayout, so a subclass must find a LinearLayout at its slot.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCoinItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount is 0 from CoinListItemBindingImpl, as no fields are observed.
   */
  protected CoinListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCoinIcon, ImageView imgCoinType, CircleImageView imgHead, LinearLayout ll,
      TextView tvCoinItem, TextView tvName, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoinIcon = imgCoinIcon;
    this.imgCoinType = imgCoinType;
    this.imgHead = imgHead;
    this.ll = ll;
    this.tvCoinItem = tvCoinItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static CoinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id appears in every inflate and bind method here, so they must stay in step.
    return ViewDataBinding.inflateInternal(inflater, 2131558516, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's LayoutParams are not resolved against any container, and
    // nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, 2131558516, null, false, component);
  }

  public static CoinListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (CoinListItemBinding)bind(component, view, 2131558516);
  }
}
