/*
 * Declares tracking of sent frames by request id, with removal by id and clearing.
 */
package com.cloud.im.socket.api;

import com.cloud.im.proto.PbFrame;

/**
 * 请求确认接口
 */
public interface AckTracker {

    void track(PbFrame.Frame frame, String requestId);

    void clear();

    void remove(String id);
}
