/*
 * Binds a text row in the live-video message list: a colored "nickname: " prefix, then the white
 * body, then the translation area below it. handleTranslate rebuilds that area on each bind from
 * message.tranlateState, switching among the translate button, a typing animation and the
 * translated text. It also registers the button under the action "ACTION_CLICK_TRANSLATE" through
 * the base class. Only TEXT messages are filled in by bindView.
 */
package com.cloud.im.ui.widget.livevideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.helper.SvgaHelper;
import com.cloud.im.ui.span.PrefixSpanBuilder;
import com.cloud.im.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;

public class IMLiveVideoVHText extends IMLiveVideoVHBase {

	public TextView text;
	public ImageView translate;
	public Context context;

	public IMLiveVideoVHText(@NonNull View itemView, @NonNull IMLiveVideoAdapter adapter) {
		super(itemView, adapter);
		context = itemView.getContext();
		text = contentLayout.findViewById(R.id.im_msg_text);
		translate = contentLayout.findViewById(R.id.im_msg_translate);
	}

	private PrefixSpanBuilder getPrefixSpan(final ChatMessage message) {
		PrefixSpanBuilder prefixSpan = new PrefixSpanBuilder();
		if (CollectionUtils.isNotEmpty(message.fromNick)) {
			switch (message.fromUserType) {
				// Sender type 5 gets a gold prefix; every other type gets blue.
				case 5:
					prefixSpan.append(message.fromNick + ": ", Color.parseColor("#FFCB1A"));
					break;
				default:
					prefixSpan.append(message.fromNick + ": ", Color.parseColor("#32C5FF"));
					break;
			}
		}
		return prefixSpan;
	}

	/**
	 * Shows the translate button, the typing animation or the translated text, depending on the translate state.
	 */
	private void handleTranslate(final ChatMessage message, final int position) {
		ViewGroup layout = contentLayout.findViewById(R.id.im_msg_translate_container);
		// Layouts without the translate container skip the whole translation UI, including
		// registering the button's action.
		if(layout == null) return;

		if(CollectionUtils.isNotEmpty(message.getContent())) {
			// Inflated with no parent and added after removeAllViews, so each bind replaces the
			// previous translate views instead of stacking them; the layout params are supplied on
			// addView.
			View translateLayout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_live_video_translate, null);
			layout.removeAllViews();
			layout.addView(translateLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			SVGAImageView svgImageView = layout.findViewById(R.id.im_msg_svg_translate);
			ViewGroup textLayout = layout.findViewById(R.id.im_msg_text_layout);
			TextView textTranslate = layout.findViewById(R.id.im_msg_text_translate);

			// In state 0 only the button shows. In state 1 the typing animation is centered in the
			// container. In state 2 the translated text is start-aligned, or the button returns if
			// the translation is empty.
			switch (message.tranlateState) {
				case 0:
					translate.setVisibility(View.VISIBLE);
					layout.setVisibility(View.GONE);
					break;
				case 1:
					// INVISIBLE keeps the button's space in the row while it is hidden, unlike
					// GONE.
					translate.setVisibility(View.INVISIBLE);
					layout.setVisibility(View.VISIBLE);
					svgImageView.setVisibility(View.VISIBLE);
					textLayout.setVisibility(View.GONE);

					ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
					// The gravity or rule is set on whichever parent layout type holds the
					// container.
					if(layoutParams instanceof LinearLayout.LayoutParams) {
						((LinearLayout.LayoutParams)layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
					} else if(layoutParams instanceof RelativeLayout.LayoutParams) {
						((RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
					}
					SvgaHelper.loadAnimation("typing.svga", svgImageView);
					break;
				case 2:
					if(CollectionUtils.isNotEmpty(message.tranlatedContent)) {
						translate.setVisibility(View.INVISIBLE);
						layout.setVisibility(View.VISIBLE);
						svgImageView.setVisibility(View.GONE);
						textLayout.setVisibility(View.VISIBLE);

						ViewGroup.LayoutParams lp = layout.getLayoutParams();
						if(lp instanceof LinearLayout.LayoutParams) {
							((LinearLayout.LayoutParams)lp).gravity = Gravity.START;
						} else if(lp instanceof RelativeLayout.LayoutParams) {
							((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.ALIGN_PARENT_START);
						}

						textTranslate.setText(message.tranlatedContent);
						// The translation is sized to the message text's width once this text is laid out.
						text.post(() -> {
							textTranslate.getLayoutParams().width = text.getWidth();
							textTranslate.requestLayout();
						});
					} else {
						translate.setVisibility(View.VISIBLE);
						layout.setVisibility(View.GONE);
					}
					break;
			}

			// Registered in every state, including while the button is invisible.
			registerItemAction(translate, "ACTION_CLICK_TRANSLATE", message, position);

		} else {
			// Messages with empty content get no translate button and no translation area.
			translate.setVisibility(View.INVISIBLE);
			layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void bindView(final ChatMessage message, final int position) {

		super.bindView(message, position);

		PrefixSpanBuilder prefixSpan = getPrefixSpan(message);

		// Only TEXT sets the text and translation views; other types keep just what super.bindView
		// applies.
		switch (message.msgType) {
			case TEXT:
				prefixSpan.append(message.content, Color.parseColor("#FFFFFF"));
				text.setText(prefixSpan);

				handleTranslate(message, position);

				break;
		}

	}


	@Override
	protected int contentResourceId() {
		return R.layout.im_live_video_item_text;
	}
}
