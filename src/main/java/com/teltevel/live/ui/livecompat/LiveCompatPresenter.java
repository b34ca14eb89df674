/*
 * Presenter with no behaviour beyond BasePresenter; the compat activity and fragment each create
 * one.
 */
package com.teltevel.live.ui.livecompat;

import com.teltevel.live.base.BasePresenter;

public class LiveCompatPresenter extends BasePresenter<Object> implements LiveCompatView {

}
