/*
 * Base centred dialog fragment for the live room. It sizes the window as a fraction of the screen
 * width and either derives the height from a ratio or wraps the content. The background is cleared
 * to transparent so the layout draws its own frame. Subclasses supply the layout id and their view
 * setup.
 */
package com.teltevel.live.ui.livecompat;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.base.BaseDialogFragment;

public abstract class CompatBaseDialog<T extends ViewDataBinding> extends
    BaseDialogFragment<T> {

  public CompatBaseDialog(String tag) {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initLiveRoomViewAndData();
  }

  @Override
  public int setRootView() {
    return getLiveRoomContentId();
  }

  protected abstract int getLiveRoomContentId();

  @Override
  public void setDialogSize(Dialog dialog) {

    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      Window dialogWindow = getDialog().getWindow();
      // 设置宽度
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // Width is the screen width times getPercent(). For example, a 1080 px screen with 0.8 gives
      // 864 px, and a ratio of 1.25 then gives a height of 1080 px.
      int width = (int) (dm.widthPixels * getPercent());
      lp.width = width;
      if (isUseRatio) {
        lp.height = (int) (width * ratio);
      } else {
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      // configWindow runs before setAttributes, so subclasses can tweak the window, but lp.width
      // and lp.height still win.
      configWindow(dialogWindow);
      dialogWindow.setAttributes(lp);
      // A ColorDrawable built with no colour is transparent, which removes the default dialog
      // background.
      dialogWindow.setBackgroundDrawable(new ColorDrawable());
    }
  }

  protected abstract void initLiveRoomViewAndData();
}
