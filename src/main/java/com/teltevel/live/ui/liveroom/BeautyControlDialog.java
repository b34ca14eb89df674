/*
 * Bottom-sheet dialog that hosts the beauty control panel for the live room. The renderer must be
 * supplied through setFuRenderer before the view is created, because initLiveRoomViewAndData hands
 * it to the control view. The close button and the panel's dismiss callback both dismiss while
 * allowing state loss. Dismissing also calls into the renderer and the beauty entity layer.
 */
package com.teltevel.live.ui.liveroom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.faceunity.fulive.ui.control.BeautyControlView;
import com.teltevel.live.R;
import com.teltevel.live.databinding.LiveRoomBeautyControlBinding;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;

public class BeautyControlDialog extends CompatBaseBottomDialog<LiveRoomBeautyControlBinding> implements BeautyControlView.h_2 {

  private com.faceunity.FURenderer fuRenderer;

  public BeautyControlDialog(String tag) {
    super(tag);
  }

  private void onCloseClick(View v) {
    // Allowing state loss lets the dialog close even after the host has saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public void dismissBeauty() {
    dismissAllowingStateLoss();
  }

  public void showResetDialog() {
  }

  @Override
  protected void initLiveRoomViewAndData() {
    // fuRenderer is read here, so a setFuRenderer call after the view exists has no effect on the
    // control.
    mBinding.fuBeautyControl.setOnFUControlListener(fuRenderer);
    mBinding.fuBeautyControl.setBeautyControlListener(this);
    mBinding.fuBeautyControl.findViewById(R.id.fu_close)
        .setOnClickListener(v -> onCloseClick(v));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after the parent's setStyle, so this theme replaces the parent's one.
    setStyle(STYLE_NO_TITLE, 2131952297);
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // The renderer is optional; it is only called on dismiss when one was supplied.
    if (fuRenderer != null) {
      fuRenderer.t(true);
    }
    com.faceunity.fulive.entity.a_2.b().k();
  }

  @Override
  public void onResume() {
    super.onResume();
    mBinding.fuBeautyControl.G();
  }

  /**
   * Returns this so the call can be chained onto the constructor before show().
   */
  public BeautyControlDialog setFuRenderer(com.faceunity.FURenderer fuRenderer) {
    this.fuRenderer = fuRenderer;
    return this;
  }

  @Override
  protected int getLiveRoomContentId() {
    return 2131558882;
  }
}
