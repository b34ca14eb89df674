/*
 * Holds the four views of a data-bound layout: a divider, two text views and a third text view
 * named tvSearch. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing tree through
 * ViewDataBinding.bind. Each uses the same layout id, with DataBindingUtil's default component
 * filled in when none is passed.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CoinDateSearchBinding extends ViewDataBinding {
  /**
   * timeDivider is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  protected CoinDateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View timeDivider, TextView timeEnd, TextView timeStart, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static CoinDateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinDateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinDateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This id is repeated in all four inflate and bind methods, so they must change together.
    return ViewDataBinding.inflateInternal(inflater, 2131558514, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoinDateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558514, null, false, component);
  }

  public static CoinDateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinDateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (CoinDateSearchBinding)bind(component, view, 2131558514);
  }
}
