/*
 * Presenter contract used by the compat screens; it extends MvpPresenter over Object and adds
 * nothing.
 */
package com.teltevel.live.ui.livecompat;

import com.teltevel.live.base.MvpPresenter;

public interface LiveCompatView extends MvpPresenter<Object> {
}
