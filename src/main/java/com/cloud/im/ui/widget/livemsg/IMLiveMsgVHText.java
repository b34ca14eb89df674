/*
 * Renders one live message as a single colored text line: an optional sender prefix followed by a
 * body chosen by message type. getPrefixSpan builds the prefix from the nick and fromUserType.
 * bindView's switch then appends the body, mostly by filling string resources with seat ids, user
 * names or gift counts. Types the switch does not handle show only the prefix, and
 * LIVE_AUDIO_ROOM_RENEW rebuilds the prefix after forcing the sender type.
 */
package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.user.UserInfo;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.live.AudioRoomRenewMessage;
import com.cloud.im.model.live.AudioRoomSeatActionEntity;
import com.cloud.im.model.live.AudioSeatInfoModel;
import com.cloud.im.model.live.LiveGiftSendMessage;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.TextMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.span.PrefixSpanBuilder;

import java.util.Locale;

public class IMLiveMsgVHText extends IMLiveMsgVHBase {

    public TextView text;
    public Context context;

    public IMLiveMsgVHText(@NonNull View itemView, @NonNull IMLiveMsgAdapter adapter) {
        super(itemView, adapter);
        context = itemView.getContext();
        text = contentLayout.findViewById(R.id.im_msg_text);
    }

    /**
     * Returns an empty builder when fromNick is empty, so no prefix appears. Sender type 2 gets a
     * fixed label instead of the nick. Type 5 gets the nick in a separate color, and every other
     * type gets the nick in the same color as type 2.
     */
    private PrefixSpanBuilder getPrefixSpan(LiveMessage message) {
        PrefixSpanBuilder psb = new PrefixSpanBuilder();
        if (CollectionUtils.isNotEmpty(message.fromNick)) {
            if (message.fromUserType == 2) {
                psb.append("Lumo: ", Color.parseColor("#32C5FF"));
            } else if (message.fromUserType == 5) {
                psb.append(message.fromNick + ": ", Color.parseColor("#FFCB1A"));
            } else {
                psb.append(message.fromNick + ": ", Color.parseColor("#32C5FF"));
            }
        }
        return psb;
    }

