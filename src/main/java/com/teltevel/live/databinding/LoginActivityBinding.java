/*
 * Gives typed access to the views of one layout and builds bindings for it either by inflating or
 * by wrapping an existing view tree. All inflate overloads reach inflateInternal with one layout
 * id, and all bind overloads reach ViewDataBinding.bind with that same id; the variants without a
 * component substitute DataBindingUtil.getDefaultComponent(). The mapper chooses the concrete
 * subclass, which passes the looked-up views to the protected constructor in parameter order.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.widget.FixedTextureVideoView;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgGoogleBtn;

  @NonNull
  public final ImageView imgViewBg;

  @NonNull
  public final SurfaceView svStart;

  @NonNull
  public final RelativeLayout tvDeviceBtn;

  @NonNull
  public final TextView tvDeviceText;

  @NonNull
  public final RelativeLayout tvFacebookBtn;

  @NonNull
  public final TextView tvFacebookText;

  @NonNull
  public final TextView tvGoogleText;

  @NonNull
  public final RelativeLayout tvMoreBtn;

  @NonNull
  public final TextView tvMoreText;

  /**
   * Because videoview has a project widget type, the subclass casts to it exactly, and a view of
   * another type at that id would fail the cast at bind time.
   */
  @NonNull
  public final FixedTextureVideoView videoview;

  /**
   * The subclass must pass its views in this order. Among the parameters are four RelativeLayouts
   * and four TextViews, so a swapped pair would compile and bind the wrong view.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imgGoogleBtn, ImageView imgViewBg, SurfaceView svStart,
      RelativeLayout tvDeviceBtn, TextView tvDeviceText, RelativeLayout tvFacebookBtn,
      TextView tvFacebookText, TextView tvGoogleText, RelativeLayout tvMoreBtn,
      TextView tvMoreText, FixedTextureVideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoogleBtn = imgGoogleBtn;
    this.imgViewBg = imgViewBg;
    this.svStart = svStart;
    this.tvDeviceBtn = tvDeviceBtn;
    this.tvDeviceText = tvDeviceText;
    this.tvFacebookBtn = tvFacebookBtn;
    this.tvFacebookText = tvFacebookText;
    this.tvGoogleText = tvGoogleText;
    this.tvMoreBtn = tvMoreBtn;
    this.tvMoreText = tvMoreText;
    this.videoview = videoview;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and the caller must add it.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, 2131558899, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one used by bind, or the two paths would map different layouts
    // to this type.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, 2131558899, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's subclass for that id.
    return (LoginActivityBinding)bind(component, view, 2131558899);
  }
}
