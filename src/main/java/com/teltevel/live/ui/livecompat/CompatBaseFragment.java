/*
 * Base fragment for live-room screens that maps BaseMvpFragment's layout and init hooks to the
 * live-room abstract methods and creates a LiveCompatPresenter for each instance.
 */
package com.teltevel.live.ui.livecompat;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltevel.live.base.BaseMvpFragment;
import com.teltevel.live.base.MvpView;

public abstract class CompatBaseFragment<DB extends ViewDataBinding> extends
    BaseMvpFragment<DB, LiveCompatView, Object> implements MvpView {

  public CompatBaseFragment(String tag) {
  }

  @Override
  protected int getContentViewID() {
    return getLiveRoomContentId();
  }

  @Override
  public Context getViewContext() {
    // Uses the mActivity field held by the base fragment, so the context is only valid while the
    // fragment is attached.
    return mActivity;
  }

  @Override
  protected void initViewsAndData(View rootView) {
    initLiveRoomViewAndData();
  }

  @Override
  protected LiveCompatView initPresenter() {
    return new LiveCompatPresenter();
  }

  protected abstract int getLiveRoomContentId();

  protected abstract void initLiveRoomViewAndData();
}
