/*
 * Runs the screen shown before a broadcast, where the host checks the camera preview, picks and
 * uploads a cover, and starts a live room. Server state from requestState or requestCover is
 * stored in stateResponse. setCoverAndState draws the cover and review badge, then
 * refreshStartState enables the start button only when the cover review passed, the room status is
 * not 3 or 4, no ban time remains and a face is tracked. Face-tracking callbacks and a delayed
 * runnable switch between the face and no-face frames, and a one-second handler loop counts down a
 * ban and then re-requests state. Lifecycle calls and EventBus string events reset these steps and
 * start them again.
 */
package com.teltevel.live.ui.liveroom;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.IMSApplication;
import com.cloud.im.util.PermissionUtils;
import com.cloud.im.AppSettings;
import com.faceunity.FURenderer;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.EventParams;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.databinding.LiveRoomStartFragmentBinding;
import com.teltevel.live.imagepicker.ImagePicker;
import com.teltevel.live.imagepicker.bean.ImageItem;
import com.teltevel.live.imagepicker.ui.ImageGridActivity;
import com.teltevel.live.imagepicker.view.CropImageView;
import com.teltevel.live.loader.PickerImageLoader;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.CompatBaseFragment;
import com.teltevel.live.ui.livecompat.ImageUploadTask;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.ToastUtils2;
import com.teltevel.live.utils.glide.ImageTransform;
import com.teltevel.live.widget.blur.BitmapBlurHelper;
import com.teltevel.live.zego.helper.ZGBaseHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the tracking listener so the renderer reports face status through
 * onTrackStatusChanged. The listener is registered in startFaceDetect and cleared in
 * onDestroyView.
 */
