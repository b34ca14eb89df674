package com.teltevel.live.zego.contract;

import com.teltevel.live.base.MvpPresenter;

/**
 * The call screen's server calls.
 */
public interface LivePresenter extends MvpPresenter<LiveView> {
    /** Asks whether targetUid is in myUid's live room. */
    void enterRoom(long myUid, long targetUid);

    /** The room, price and balance of a call to targetUid. */
    void requestCallInfo(long targetUid, String source);

    /** Ends the anchor's live session streamId. */
    void closeLive(long streamId);

    /** Starts the anchor's live session with a viewer, and asks whether to record it. */
    void startAnchorLive();
}
