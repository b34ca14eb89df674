/*
 * Runs a camera preview on a GLSurfaceView whose frames are handed to mFURenderer, with a beauty
 * control panel, tap-to-focus, FPS debug text and a tracking hint. initLiveRoomViewAndData builds
 * the camera renderer and mFURenderer first and only then inflates the beauty panel and attaches
 * it to mFURenderer, so that order must be kept. FPS and tracking callbacks are moved to the UI
 * thread before they touch views. pauseCamera and resumeCamera share mIsCameraResume, so the
 * lifecycle and visibility hooks, which both call them, start or stop the camera and the
 * accelerometer only once per transition.
 */
package com.teltevel.live.ui.liveroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.faceunity.a_2;
import com.faceunity.e.a.b_2;
import com.faceunity.e.a.c_2;
import com.faceunity.e.b.e_2;
import com.faceunity.e.b.f_2;
import com.faceunity.f.f.d_2;
import com.faceunity.fulive.ui.control.BeautyControlView;
import com.teltevel.live.R;
import com.teltevel.live.databinding.LiveRoomStartFragmentBckBinding;
import com.teltevel.live.ui.livecompat.CompatBaseFragment;

public class LiveRoomStartFragmentBck extends CompatBaseFragment<LiveRoomStartFragmentBckBinding> implements SensorEventListener, c_2, a_2.o, a_2.q {

    private TextView mDebugText;
    protected a_2 mFURenderer;
    private GLSurfaceView mGLSurfaceView;
    private com.faceunity.e.a.a_2 mCameraRenderer;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    protected int mFrontCameraOrientation;
    private boolean mIsCameraResume;
    private ViewStub mBottomViewStub;

    private BeautyControlView mBeautyControlView;

    /**
     * volatile so that a write from another thread is seen by onDrawFrame. It chooses between the
     * mFURenderer call that takes both the NV21 bytes and the camera texture and the call that
     * takes only the bytes.
     */
    private volatile boolean mIsDualInput = true;
    /**
     * When false, taps on the preview never lead to focusing.
     */
    private volatile boolean mIsAutoFocus = true;

    private TextView mTvTrackStatus;
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted after each focus tap. Because onPreviewTouch removes it before posting it again, only
     * one dismissal is ever pending.
     */
    private final Runnable mCameraFocusDismiss = () -> hideLightFocus();

    /**
     * Set when the fragment is constructed. updateTrackStatus stays silent until 3000 ms after
     * this time.
     */
    private long enterTime = System.currentTimeMillis();

    public LiveRoomStartFragmentBck(String title) {
        super(title);
    }

