/*
 * Shows a user-entered-room row: an optional light-blue "name: " prefix followed by the formatted
 * enter-room text in white, set on the flip text view.
 */
package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.im.AppSettings.MsgContentFormatter;
import com.cloud.im.model.liveroom.IMLiveRoomContent;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.span.PrefixSpanBuilder;
import com.cloud.im.ui.widget.textview.VerticalFlipTextView;
import com.cloud.im.util.CollectionUtils;

/**
 * 直播间消息
 * 进入直播间
 *
 */
public class IMLiveRoomVHFlip extends IMLiveRoomVHBase {

    public VerticalFlipTextView text;
    public Context context;

    public IMLiveRoomVHFlip(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView, imConversationListAdapter);
        context = itemView.getContext();
        text = contentLayout.findViewById(R.id.im_msg_text);
    }

    /**
     * The prefix is added only when the sender nickname passes the non-empty check; otherwise the
     * builder comes back empty and the row shows the message text alone. Sender type 2 shows a
     * fixed label instead of the nickname, while type 5 and every other type show the nickname,
     * all in the same color.
     */
    private PrefixSpanBuilder getPrefixSpan(LiveMessage imMsg) {
        PrefixSpanBuilder spanBuilder = new PrefixSpanBuilder();
        if (CollectionUtils.isNotEmpty(imMsg.fromNick)) {
            switch (imMsg.fromUserType) {
                case 2:
                    spanBuilder.appendColored("Zendly: ",
                            Color.parseColor("#32C5FF"));
                    break;
                case 5:
                    spanBuilder.appendColored(imMsg.fromNick + ": ",
                            Color.parseColor("#32C5FF"));
                    break;
                default:
                    spanBuilder.appendColored(imMsg.fromNick + ": ",
                            Color.parseColor("#32C5FF"));
                    break;
            }
        }
        return spanBuilder;
    }

    @Override
    public void bindView(LiveMessage imMsg,  int position) {
        // Registers the row click before the text is set.
        super.bindView(imMsg, position);

        // Only LIVE_ENTER_ROOM writes the text; for any other type the view keeps what it already
        // shows.
        switch(imMsg.msgType) {
            case LIVE_ENTER_ROOM: {
                PrefixSpanBuilder prefixSpan = getPrefixSpan(imMsg);
                prefixSpan.appendColored(MsgContentFormatter.format(IMLiveRoomContent.ENTER_ROOM), Color.parseColor("#FFFFFF"));
                text.setText(prefixSpan);
                break;
            }
        }
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_room_item_flip;
    }
}
