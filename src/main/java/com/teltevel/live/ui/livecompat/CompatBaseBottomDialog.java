/*
 * Base bottom-sheet dialog fragment for the live room. It builds a CompatBottomSheetDialog so that
 * the sheet is hideable and pinned to the top centre. Once shown, it opens fully expanded and
 * skips the collapsed state. Subclasses provide the layout id and their view setup through the two
 * abstract hooks, which onViewCreated and setRootView call.
 */
package com.teltevel.live.ui.livecompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.teltevel.live.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class CompatBaseBottomDialog<T extends ViewDataBinding> extends
    BaseBottomDialogFragment<T> {

  public CompatBaseBottomDialog(String tag) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies a fixed theme resource. Subclasses that call setStyle after super.onCreate replace
    // it, because the last call wins.
    setStyle(STYLE_NO_TITLE, 2131951882);

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Passing getTheme() makes the style set in onCreate reach the custom dialog.
    BottomSheetDialog dialog = new CompatBottomSheetDialog(getContext(), getTheme());
    return dialog;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subclass setup runs after the base class has finished its own view handling.
    initLiveRoomViewAndData();

    // The sheet view exists only once the dialog is shown, so the behavior is configured in the
    // show listener and not here.
    getDialog().setOnShowListener(dialog -> {
      BottomSheetDialog d = (BottomSheetDialog) dialog;
      FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
      BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      // With skipCollapsed, swiping down from expanded hides the sheet instead of stopping at the
      // peek height.
      behavior.setSkipCollapsed(true);
    });
  }

  @Override
  public int setRootView() {
    return getLiveRoomContentId();
  }

  protected abstract int getLiveRoomContentId();

  protected abstract void initLiveRoomViewAndData();

  /**
   * BottomSheetDialog that adjusts the sheet container as soon as content is attached.
   */
  private static class CompatBottomSheetDialog extends BottomSheetDialog {

    public CompatBottomSheetDialog(@NonNull Context context, int theme) {
      super(context, theme);
    }

    @Override
    public void setContentView(View view) {
      super.setContentView(view);
      View parent = (View) view.getParent();
      BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);//这里获取的是内容的父布局
      behavior.setHideable(true);

      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
      // Anchors the sheet to the top and centres it horizontally inside the CoordinatorLayout. The
      // params are set back on the view so that the change takes effect.
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
      parent.setLayoutParams(layoutParams);
    }
  }
}
