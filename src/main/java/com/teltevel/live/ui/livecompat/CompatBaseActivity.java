/*
 * Base activity for the live-room screens that routes BaseMvpActivity's layout and init hooks to
 * the two abstract live-room methods and always attaches a new LiveCompatPresenter.
 */
package com.teltevel.live.ui.livecompat;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.teltevel.live.base.BaseMvpActivity;
import com.teltevel.live.base.MvpView;

public abstract class CompatBaseActivity<DB extends ViewDataBinding> extends
    BaseMvpActivity<DB, LiveCompatView, Object> implements MvpView {

  @Override
  protected int getContentView() {
    // The base class reads the layout id through this hook, so subclasses only supply
    // getLiveRoomContentId.
    return getLiveRoomContentId();
  }

  @Override
  protected void initView() {
    initLiveRoomViewAndData();
  }

  @Override
  protected LiveCompatView initPresenter() {
    return new LiveCompatPresenter();
  }

  protected abstract int getLiveRoomContentId();

  protected abstract void initLiveRoomViewAndData();

  @Override
  public Context getViewContext() {
    // The activity itself is the context handed to the MVP layer.
    return this;
  }
}