    @Override
    public void onSurfaceCreated() {
        mFURenderer.U0();
        mFURenderer.t(true);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    public void onCameraChanged(int displayOrientation, int currentCameraType) {
        mFURenderer.O0(displayOrientation, currentCameraType);
    }

    @Override
    public int onDrawFrame(byte[] cameraNv21Byte, int cameraTexture, int cameraWidth, int cameraHeight, float[] mvpMatrix, float[] texMatrix, long timeStamp) {
        // The returned int comes straight from mFURenderer. Which of the two calls runs depends
        // only on mIsDualInput.
        return mIsDualInput ? mFURenderer.R0(cameraNv21Byte, cameraTexture, cameraWidth, cameraHeight) : mFURenderer.Q0(cameraNv21Byte, cameraWidth, cameraHeight);
    }

    @Override
    public void onSurfaceDestroy() {
        mFURenderer.V0();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading counts only when |x| or |y| is above 3 m/s², so a device lying nearly flat
        // keeps the last value. The larger axis decides: x=9.8, y=0.5 gives 0, and y=-9.6, x=1
        // gives 270. Only 0, 90, 180 or 270 ever reach h1, and z plays no part.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    mFURenderer.h1(x > 0 ? 0 : 180);
                } else {
                    mFURenderer.h1(y > 0 ? 90 : 270);
                }
            }
        }
    }

    @Override
    public void onFpsChange(double fps, double callBackFps) {
        // The callback may arrive off the main thread or after the fragment has detached, and a
        // null activity drops the update.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateFpsText(fps, callBackFps));
        }
    }

    @Override
    public void onTrackStatusChanged(int type, int status) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateTrackStatus(status, type));
        }
    }

    protected void onLightFocusVisibilityChanged(boolean visible) {

    }

    private void hideLightFocus() {
        onLightFocusVisibilityChanged(false);
    }

    private void updateFpsText(double fps, double callBackFps) {
        // Checked again because runOnUiThread runs later, when the activity may already be gone.
        if (getActivity() == null) {
            return;
        }
        // The format string receives four values: two read from mCameraRenderer, then both FPS
        // figures cut to whole numbers.
        mDebugText.setText(String.format(getString(2131886625), mCameraRenderer.j(), mCameraRenderer.i(), (int) fps, (int) callBackFps));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        resumeCamera();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        pauseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCamera();
    }

    private void saveBeautyConfig(){
        com.faceunity.fulive.entity.a_2.b().k();
        mBeautyControlView.t();
    }

    private void onBeautyButtonClicked(View v){
        showBottomLayoutAnimator();
    }

    /**
     * Opens the panel only if it is hidden and hides the beauty button while it is open.
     * hideBottomLayoutAnimator undoes both steps.
     */
    private void showBottomLayoutAnimator() {
        if (!mBeautyControlView.isShown()) {
            mBinding.ivBeauty.setVisibility(View.GONE);
            mBeautyControlView.M();
        }
    }

    private void hideBottomLayoutAnimator() {
        if (mBeautyControlView.isShown()) {
            mBinding.ivBeauty.setVisibility(View.VISIBLE);
            mBeautyControlView.x();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onPreviewTouch(View v, MotionEvent event){
        if (mBeautyControlView.isShown()) {
            hideBottomLayoutAnimator();
            return true;
        }

        if (mBinding.getRoot().onTouchEvent(event)) {
            return true;
        }

        if (!mIsAutoFocus) {
            return false;
        }

        if (event.getPointerCount() != 1 || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        if (getActivity() == null) {
            return false;
        }

        // Raw screen coordinates are used so they can be compared with the full screen width
        // below.
        float x = event.getRawX();
        float y = event.getRawY();

        // Touches inside the button area on the right edge do not trigger focusing
        int neededHeight = getResources().getDimensionPixelSize(2131165767);
        int neededWidth = f_2.b(getActivity()).widthPixels;

        int screenHeight = getResources().getDimensionPixelSize(2131165911);
        int screenPadding = getResources().getDimensionPixelSize(2131166088);
        int screenshotBitmapWidth = getResources().getDimensionPixelSize(2131166111);

        // Skips taps whose x is within neededHeight pixels of the right edge and whose y lies
        // between screenHeight - screenPadding and screenHeight + screenshotBitmapWidth +
        // screenPadding. For example, with a width of 1080 and a neededHeight of 160, only x above
        // 920 can fall in this zone.
        if (x > neededWidth - neededHeight && y > (screenHeight - screenPadding) && y < (screenHeight + screenshotBitmapWidth + screenPadding)) {
            return false;
        }
        // The tap point goes to mCameraRenderer together with neededHeight.
        mCameraRenderer.n(x, y, neededHeight);

        // Restarts the 2000 ms countdown after which hideLightFocus runs.
        mMainHandler.removeCallbacks(mCameraFocusDismiss);
        mMainHandler.postDelayed(mCameraFocusDismiss, 2000);

        return true;
    }

    private void updateTrackStatus(int status, int type) {
        // A positive status hides the hint, and any other status shows it. The text changes only
        // for type 1024 or 16384. For any other type the hint keeps its previous text.
        if (getActivity() != null && System.currentTimeMillis() - enterTime > 3000) {
            mTvTrackStatus.setVisibility(status > 0 ? View.INVISIBLE : View.VISIBLE);
            if (status <= 0) {
                int tipId = 0;
                if (type == 1024) {
                    tipId = 2131886628;
                } else if (type == 16384) {
                    tipId = 2131887761;
                }
                if (tipId > 0) mTvTrackStatus.setText(tipId);
            }
        }
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_start_fragment_bck;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        initCameraWithFU();
        initViewsAboutFU();
    }

    /**
     * Keeps the screen on while the preview runs. The EGL version must be set before setRenderer,
     * as GLSurfaceView requires. mFrontCameraOrientation must be read before initFURenderer
     * because the builder uses it.
     */
    private void initCameraWithFU(){
        getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        e_2.a(getActivity());

        mGLSurfaceView =  mBinding.fuBaseGlSurface;
        mGLSurfaceView.setEGLContextClientVersion(d_2.l(getActivity()));
        mCameraRenderer = new b_2(getActivity(), mGLSurfaceView, this);

        mFrontCameraOrientation = com.faceunity.e.b.a_2.f();

        mFURenderer = initFURenderer();

        mGLSurfaceView.setRenderer(mCameraRenderer);
        // Must follow setRenderer. In WHEN_DIRTY mode, frames are drawn only when requestRender is
        // called, not continuously.
        mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Only looked up here. Listening starts in resumeCamera.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private a_2 initFURenderer() {
        // The static J0 call gets the application context before the builder is created. This
        // fragment is passed to the builder twice, through f and g.
        a_2.J0(getApplicationContext());
        a_2.l builder = new a_2.l(getActivity());
        builder.d(4);
        builder.b(mFrontCameraOrientation);
        builder.c(1);
        builder.f(this);
        builder.e(true);
        builder.g(this);
        return builder.a();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewsAboutFU() {
        mDebugText = mBinding.fuBaseDebugText;
        mTvTrackStatus = mBinding.fuBaseIsTrackingText;

        // The stub and the inflated panel share the live_room_bottom_container id, so after
        // inflate the panel takes that id. A ViewStub can be inflated only once, so this must run
        // once per view creation.
        mBottomViewStub = mBinding.getRoot().findViewById(R.id.live_room_bottom_container);
        mBottomViewStub.setInflatedId(R.id.live_room_bottom_container);
        mBottomViewStub.setLayoutResource(2131558863);

        mBeautyControlView = (BeautyControlView)mBottomViewStub.inflate();
        // mFURenderer must already exist here, which is why initCameraWithFU runs before this
        // method.
        mBeautyControlView.setOnFUControlListener(mFURenderer);
        mBeautyControlView.L();
        // x is the same call that hideBottomLayoutAnimator makes, so the panel starts out in its
        // closed state while ivBeauty stays visible.
        mBeautyControlView.x();

        mBinding.ivBeauty.setOnClickListener(v -> onBeautyButtonClicked(v));

        mBinding.getRoot().setOnTouchListener((v, event) -> onPreviewTouch(v, event));

    }

    /**
     * Unregisters the accelerometer before pausing mCameraRenderer. The flag turns a repeated
     * pause into a no-op.
     */
    private void pauseCamera() {
        if (mIsCameraResume) {
            mSensorManager.unregisterListener(this);
            mCameraRenderer.p();
            mIsCameraResume = false;
        }
    }

    /**
     * Resumes mCameraRenderer and then starts the accelerometer at SENSOR_DELAY_NORMAL. The flag
     * stops a second registration.
     */
    private void resumeCamera() {
        if (!mIsCameraResume) {
            mCameraRenderer.q();
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            mIsCameraResume = true;
        }
    }

}
