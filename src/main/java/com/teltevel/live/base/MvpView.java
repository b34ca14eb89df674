package com.teltevel.live.base;

import android.content.Context;

/**
 * A screen that a presenter reports to.
 */
public interface MvpView {

    Context getViewContext();
}
