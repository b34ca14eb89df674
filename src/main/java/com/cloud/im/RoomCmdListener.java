package com.cloud.im;

import com.cloud.im.model.liveroom.IMLiveRoomCmdType;
import com.cloud.im.model.liveroom.LiveRoomPayloadBase;

/**
 * <h6>直播间命令回调。</h6>
 */
public interface RoomCmdListener {
  /**
   * <h6>直播间命令回调。</h6>
   * @param cmdType 直播间命令枚举。
   * @param payload 直播间命令内容。
   */
  void onRoomCmd(IMLiveRoomCmdType cmdType, LiveRoomPayloadBase payload);
}
