package com.teltevel.live.ui.anchor.contract;

import com.teltevel.live.base.MvpPresenter;

public interface AnchorPlazaPresenter extends MvpPresenter<AnchorPlazaView> {

    /** Requests page (from 1) of pageSize items; isRefresh tells which view callback gets it. */
    void requestPage(int page, int pageSize, boolean isRefresh);
}
