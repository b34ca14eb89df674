package com.cloud.im.ui.widget.input;

/** What the chat's input bar reports: typing, the gift panel, a recording, a text to send. */
public interface InputCallback {
    void onInputTextChanged(String msg);

    void onGiftLayoutToggled(boolean showGift);

    void onVoiceRecorded(String path, int duration);

    void onSendText(String msg);

    void onFinishLive();
}
