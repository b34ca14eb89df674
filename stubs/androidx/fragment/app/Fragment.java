// Stand-in for androidx.fragment.app.Fragment: a piece of a screen with its own view, put into
// its container by its FragmentManager and moved through its host's lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    FragmentManager mManager;
    FragmentManager mChildManager;
    int mContainerId;
    String mTag;
    boolean mHidden;
    boolean mRemoving;
    boolean mDetached;
    private Bundle mArguments;
    private View mView;
    private ViewGroup mContainer;
    ViewGroup mPagerContainer;
    private boolean mUserVisibleHint = true;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mManager == null ? null : mManager.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String getTag() {
        return mTag;
    }

    public final FragmentManager getFragmentManager() {
        return mManager;
    }

    public final FragmentManager getParentFragmentManager() {
        // Null when not added here; androidx throws IllegalStateException.
        return mManager;
    }

    public final FragmentManager getChildFragmentManager() {
        // Made even before attach here; androidx throws IllegalStateException then.
        if (mChildManager == null) {
            mChildManager = new FragmentManager(null, this);
            mChildManager.dispatchState(mState);
        }
        return mChildManager;
    }

    public View getView() {
        return mView;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final boolean isAdded() {
        return mManager != null && mState > INITIALIZING;
    }

    public final boolean isResumed() {
        return mState == RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stored here; androidx also defers starting a fragment whose hint is false.
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Goes straight to the activity, so the result is not tied to this fragment; androidx
        // delivers it only to the fragment that asked.
        requireActivity().startActivityForResult(intent, requestCode);
    }

    public void onAttach(Context context) {
        if (context instanceof android.app.Activity) {
            onAttach((android.app.Activity) context);
        }
    }

    /** The older form, called from onAttach(Context) with the host activity. */
    @Deprecated
    public void onAttach(android.app.Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Makes the view and puts it into the container; DialogFragment adds its dialog around it. */
    void performCreateView() {
        mContainer = mPagerContainer != null ? mPagerContainer : mManager.findContainer(mContainerId);
        mView = onCreateView(getLayoutInflater(), mContainer, null);
        if (mView != null) {
            if (mContainer != null && mView.getParent() == null) {
                mContainer.addView(mView);
            }
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            onViewCreated(mView, null);
        }
        onActivityCreated(null);
    }

    void performDestroyView() {
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    /** Moves this fragment step by step to the given state, calling each lifecycle method. */
    void moveTo(int state) {
        while (mState < state) {
            mState++;
            if (mState == CREATED) {
                onAttach(getContext());
                // Saved state is never passed: every lifecycle call gets null here, where androidx
                // hands back the saved Bundle after recreation.
                onCreate(null);
                performCreateView();
            } else if (mState == STARTED) {
                onStart();
            } else {
                onResume();
            }
            if (mChildManager != null) {
                mChildManager.dispatchState(mState);
            }
        }
        while (mState > state) {
            if (mChildManager != null) {
                mChildManager.dispatchState(mState - 1);
            }
            if (mState == RESUMED) {
                onPause();
            } else if (mState == STARTED) {
                onStop();
            } else {
                performDestroyView();
                onDestroy();
                onDetach();
            }
            mState--;
        }
    }
}
