/*
 * Binds one live-room chat row: bindView builds a colored span from the message type (a sender
 * prefix from getPrefixSpan, then the body or a formatted notice) and sets it on the text view.
 * For TEXT and SYS messages it then shows a translation below a divider. A message in state 0
 * starts an async TranslateHelper request whose result is cached on the message itself, while any
 * other state shows the cached result. Because holders are recycled, the translation callbacks
 * compare against boundMessage before touching any view.
 */
package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.AppSettings;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.cloud.im.model.liveroom.IMLiveRoomContent;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveRoomTextMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.helper.TranslateHelper;
import com.cloud.im.ui.span.PrefixSpanBuilder;
import com.cloud.im.util.CollectionUtils;

import java.util.Locale;

public class IMLiveRoomVHText extends IMLiveRoomVHBase {

	public TextView text;
	public TextView translateText;
	public View translateDivider;
	public Context context;
	/**
	 * Message and position from the latest bindView call; the async translation callbacks use them
	 * to tell whether this holder still shows the message they were started for, and where that
	 * message sits now.
	 */
	private LiveMessage boundMessage;
	private int boundPosition;

	public IMLiveRoomVHText(@NonNull View itemView, @NonNull IMLiveRoomAdapter adapter) {
		super(itemView, adapter);
		context = itemView.getContext();
		text = contentLayout.findViewById(R.id.im_msg_text);
		translateText = contentLayout.findViewById(R.id.im_msg_translate_text);
		translateDivider = contentLayout.findViewById(R.id.im_msg_translate_divider);
	}

	private PrefixSpanBuilder getPrefixSpan(final LiveMessage message) {
		PrefixSpanBuilder prefixSpan = new PrefixSpanBuilder();
		// The prefix is added only when the sender has a nickname; otherwise the builder starts
		// empty and the body appears with no label.
		if (CollectionUtils.isNotEmpty(message.fromNick)) {
			switch (message.fromUserType) {
				// Sender type 2 is labelled with a fixed name instead of its nickname; every other
				// type shows "nickname: ".
				case 2:
					prefixSpan.append("Acme: ", Color.parseColor("#32C5FF"));
					break;
				case 5:
					prefixSpan.append(message.fromNick + ": ", Color.parseColor("#32C5FF"));
					break;
				default:
					prefixSpan.append(message.fromNick + ": ", Color.parseColor("#32C5FF"));
					break;
			}
		}
		return prefixSpan;
	}

