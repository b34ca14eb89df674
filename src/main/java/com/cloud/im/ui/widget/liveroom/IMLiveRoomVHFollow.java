/*
 * Binds a follow-prompt row: the sender's avatar loaded as a circle, the sender's nickname, and a
 * follow button that reports "ACTION_CLICK_FOLLOW" separately from the row-wide item click.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.image.CircleTransform;

/**
 * 直播间消息
 * 关注主播
 *
 */
public class IMLiveRoomVHFollow extends IMLiveRoomVHBase {

    public ViewGroup followContent;
    public ImageView follow;
    public ImageView avatar;
    public TextView text;

    public IMLiveRoomVHFollow(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView, imConversationListAdapter);

        followContent = contentLayout.findViewById(R.id.im_follow_content);
        follow = contentLayout.findViewById(R.id.im_follow);
        avatar = contentLayout.findViewById(R.id.im_msg_avatar);
        text = contentLayout.findViewById(R.id.im_msg_text);
    }

    @Override
    public void bindView(LiveMessage imMsg, int position) {
        super.bindView(imMsg, position);

        // RESOURCE caching stores the transformed circular image on disk, and the default head
        // drawable shows while the avatar loads.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.im_default_head).transforms(new CircleTransform(itemView.getContext()));

        Glide.with(itemView.getContext())
                .load(imMsg.fromAvatar)
                .apply(options)
                .into(avatar);

        text.setText(imMsg.fromNick);

        // The follow button gets its own listener, so tapping it reports the follow action instead
        // of the item click bound on the whole row.
        registerItemAction(follow, "ACTION_CLICK_FOLLOW", imMsg, position);
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_room_item_follow;
    }

    @Override
    public void release() {
        super.release();
    }

    private ScaleAnimation animation;
}
