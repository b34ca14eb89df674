package com.cloud.im.ui.widget.liveinput;

import com.cloud.im.model.live.AtUserInfo;

import java.util.List;

/**
 * What the live input dialog reports: typing, its showing, and a text to send.
 */
public interface LiveInputCallback {
    void onInput(String text);

    void onVisibilityChanged(boolean visible);

    void onSend(String text, List<AtUserInfo> atUsers);
}
