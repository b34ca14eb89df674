package com.cloud.im;

import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;

import java.util.List;

/**
 * IMMsg回调。
 */
public interface ChatMessageListener {
  /**
   * 本地消息状态变化回调。
   *
   * @param clientId 本地消息ID。
   * @param chatStatus 消息状态。
   * @param showTips 是否显示提示。
   */
  void onStatusChanged(String clientId, ChatStatus chatStatus, boolean showTips);

  /**
   * 单聊消息回调。
   *
   * @param list 单聊消息列表。
   */
  void onMessages(List<ChatMessage> list);
}