public class LiveRoomStartFragment extends CompatBaseFragment<LiveRoomStartFragmentBinding>
        implements FURenderer.OnTrackingStatusChangedListener {
    /**
     * Request code that ties pickCover's startActivityForResult to the branch in onActivityResult.
     */
    private static final int REQUEST_CODE_IMAGE = 1000;

    /**
     * Stays true until the end of the first onResume, so startCameraPreview never shows the
     * permission prompt during that first resume.
     */
    private boolean isFirstResume = true;
    /**
     * Time of the last permission prompt. Starting at 0 means the 60-second gap check passes the
     * first time.
     */
    private long lastPermissionTime = 0;
    private BeautyControlDialog beautyControlDialog;
    private boolean isBeautyViewShowing;
    private BitmapBlurHelper bitmapBlurHelper;
    /**
     * Path of the picked image while it uploads. setCoverAndState shows this local file instead of
     * the server cover URL, then clears it.
     */
    private String localCoverPath;
    private ImageUploadTask coverUploadTask;
    private ObjectAnimator guideAnimator;
    private Handler mHandler = new Handler();
    private ObjectAnimator noFaceAnimator;
    private boolean isCameraStarted;
    /**
     * Remaining ban time in milliseconds. The timer runnable lowers it by 1000 on each tick.
     */
    private long leftTime;
    /**
     * True while a getLiveRoomState request is in flight, so onResume and onVisible do not send a
     * second one.
     */
    private boolean isSyncingState;
    /**
     * Last status from onTrackStatusChanged. A value of 0 means no face and keeps the start button
     * disabled.
     */
    private int trackFaceStatus;
    private boolean isShowEventSent;
    /**
     * Latest room detail from the server, read by refreshStartState and by pickCover's tracking
     * parameter. It is null until the first successful response.
     */
    private RoomDetail stateResponse;

    // 默认两秒
    private long noTrackFaceDelay = 2000;

    /**
     * Switches between the face frame and the pulsing no-face frame based on the most recent
     * tracking status.
     */
    private final Runnable mNoTrackFaceRunnable = new Runnable() {
        @Override
        public void run() {
            // 0 表示未检测到人脸
            if (trackFaceStatus == 0) {
                mBinding.showFaceFrame.setVisibility(View.GONE);
                mBinding.noneFaceFrame.setVisibility(View.VISIBLE);

                mBinding.noneFaceIv.setVisibility(View.VISIBLE);
                mBinding.noneFaceTv.setVisibility(View.VISIBLE);
                startNoFaceAnimator();
            } else {
                mBinding.showFaceFrame.setVisibility(View.VISIBLE);
                mBinding.noneFaceFrame.setVisibility(View.GONE);

                mBinding.noneFaceIv.setVisibility(View.GONE);
                mBinding.noneFaceTv.setVisibility(View.GONE);
                stopNoFaceAnimator();
            }
        }
    };

    /**
     * Each tick splits leftTime into hours, minutes and seconds, then reposts itself one second
     * later. For example, 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as 01:02:05. Once the
     * time runs out, it stops and refetches state to learn whether the ban ended.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime <= 0) {
                stopCountDown();
                requestState();
            } else {
                long seconds = leftTime / 1000;
                long minute = seconds / 60;
                long hour = minute / 60;
                long min = minute % 60;
                long sec = seconds % 60;

                mBinding.tvHour.setText(String.format(Locale.ENGLISH, "%02d", hour));
                mBinding.tvMin.setText(String.format(Locale.ENGLISH, "%02d", min));
                mBinding.tvSec.setText(String.format(Locale.ENGLISH, "%02d", sec));

                leftTime -= 1000;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public LiveRoomStartFragment() {
        // Passes an empty string to the base fragment.
        super("");
    }

    /**
     * Without server data, or with no view, the start button is disabled and nothing else changes.
     */
    private void refreshStartState() {
        if (stateResponse == null || mBinding == null) {
            if (mBinding != null) {
                mBinding.tvStart.setEnabled(false);
            }
            return; // 避免空数据异常
        }

        // Subtracts the current time from getBanDuration, treating it as an end timestamp. A
        // positive result is the time still left on the ban.
        long endTime = stateResponse.getBanDuration() - System.currentTimeMillis();

        // 处理直播状态显示
        if (stateResponse.getStatus() == 4 || stateResponse.getStatus() == 3) {
            mBinding.availableLayout.setVisibility(View.GONE);
            mBinding.violationLayout.setVisibility(View.VISIBLE);

            if (endTime > 0) {
                mBinding.ivViolation.setVisibility(View.GONE);
                mBinding.timeLayout.setVisibility(View.VISIBLE);
                // The countdown sets leftTime and restarts the tick loop, so calling this again
                // does not stack timers.
                startCountDown(endTime);
            } else {
                mBinding.ivViolation.setVisibility(View.VISIBLE);
                mBinding.timeLayout.setVisibility(View.GONE);
            }
        } else {
            mBinding.availableLayout.setVisibility(View.VISIBLE);
            mBinding.violationLayout.setVisibility(View.GONE);
        }

        // 最终按钮状态判断——所有条件满足才允许开启直播
        boolean isReviewSuccess = stateResponse.getReviewStatus() == 1;
        boolean isTrackOk = trackFaceStatus != 0;

        // All five conditions must hold. For example, review status 1 with status 2, endTime -5000
        // and trackFaceStatus 1 enables the button, but the same state with trackFaceStatus 0
        // leaves it disabled.
        if (isReviewSuccess
                && stateResponse.getStatus() != 4
                && stateResponse.getStatus() != 3
                && endTime <= 0
                && isTrackOk) {
            mBinding.tvStart.setEnabled(true);
        } else {
            mBinding.tvStart.setEnabled(false);
        }
    }


    private void onBeautyClick(View view) {
        showBeautyView();
    }

    /**
     * Posts through the button's view queue, so the refresh runs on the main thread after the
     * current work rather than inside the caller.
     */
    private void checkEnableStart() {
        mBinding.tvStart.post(() -> {
            refreshStartState();
        });
    }

    /**
     * The texture view becomes visible even if the engine is not yet initialised. In that case
     * isCameraStarted stays false, and a later "token_zg_sdk_init" event retries through
     * startCameraPreview.
     */
    private void doStartCameraPreview() {
        try {
            mBinding.textureView.setVisibility(View.VISIBLE);
            if (ZGBaseHelper.getInstance().getState() == ZGBaseHelper.ZGBaseState.InitSuccessState) {
                ZGBaseHelper.getInstance().setPreviewView(mBinding.textureView);
                ZGBaseHelper.getInstance().enablePreview(true);
                isCameraStarted = true;
            }
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }

    private void onCoverClick(View view) {
        pickCover();
    }

    private void onStartClick(View view) {
        startLive();
    }

    /**
     * Restores only the beauty icon here. The other controls come back in onBeautyDialogDismiss
     * when the dismissal reaches the dialog's listener.
     */
    private void hideBeautyView() {
        if (isBeautyViewShowing) {
            if (beautyControlDialog != null) {
                beautyControlDialog.dismissAllowingStateLoss();
            }

            mBinding.ivBeauty.setVisibility(View.VISIBLE);
            isBeautyViewShowing = false;
        }
    }

    /**
     * The avatar loads as a bitmap with submit() and no view target. The listener posts the
     * blurred copy to the main handler before setting it on ivBlur.
     */
    private void initBlurHeadPic() {
        bitmapBlurHelper = new BitmapBlurHelper(getContext());

        Glide.with(mBinding.ivBlur)
                .asBitmap()
                .load(AppPrefs.getInstance().getUserInfo().getAvatar())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        mHandler.post(() -> setBlurBitmap(resource));
                        // Returning false lets Glide finish its normal delivery after this
                        // callback.
                        return false;
                    }

                    private void setBlurBitmap(Bitmap source) {
                        if (source != null) {
                            mBinding.ivBlur.setImageBitmap(bitmapBlurHelper.blur(source, 1));
                        }
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                }).submit();
    }

    /**
     * Sets up the shared picker singleton for one image at a time, cropped as a rectangle with the
     * camera option shown.
     */
    private void initImagePicker() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new PickerImageLoader());
        picker.setMultiMode(false);
        picker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The focus box is the screen width by width times 16/9. For example, 1080 px gives 1920
        // px, matching the 360x640 output ratio set below.
        int cropHeight = (int) (getResources().getDisplayMetrics().widthPixels * 16f / 9);
        picker.setFocusWidth(screenWidth);
        picker.setFocusHeight(cropHeight);
        picker.setOutPutX(360);
        picker.setOutPutY(640);
        picker.setSaveRectangle(true);
        picker.setCrop(true);
        picker.setShowCamera(true);
    }

    /**
     * Checks again whether the camera is busy, because the grant can arrive after another part of
     * the app has taken the camera.
     */
    private void onPermissionsGranted(List<String> dataList) {
        if (AppSettings.MsgContentFormatter.isCameraBusy()) {
            return;
        }
        doStartCameraPreview();
    }

    public static LiveRoomStartFragment newInstance(String pageNode) {
        Bundle args = new Bundle();
        // Stores the page node in the arguments under "PAGE_NODE" so it survives fragment
        // recreation.
        args.putString("PAGE_NODE", pageNode);

        LiveRoomStartFragment fragment = new LiveRoomStartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void pickCover() {
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_IMAGE);

        // guideAnimator exists only after requestState showed the guide, so the guide is hidden
        // and marked as seen only if it was shown. Marking it seen stops requestState from showing
        // it again.
        if (guideAnimator != null) {
            guideAnimator.cancel();
            mBinding.guideLayout.setVisibility(View.GONE);

            AppPrefs.getInstance().markLiveRoomGuideShowed();
        }

        ThinkingTracker tracker = ThinkingTracker.getInstance();
        EventParams params = EventParams.create();
        // Tracks type 0 only when the current cover is under review (status 0). No state yet, or
        // any other status, counts as 1.
        params.setTypeInt((stateResponse != null && stateResponse.getReviewStatus() == 0) ? 0 : 1);
        tracker.trackWithParams("live_cover_click", params);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and results other than the picker's item result such as a cancel,
        // are ignored.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data == null) {
                return;
            }

            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                    "extra_result_items");

            // Multi mode is off in initImagePicker, so only the first selected item's path is
            // uploaded.
            uploadCover(images.get(0).path);
        }
    }

    /**
     * Sends the uploaded image reference from ImageUploadTask to the server and renders the
     * returned room detail.
     */
    private void requestCover(String file) {
        ApiHelper.subscribeResponse(this,
                ApiHelper.getServerService()
                        .postLiveRoomCover(AppPrefs.getInstance().getUserInfo().getUserId(),
                                file,
                                UUID.randomUUID().toString(),
                                System.currentTimeMillis()),
                new ResponseCallback<RoomDetail>() {
                    @Override
                    protected void onError() {
                        // Dropping the local path on failure keeps a later state refresh from
                        // showing an image the server never accepted.
                        localCoverPath = null;
                        mBinding.flLoading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(ApiResponse<RoomDetail> result) {
                        if (result != null) {
                            stateResponse = result.getData();
                            // setCoverAndState reads localCoverPath, so it must run before the
                            // path is cleared below, or the freshly picked image would not be
                            // shown.
                            setCoverAndState(result.getData());
                        }
                        localCoverPath = null;
                        mBinding.flLoading.setVisibility(View.GONE);

                        if (result != null && result.getData() != null) {
                            RoomDetail data = result.getData();
                            // Shows one toast for each known review status. Other values get no
                            // toast, but all values are tracked below.
                            if (data.getReviewStatus() == 0) {
                                ToastUtils2.makeText(SocialApplication.getContext(),
                                        R.string.cover_reviewing, 1).show();
                            } else if (data.getReviewStatus() == 1) {
                                ToastUtils2.makeText(SocialApplication.getContext(),
                                        R.string.cover_passed, 1).show();
                            } else if (data.getReviewStatus() == 2) {
                                ToastUtils2.makeText(SocialApplication.getContext(),
                                        R.string.cover_rejected, 1).show();
                            }

                            ThinkingTracker tracker = ThinkingTracker.getInstance();
                            EventParams params = EventParams.create();
                            params.setResultInt(data.getReviewStatus());
                            tracker.trackWithParams("live_cover_result", params);
                        }
                    }
                });
    }

    private void requestState() {
        // Set before subscribing and cleared in both callbacks, so onResume and onVisible skip
        // overlapping requests.
        isSyncingState = true;
        ApiHelper.subscribeResponse(this,
                ApiHelper.getServerService()
                        .getLiveRoomState(AppPrefs.getInstance().getUserInfo().getUserId(),
                                UUID.randomUUID().toString(),
                                System.currentTimeMillis()),
                new ResponseCallback<RoomDetail>() {
                    @Override
                    protected void onError() {
                        isSyncingState = false;
                    }

                    @Override
                    protected void onSuccess(ApiResponse<RoomDetail> result) {
                        if (result != null) {
                            stateResponse = result.getData();
                            setCoverAndState(result.getData());
                            // The cover guide appears only when the user has never dismissed it
                            // and no cover exists yet.
                            if (result.getData() != null
                                    && !AppPrefs.getInstance().isLiveRoomGuideShowed()
                                    && TextUtils.isEmpty(result.getData().getCover())) {
                                mBinding.guideLayout.setVisibility(View.VISIBLE);
                                // Any earlier animator is cancelled first, so repeated state
                                // refreshes do not leave several infinite animations running.
                                if (guideAnimator != null) {
                                    guideAnimator.cancel();
                                }

                                // Bobs the guide down 8 dp and back every 600 ms, reversing
                                // forever until pickCover cancels it.
                                guideAnimator =
                                        ObjectAnimator.ofFloat(
                                                mBinding.guideLayout,
                                                View.TRANSLATION_Y,
                                                0.0f,
                                                AppFlags.dpToPx(8));
                                guideAnimator.setDuration(600);
                                guideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                guideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                guideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                guideAnimator.start();
                            }
                        }


                        isSyncingState = false;
                    }
                });
    }

    /**
     * A null detail leaves the views untouched and skips the start-button refresh.
     */
    private void setCoverAndState(RoomDetail data) {
        if (data != null) {
            // 更新封面标识
            if (!TextUtils.isEmpty(localCoverPath)) {
                Glide.with(mBinding.ivCover)
                        .asDrawable()
                        .load(localCoverPath)
                        .placeholder(mBinding.ivCover.getDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new ImageTransform())
                        .into(mBinding.ivCover);
            } else {
                Glide.with(mBinding.ivCover)
                        .asDrawable()
                        .load(data.getCover())
                        .placeholder(mBinding.ivCover.getDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new ImageTransform())
                        .into(mBinding.ivCover);
            }

            localCoverPath = null;

            // The badge follows the review status: 0 locks the cover as reviewing, 1 and 2 allow
            // editing again, and any other value falls back to the placeholder with the cover
            // disabled, the same as having no cover.
            if (!TextUtils.isEmpty(data.getCover())) {
                if (data.getReviewStatus() == 0) {
                    mBinding.ivState.setImageResource(R.drawable.ic_reviewing);
                    mBinding.ivState.setVisibility(View.VISIBLE);
                    mBinding.tvCover.setVisibility(View.GONE);
                    mBinding.tvEdit.setVisibility(View.GONE);
                    mBinding.coverLayout.setEnabled(false);
                } else if (data.getReviewStatus() == 1) {
                    mBinding.ivState.setImageResource(R.drawable.ic_review_passed);
                    mBinding.ivState.setVisibility(View.VISIBLE);
                    mBinding.tvCover.setVisibility(View.GONE);
                    mBinding.tvEdit.setVisibility(View.VISIBLE);
                    mBinding.coverLayout.setEnabled(true);
                } else if (data.getReviewStatus() == 2) {
                    mBinding.ivState.setImageResource(R.drawable.ic_review_rejected);
                    mBinding.ivState.setVisibility(View.VISIBLE);
                    mBinding.tvCover.setVisibility(View.GONE);
                    mBinding.tvEdit.setVisibility(View.VISIBLE);
                    mBinding.coverLayout.setEnabled(true);
                } else {
                    mBinding.ivCover.setImageResource(R.drawable.ic_cover_placeholder);
                    mBinding.ivState.setVisibility(View.GONE);
                    mBinding.tvCover.setVisibility(View.VISIBLE);
                    mBinding.tvEdit.setVisibility(View.GONE);
                    mBinding.coverLayout.setEnabled(false);
                }
            } else {
                mBinding.ivCover.setImageResource(R.drawable.ic_cover_placeholder);
                mBinding.ivState.setVisibility(View.GONE);
                mBinding.tvCover.setVisibility(View.VISIBLE);
                mBinding.tvEdit.setVisibility(View.GONE);
                mBinding.coverLayout.setEnabled(false);
            }

            // Every cover or state update re-evaluates whether live can start.
            checkEnableStart();
        }
    }

    /**
     * Undoes everything showBeautyView hid and posts the tab-show event to match the earlier
     * tab-hide event.
     */
    private void onBeautyDialogDismiss(DialogInterface dialog) {
        EventBus.getDefault().post("token_main_tab_show");

        mBinding.priceLayout.setVisibility(View.VISIBLE);
        mBinding.ivBeauty.setVisibility(View.VISIBLE);
        mBinding.tvStart.setVisibility(View.VISIBLE);

        isBeautyViewShowing = false;
    }

    /**
     * The dialog is created once and reused. Its dismiss listener is set again on every show. The
     * flag blocks a second show while one is open.
     */
    private void showBeautyView() {
        if (!isBeautyViewShowing) {
            if (beautyControlDialog == null) {
                beautyControlDialog = new BeautyControlDialog("").setFuRenderer(ZGBaseHelper.getInstance().getFuRenderer());
            }

            beautyControlDialog.setOnDisMissListener(dialog -> onBeautyDialogDismiss(dialog));

            EventBus.getDefault().post("token_main_tab_hide");

            beautyControlDialog.show(getChildFragmentManager());

            mBinding.priceLayout.setVisibility(View.INVISIBLE);
            mBinding.ivBeauty.setVisibility(View.INVISIBLE);
            mBinding.tvStart.setVisibility(View.INVISIBLE);
            isBeautyViewShowing = true;
        }
    }

    /**
     * Each guard returns early: the fragment must be resumed, the preview not already started, and
     * the camera not busy, and only then are permissions checked.
     */
    private void startCameraPreview() {
        if (!isResumed()) {
            return;
        }

        if (isCameraStarted) {
            return; // 避免重复触发
        }

        if (AppSettings.MsgContentFormatter.isCameraBusy()) {
            return;
        }

        // 检查权限（相机和麦克风）
        if (PermissionUtils.hasPermissions(IMSApplication.getInstance(), Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            // 权限已授予，启动预览
            doStartCameraPreview();
        } else {
            // 请求权限
            if (HomeActivity.isViewPagerStable) {
                // Prompts only after the first resume and at most once a minute. A denial does
                // nothing, so the next chance to prompt comes on a later trigger after 60 seconds.
                if (!isFirstResume && System.currentTimeMillis() - lastPermissionTime > 60 * 1000) {
                    lastPermissionTime = System.currentTimeMillis();

                    com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(
                            getActivity()).runtime().permission(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA,
                            com.yanzhenjie.permission.runtime.Permission.Group.MICROPHONE);
                    request.onGranted(data -> onPermissionsGranted(data));
                    request.onDenied(data -> {});
                    request.start();
                }
            }
        }
    }

    @Override
    protected void initLiveRoomViewAndData() {
        // Called from the base class to set up the views. startCameraPreview here returns early
        // unless the fragment is already resumed.
        initBlurHeadPic();
        initImagePicker();

        // 初始化控件逻辑
        mBinding.ivBeauty.setOnClickListener(view -> onBeautyClick(view));
        mBinding.ivCover.setOnClickListener(view -> onCoverClick(view));
        mBinding.tvStart.setOnClickListener(view -> onStartClick(view));

        int coins = AppPrefs.getInstance().getUserInfo().getCallPrice();
        mBinding.tvPrice.setText(String.format(Locale.US, "%s %d", getString(R.string.coin), coins));

        // Divides the price by 700 and formats to two decimals. For example, 1400 coins shows
        // =$2.00 and 350 shows =$0.50.
        String dollar = new DecimalFormat("0.00").format(coins * 1.0 / 700);
        mBinding.tvCoins.setText(String.valueOf(coins));
        mBinding.tvDollar.setText(String.format(Locale.US, "=$%s", dollar));

        startCameraPreview();

        // 开始人脸检测
        startFaceDetect();
        // 渲染直播状态
        requestState();
    }

    /**
     * Registers for tracking callbacks and schedules the first no-face check after
     * noTrackFaceDelay.
     */
    private void startFaceDetect() {
        ZGBaseHelper.getInstance().setTrackStatusListener(this);
        mHandler.postDelayed(mNoTrackFaceRunnable, noTrackFaceDelay);
    }

    private void startLive() {
        // The loading overlay is hidden in both callbacks.
        mBinding.flLoading.setVisibility(View.VISIBLE);
        ApiHelper.subscribeResponse(this,
                ApiHelper.getServerService()
                        .startLiveRoom(AppPrefs.getInstance().getUserInfo().getUserId(),
                                UUID.randomUUID().toString(),
                                System.currentTimeMillis()),
                new ResponseCallback<RoomDetail>() {
                    @Override
                    protected void onError() {
                        mBinding.flLoading.setVisibility(View.GONE);

                        ThinkingTracker tracker = ThinkingTracker.getInstance();
                        EventParams params = EventParams.create();
                        params.setResultInt(0);
                        tracker.trackWithParams("live_go_click", params);
                        ThinkingTracker tracker1 = ThinkingTracker.getInstance();
                        EventParams params3 = EventParams.create();
                        params3.setTypeInt(0);
                        tracker1.trackWithParams("live_room_show", params3);
                    }

                    @Override
                    protected void onSuccess(ApiResponse<RoomDetail> result) {
                        mBinding.flLoading.setVisibility(View.GONE);

                        // The live room opens only when the fragment is attached and data came
                        // back. Any other outcome records a failed click and a room-show event of
                        // type 0, the same as onError.
                        if (getActivity() != null && result != null
                                && result.getData() != null) {
                            // Opens the live room with the server's room detail and records a
                            // successful click.
                            LiveRoomActivity.start(getActivity(), result.getData());
                            ThinkingTracker tracker = ThinkingTracker.getInstance();
                            EventParams params = EventParams.create();
                            params.setResultInt(1);
                            tracker.trackWithParams("live_go_click", params);
                        } else {
                            ThinkingTracker tracker1 = ThinkingTracker.getInstance();
                            EventParams params1 = EventParams.create();
                            params1.setResultInt(0);
                            tracker1.trackWithParams("live_go_click", params1);
                            ThinkingTracker tracker = ThinkingTracker.getInstance();
                            EventParams params = EventParams.create();
                            params.setTypeInt(0);
                            tracker.trackWithParams("live_room_show", params);
                        }
                    }
                });
    }


    /**
     * The upload runs as a background task. When it finishes, an image reference goes on to
     * requestCover, and an empty result clears the pending local path and the loading overlay.
     */
    @SuppressLint("StaticFieldLeak")
    private void uploadCover(String cover) {
        // Set before the upload so the later state render can show the local image right away.
        localCoverPath = cover;
        mBinding.flLoading.setVisibility(View.VISIBLE);

        coverUploadTask = new ImageUploadTask(cover) {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                if (!TextUtils.isEmpty(s)) {
                    requestCover(s);
                } else {
                    localCoverPath = null;
                    mBinding.flLoading.setVisibility(View.GONE);
                }
            }
        };

        coverUploadTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);

        // "live_room_camera" only clears the flag, so the next trigger can start the preview
        // again. SDK-initialised and permission-check events retry the preview start.
        switch (event) {
            case "live_room_camera":
                isCameraStarted = false;
                break;
            case "token_zg_sdk_init":
            case "token_check_permission":
                startCameraPreview();
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters from tracking before the view goes away, then stops pending runnables, the
        // animators, the blur helper and any running upload.
        ZGBaseHelper.getInstance().setTrackStatusListener(null);
        stopFaceDetect();
        stopCountDown();

        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
        if (coverUploadTask != null) {
            coverUploadTask.cancel(true);
        }
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_start_fragment;
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();

        // Only clears the flag; it does not stop the preview itself. This lets onVisible start the
        // preview again.
        isCameraStarted = false;
        hideBeautyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        isCameraStarted = false;
        hideBeautyView();
        // Removes the pending no-face check and the pulse. onResume reschedules them through
        // startFaceDetect.
        stopFaceDetect();
    }

    @Override
    public void onResume() {
        super.onResume();

        startCameraPreview();

        // 开始人脸检测
        startFaceDetect();
        // 渲染直播状态
        if (!isSyncingState) {
            requestState();
        }

        // 表明不是第一次启动相机了
        if (isFirstResume) {
            isFirstResume = false;
        }

        // The page-show event is sent once per fragment instance, and only when
        // HomeActivity.isViewPagerStable is true.
        if (HomeActivity.isViewPagerStable) {
            if (!isShowEventSent) {
                ThinkingTracker tracker = ThinkingTracker.getInstance();
                EventParams params = EventParams.create();
                params.setFromInt(0);
                tracker.trackWithParams("live_page_show", params);

                isShowEventSent = true;
            }
        }

    }

    /**
     * Builds the animator once and reuses it. It scales the no-face frame 1.0 to 1.2 and back each
     * second, repeating forever. The running check stops repeated no-face checks from restarting
     * the pulse.
     */
    private void startNoFaceAnimator() {
        if (noFaceAnimator == null) {
            final PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f,
                    1.0f);
            final PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f,
                    1.0f);
            noFaceAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.noneFaceFrame, pvhx,
                    pvhy);
            noFaceAnimator.setRepeatCount(ValueAnimator.INFINITE);
            noFaceAnimator.setRepeatMode(ValueAnimator.RESTART);
            noFaceAnimator.setDuration(1000);
            noFaceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        if (!noFaceAnimator.isRunning()) {
            noFaceAnimator.start();
        }
    }

    /**
     * Stops the engine preview and clears the flag, logging any exception instead of throwing it.
     */
    private void stopCameraPreview() {
        try {
            ZGBaseHelper.getInstance().stopPreview();
            isCameraStarted = false;
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }

    private void stopFaceDetect() {
        mHandler.removeCallbacks(mNoTrackFaceRunnable);
        stopNoFaceAnimator();
    }

    private void stopNoFaceAnimator() {
        if (noFaceAnimator != null) {
            noFaceAnimator.cancel();
        }
    }

    @Override
    public void onTrackStatusChanged(int type, int status) {
        // Each callback cancels the pending check and posts a fresh one. After the first callback
        // the delay drops to 0, so the frames follow tracking changes at once.
        trackFaceStatus = status;

        mHandler.removeCallbacks(mNoTrackFaceRunnable);
        mHandler.postDelayed(mNoTrackFaceRunnable, noTrackFaceDelay);
        noTrackFaceDelay = 0;
        // 每次检测完人脸都重新验证一下
        checkEnableStart();
    }

    /**
     * Restarts the preview and refetches state when the fragment becomes visible, unless a state
     * request is already running.
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        startCameraPreview();
        if (!isSyncingState) {
            requestState();
        }
    }

    /**
     * Removing the old callback before posting keeps exactly one tick loop running. The first tick
     * runs right away, showing the full remaining time.
     */
    public void startCountDown(long startValue) {
        leftTime = startValue;
        mHandler.removeCallbacks(mTimerRunnable);
        mHandler.post(mTimerRunnable);
    }

    /**
     * Besides stopping the ticks, it switches back to the available layout. The refetched state
     * can show the violation layout again if the ban still applies.
     */
    public void stopCountDown() {
        mHandler.removeCallbacks(mTimerRunnable);
        mBinding.availableLayout.setVisibility(View.VISIBLE);
        mBinding.violationLayout.setVisibility(View.GONE);
    }

}
