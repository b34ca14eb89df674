/*
 * Opens a profile for a user id passed in the intent. It shows the first media url as the cover
 * straight away, then fetches the user's details to fill in name, country, online state and
 * avatar. onDetails also builds the UserInfo the hi button needs, so a tap before that answer
 * arrives does nothing. A hi sends the say-hi message through ImManager, posts an InviteEvent on
 * the default EventBus and closes the screen. The fetch is disposed in onDestroy.
 */
package com.teltevel.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.UserDetails;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.ActivityDetailsBinding;
import com.teltevel.live.ui.event.InviteEvent;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's profile, opened from a list. A hi sent from here is told to that list as an
 * InviteEvent carrying the request code and row position the list opened it with.
 */
public class DetailsActivity extends BaseActivity<ActivityDetailsBinding> {
    /**
     * Intent extra keys, written by start and read back in initView and onHiClick.
     */
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_TYPE = "reqType";

    private long uid;
    private UserInfo user;
    private Disposable disposable;

    /**
     * Passes no media urls, so initView loads no cover image.
     */
    public static void start(Context context, long uid, int position, int reqType) {
        start(context, uid, position, null, reqType);
    }

    /** from: the request code the profile tells its InviteEvent under. */
    public static void startDetailsActivity(Context context, long userId, int from) {
        // Row position is 0 here, so the InviteEvent carries position 0 with from as its request
        // code.
        start(context, userId, 0, null, from);
    }

    /** A user's profile opened from a chat, with their avatar as the cover. */
    public static void startDetailsActivity(Context context, long uid, String cover) {
        // The avatar goes in as a one-item url list, so initView shows it as the cover; request
        // code and position are both 0.
        start(context, uid, 0, new String[]{cover}, 0);
    }

    /** urls: the user's media; the first is shown as the cover. */
    public static void start(Context context, long uid, int position, String[] urls, int reqType) {
        Intent starter = new Intent(context, DetailsActivity.class)
                .putExtra(EXTRA_UID, uid)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_URLS, urls)
                .putExtra(EXTRA_TYPE, reqType);
        // A Context that is not an Activity, such as the application's, has no task to start into,
        // so Android needs FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        // A missing uid reads as 0, and that value is what getDetails and the hi are sent with.
        uid = getIntent().getLongExtra(EXTRA_UID, 0);
        String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        if (urls != null && urls.length > 0) {
            Glide.with(this).load(urls[0]).into(mBinding.imgCover);
        }
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.imgHi.setOnClickListener(this::onHiClick);
    }

    @Override
    protected void initData() {
        disposable = ApiClient.getService().getDetails(uid, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetails, throwable -> ToastUtils.show(1000));
    }

    private void onDetails(ApiResponse<UserDetails> response) {
        // On a failed answer the screen keeps only its cover, and user stays null, so the hi
        // button stays inert.
        if (!EmptyUtils.isSuccess(response)) {
            ToastUtils.show(1000);
            return;
        }
        UserDetails details = response.getData();
        user = new UserInfo();
        user.setUserId(details.getUserId());
        user.setUserName(details.getNickname());
        user.setAvatar(details.getAvatar());
        user.setCountryCode(details.getCountry());
        mBinding.tvName.setText(details.getNickname());
        mBinding.tvNation.setText(details.getCountry());
        // State 1 shows online; every other value shows offline.
        mBinding.tvState.setText(details.getState() == 1 ? R.string.details_online : R.string.details_offline);
        Glide.with(this).load(details.getAvatar()).into(mBinding.imgHead);
    }

    private void onHiClick(View v) {
        // user is null until onDetails succeeds.
        if (user == null) {
            return;
        }
        ImManager.getInstance().sendSayHi(uid, user);
        // Request code and position come back from the extras, defaulting to 0, so the list that
        // opened the profile can match the event to its row.
        EventBus.getDefault().post(new InviteEvent(getIntent().getIntExtra(EXTRA_TYPE, 0),
                getIntent().getIntExtra(EXTRA_POSITION, 0), uid, user));
        finish();
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(disposable);
        super.onDestroy();
    }
}