    @Override
    public void bindView(LiveMessage msg, int position) {
        super.bindView(msg, position);
        PrefixSpanBuilder psb = getPrefixSpan(msg);
        switch (msg.msgType) {
            case TEXT: {
                if (CollectionUtils.isNotEmpty(msg.content)) {
                    // Type-2 senders keep their content in the prefix color. Everyone else gets
                    // the content in the body color, plus mention highlights.
                    if (msg.fromUserType == 2) {
                        psb.append(msg.content, Color.parseColor("#32C5FF"));
                    } else {
                        psb.append(msg.content, Color.parseColor("#FFFFFF"));
                        if (msg.extData instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) msg.extData;
                            if (CollectionUtils.isNotEmpty(textMessage.atUinList)) {
                                // Each name is highlighted on its own.
                                for (AtUserInfo atUserInfo : textMessage.atUinList) {
                                    // The line passed in is nick, colon and content, which is the
                                    // same text the prefix and content appends produce when
                                    // fromNick is non-empty.
                                    psb.appendHighlight(String.format("%s: %s", msg.fromNick, msg.content), atUserInfo.name, Color.parseColor("#B9A1FF"));
                                }
                            }
                        }
                    }
                }
            }
            break;
            case LIVE_GIFT: {
                if (msg.extData instanceof LiveGiftSendMessage) {
                    LiveGiftSendMessage giftSendMessage = (LiveGiftSendMessage) msg.extData;
                    // The sender sentence and the gift icon with its count are appended
                    // independently, so either part may be missing when its field is null.
                    if (giftSendMessage.userInfo != null) {
                        String text = String.format(context.getString(R.string.live_msg_gift_sends), giftSendMessage.userInfo.getUserName());
                        psb.append(text, Color.parseColor("#FFFFFF"));
                    }
                    if (giftSendMessage.giftInfo != null) {
                        psb.appendImage(context, this.text, giftSendMessage.giftInfo.image, 20, 20);
                        // Locale.ENGLISH keeps the count in ASCII digits whatever the device
                        // locale. A gift with num 3 shows as "x 3" after a 20 by 20 image.
                        psb.append(String.format(Locale.ENGLISH, "x %d", giftSendMessage.giftInfo.num), Color.parseColor("#FFFFFF"));
                    }
                }
            }
            break;
            case LIVE_AUDIO_ROOM_ACTION: {
                // Always the fixed join text; extData is not read.
                psb.append(context.getString(R.string.live_msg_join_room), Color.parseColor("#FFFFFF"));

            }
            break;
            case LIVE_AUDIO_ROOM_SEAT_ACTION: {
                if (msg.extData instanceof AudioRoomSeatActionEntity) {
                    AudioRoomSeatActionEntity actionEntity = (AudioRoomSeatActionEntity) msg.extData;
                    AudioSeatInfoModel audioSeatInfoModel = actionEntity.seatInfo;
                    // userInfo stays null when seatInfo is missing. REMOVE and GRAB then format an
                    // empty name rather than failing.
                    UserInfo userInfo = null;
                    if (audioSeatInfoModel != null) {
                        userInfo = audioSeatInfoModel.userInfo;
                    }
                    switch (actionEntity.seatAction) {
                        case LOCK:
                            String content = String.format(context.getString(R.string.live_msg_seat_lock), actionEntity.seatId);
                            psb.append(content, Color.parseColor("#FFFFFF"));
                            break;
                        case UNLOCK:
                            String unlockContent = String.format(context.getString(R.string.live_msg_seat_unlock), actionEntity.seatId);
                            psb.append(unlockContent, Color.parseColor("#FFFFFF"));
                            break;
                        case REMOVE: {
                            String userName = "";
                            if (userInfo != null) {
                                userName = userInfo.getUserName();
                            }
                            // REMOVE passes name then seat id, while GRAB below passes seat id
                            // then name. The argument order must match each string resource.
                            String remove = String.format(context.getString(R.string.live_msg_seat_remove), userName, actionEntity.seatId);
                            psb.append(remove, Color.parseColor("#FFFFFF"));
                        }
                        break;
                        case CLOSE_MIC:
                            String closeMic = String.format(context.getString(R.string.live_msg_seat_close_mic), actionEntity.seatId);
                            psb.append(closeMic, Color.parseColor("#FFFFFF"));
                            break;
                        case OPEN_MIC:
                            String openMic = String.format(context.getString(R.string.live_msg_seat_open_mic), actionEntity.seatId);
                            psb.append(openMic, Color.parseColor("#FFFFFF"));
                            break;
                        case SIT_DOWN:
                            String sitDown = String.format(context.getString(R.string.live_msg_seat_sit_down), actionEntity.seatId);
                            psb.append(sitDown, Color.parseColor("#FFFFFF"));
                            break;
                        case STAND_UP:
                            String standUp = String.format(context.getString(R.string.live_msg_seat_stand_up), actionEntity.seatId);
                            psb.append(standUp, Color.parseColor("#FFFFFF"));
                            break;
                        case GRAB: {
                            String userName = "";
                            if (userInfo != null) {
                                userName = userInfo.getUserName();
                            }
                            String grab = String.format(context.getString(R.string.live_msg_seat_grab), actionEntity.seatId, userName);
                            psb.append(grab, Color.parseColor("#FFFFFF"));
                        }
                        break;
                        case RENEW:
                            // RENEW falls through into default, which only breaks, so nothing more
                            // is appended.
                            String renew = String.format(context.getString(R.string.live_msg_seat_renew), actionEntity.seatId);
                            psb.append(renew, Color.parseColor("#FFFFFF"));
                        default:
                            break;
                    }
                }
            }
            break;
            case LIVE_AUDIO_ROOM_RENEW: {
                // Setting fromUserType to 2 on the message itself makes the rebuilt prefix use the
                // fixed label. The change stays on the message object for later binds.
                msg.fromUserType = 2;
                psb = getPrefixSpan(msg);
                if (msg.extData instanceof AudioRoomRenewMessage) {
                    UserInfo userInfo = ((AudioRoomRenewMessage) msg.extData).userInfo;
                    String name = "";
                    if (userInfo != null) {
                        name = userInfo.getUserName();
                    }
                    String room = String.format(context.getString(R.string.live_msg_room_renew), name);
                    // The renew sentence uses the same color as the prefix. The user name is empty
                    // when userInfo is null.
                    psb.append(room, Color.parseColor("#32C5FF"));
                }
            }
            break;
            case LIVE_AUDIO_ROOM_SWITCH: {
                // Like the join text, the switch text is a fixed resource with no arguments.
                psb.append(context.getString(R.string.live_msg_switch_room), Color.parseColor("#FFFFFF"));
            }
            break;
        }
        text.setText(psb);
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_msg_item_text;
    }
}
