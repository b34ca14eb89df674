package com.teltevel.live.ui.profile.contract;

import com.teltevel.live.base.MvpPresenter;

/**
 * Loads the Me tab's profile and intro-video state.
 */
public interface MePresenter extends MvpPresenter<MeView> {

    void loadUserInfo();

    void loadVideoInfo();
}
