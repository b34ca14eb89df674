/*
 * Generic confirm dialog for the live room, configured through chained setters on an instance made
 * by create. Every setting is read only in initLiveRoomViewAndData, so the setters must run before
 * the dialog's view is created. Each button dismisses the dialog first and then calls its optional
 * listener. The canceledOnTouch flag controls outside touches, cancelability and the back key
 * together.
 */
package com.teltevel.live.ui.liveroom;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.teltevel.live.databinding.LiveRoomCommonDialogBinding;
import com.teltevel.live.ui.livecompat.CompatBaseDialog;

public class LiveCommonDialog extends CompatBaseDialog<LiveRoomCommonDialogBinding> {

  private String title;
  private String content;
  private String okBtnText;
  private String cancelBtnText;

  private View.OnClickListener okClickListener;
  private View.OnClickListener cancelClickListener;
  private boolean showCancel = true;
  private boolean canceledOnTouch = true;


  /**
   * Private, so instances come only from create.
   */
  private LiveCommonDialog(String tag) {
    super(tag);
  }

  private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Returning true consumes the back key. When canceledOnTouch is false, back is therefore
      // swallowed; when true, it returns false and normal cancelling goes ahead.
      return !canceledOnTouch;
    }
    return false;
  }

  private void onOkClicked(View v) {
    // The dismissal is requested before the listener runs, so a listener that shows another dialog
    // is not stacked under this one.
    dismissAllowingStateLoss();
    if (null != okClickListener) {
      okClickListener.onClick(v);
    }
  }

  public static LiveCommonDialog create(String tag, String title, String content) {
    return new LiveCommonDialog(tag)
        .setTitle(title)
        .setContent(content);
  }

  private void onCancelClicked(View v) {
    dismissAllowingStateLoss();
    if (null != cancelClickListener) {
      cancelClickListener.onClick(v);
    }
  }

  @Override
  protected void initLiveRoomViewAndData() {
    // An empty or null title hides the title view entirely instead of leaving a blank line.
    if (!TextUtils.isEmpty(title)) {
      mBinding.tvTitle.setText(title);
      mBinding.tvTitle.setVisibility(View.VISIBLE);
    } else {
      mBinding.tvTitle.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(content)) {
      // Newlines become <br> before HTML parsing, because fromHtml treats raw line breaks as
      // spaces. For example, "A\nB" is shown on two lines.
      mBinding.tvContent.setText(Html.fromHtml(content.replace("\n", "<br>")));
      mBinding.tvContent.setVisibility(View.VISIBLE);
    } else {
      mBinding.tvContent.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(okBtnText)) {
      mBinding.tvOk.setText(okBtnText);
      mBinding.tvOk.setVisibility(View.VISIBLE);
    } else {
      // The OK button is visible in both branches; without custom text it falls back to a string
      // resource.
      mBinding.tvOk.setText(getString(2131886419));
      mBinding.tvOk.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(cancelBtnText)) {
      mBinding.tvCancel.setText(cancelBtnText);
    } else {
      mBinding.tvCancel.setText(getString(2131887950));
    }

    // The cancel text is set even when the button is hidden, so showCancel only controls
    // visibility.
    if (showCancel) {
      mBinding.tvCancel.setVisibility(View.VISIBLE);
    } else {
      mBinding.tvCancel.setVisibility(View.GONE);
    }

    // 点击外部是否可关闭弹窗
    setCancelable(canceledOnTouch);
    // getDialog() can be null when the fragment is used without a dialog, so the window-level
    // settings are skipped in that case.
    if (null != getDialog()) {
      getDialog().setCanceledOnTouchOutside(canceledOnTouch);
      getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
    }

    mBinding.tvOk.setOnClickListener(v -> onOkClicked(v));
    mBinding.tvCancel.setOnClickListener(v -> onCancelClicked(v));
  }

  public LiveCommonDialog setCancelBtnText(String cancelBtnText) {
    this.cancelBtnText = cancelBtnText;
    return this;
  }

  public LiveCommonDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
    this.cancelClickListener = cancelClickListener;
    return this;
  }

  public LiveCommonDialog setCanceledOnTouch(boolean canceledOnTouch) {
    this.canceledOnTouch = canceledOnTouch;
    return this;
  }

  public LiveCommonDialog setContent(String content) {
    this.content = content;
    return this;
  }

  public LiveCommonDialog setOkBtnText(String okBtnText) {
    this.okBtnText = okBtnText;
    return this;
  }

  public LiveCommonDialog setOkClickListener(View.OnClickListener okClickListener) {
    this.okClickListener = okClickListener;
    return this;
  }

  public LiveCommonDialog setShowCancel(boolean showCancel) {
    this.showCancel = showCancel;
    return this;
  }

  public LiveCommonDialog setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  protected int getLiveRoomContentId() {
    return 2131558885;
  }
}
