package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.PaymentNotify;
import com.cloud.im.model.notify.SysNotify;

import java.util.List;

/**
 * Receives the server's system notices, one batch at a time.
 */
public interface SysNotifyListener {
    void onOfflineMessages(NotifyBatch batch, List<ChatMessage> msgList);

    void onOfflineCalls(NotifyBatch batch, List<IMMediaCallConnectInfo> list);

    void onPayNotify(NotifyBatch batch, List<PaymentNotify> list);

    void onSysNotify(NotifyBatch batch, List<SysNotify> list);

    void onActivityNotify(NotifyBatch batch, List<SysNotify> list);
}