	@Override
	public void bindView(final LiveMessage message, final int position) {

		super.bindView(message, position);
		// Recorded before any translation request starts, so a callback started by this bind sees
		// its own message as the bound one.
		boundMessage = message;
		boundPosition = position;

		switch (message.msgType) {
			case TEXT:
				PrefixSpanBuilder prefixSpan = getPrefixSpan(message);
				if (CollectionUtils.isNotEmpty(message.content)) {
					// Type 2 senders skip mention highlighting; every other sender gets it when
					// extData carries mentions.
					if (message.fromUserType == 2) {
						prefixSpan.append(message.content, Color.parseColor("#FFFFFF"));
					} else {
						prefixSpan.append(message.content, Color.parseColor("#FFFFFF"));
						// Mentions are used only when extData carries an at-user list. Each
						// nickname is highlighted on its own.
						if (message.extData instanceof LiveRoomTextMessage) {
							LiveRoomTextMessage textMsg = (LiveRoomTextMessage) message.extData;
							if (CollectionUtils.isNotEmpty(textMsg.atUinList)) {
								for (AtUserInfoModel userInfo : textMsg.atUinList) {
									// The string passed is the rendered line "nick: content", e.g.
									// "Ann: hi Bob" for nick Ann and content "hi Bob", and the
									// mentioned nickname is colored within it.
									prefixSpan.appendHighlight(String.format("%s: %s", message.fromNick, message.content), userInfo.nickname, Color.parseColor("#B9A1FF"));
								}
							}
						}
					}
				}
				text.setText(prefixSpan);
				break;
			// System and welcome notices show only their content, in yellow, with no sender
			// prefix.
			case SYS:
			case WELCOME:
				PrefixSpanBuilder span = new PrefixSpanBuilder();
				span.append(message.content, Color.parseColor("#FFE24B"));
				text.setText(span);
				break;
			case TIPS:
				span = new PrefixSpanBuilder();
				span.append(message.content, Color.parseColor("#FFFFFF"));
				text.setText(span);
				break;
			case FOLLOW_NOTIFY:
				prefixSpan = getPrefixSpan(message);
				prefixSpan.append(AppSettings.MsgContentFormatter.getContentText(IMLiveRoomContent.FOLLOWED), Color.parseColor("#FFFFFF"));
				// The anchor's name from the adapter follows the followed text after a single
				// space.
				prefixSpan.append(String.format(Locale.US, " %s", adapter.getAnchorName()), Color.parseColor("#FFFFFF"));
				text.setText(prefixSpan);
				break;
			case LIVE_ENTER_ROOM:
				prefixSpan = getPrefixSpan(message);
				prefixSpan.append(AppSettings.MsgContentFormatter.getContentText(IMLiveRoomContent.ENTER_ROOM), Color.parseColor("#FFFFFF"));
				text.setText(prefixSpan);
				break;
		}

		// Only text and system messages get translated
		if(message.msgType != IMLiveRoomMsgType.TEXT && message.msgType != IMLiveRoomMsgType.SYS) {
			translateText.setVisibility(View.GONE);
			translateDivider.setVisibility(View.GONE);
			return;
		}

		// State 0 means no translation has been requested yet; the views are hidden first so a
		// recycled row does not keep showing the previous message's translation while this one is
		// pending.
		if(message.translateState == 0) {
			translateText.setVisibility(View.GONE);
			translateDivider.setVisibility(View.GONE);
			String content = message.content;
			String lang = AppSettings.MsgContentFormatter.getTargetLanguage();
			TranslateHelper.translate(lang, content, new TranslateHelper.TranslateCallback() {
				@Override
				public void onSuccess(String s) {
					// State and result are written to the message before the bound check, so even
					// if the row has moved on, a later bind of this message takes the else branch
					// and shows the cached text without a new request.
					message.translateState = 2;
					message.translatedContent = s;

					// Identity check: the holder may now show a different message, whose views
					// must not be overwritten.
					if(boundMessage != message) {
						return;
					}

					if(!TextUtils.isEmpty(s)) {
						translateText.setText(message.translatedContent);
						translateText.setVisibility(View.VISIBLE);
						translateDivider.setVisibility(View.VISIBLE);
					} else {
						translateText.setVisibility(View.GONE);
						translateDivider.setVisibility(View.GONE);
					}

					// Notified only on success while this row still shows the message, with the
					// position it is currently bound at.
					if(adapter.getTranslateCallback() != null) {
						adapter.getTranslateCallback().onItemAction(itemView, message, boundPosition);
					}
				}

				@Override
				public void onFailure(String s) {
					// A failure also ends in state 2, with empty content, so the message is not
					// requested again on later binds and its translation stays hidden.
					message.translateState = 2;
					message.translatedContent = "";
					if(boundMessage != message) {
						return;
					}
					translateText.setVisibility(View.GONE);
					translateDivider.setVisibility(View.GONE);
				}
			});
		} else {
			// Any non-zero state reuses the cached result; an empty one hides the translation
			// views.
			if(!TextUtils.isEmpty(message.translatedContent)) {
				translateText.setText(message.translatedContent);
				translateText.setVisibility(View.VISIBLE);
				translateDivider.setVisibility(View.VISIBLE);
			} else {
				translateText.setVisibility(View.GONE);
				translateDivider.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected int contentResourceId() {
		return R.layout.im_live_room_item_text;
	}
}
