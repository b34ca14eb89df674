package com.cloud.im;

import com.cloud.im.model.liveroom.LiveMessage;

/**
 * <h6>直播间消息回调。</h6>
 */
public interface RoomMsgListener {
  /**
   * <h6>直播间消息回调。</h6>
   * @param message 消息实体。
   */
  void onRoomMsg(LiveMessage message);
}
