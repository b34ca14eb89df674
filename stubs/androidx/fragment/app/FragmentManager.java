// Stand-in for androidx.fragment.app.FragmentManager: adds fragments, puts their views into their
// containers and moves them through the lifecycle of their host.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    FragmentActivity getActivity() {
        return mParent != null ? mParent.getActivity() : mActivity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public Fragment findFragmentByTag(String tag) {
        // Oldest match first here; androidx returns the most recently added one.
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.getTag())) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        // Oldest match first here as well.
        for (Fragment f : mAdded) {
            if (f.mContainerId == id && id != 0) {
                return f;
            }
        }
        return null;
    }

    public boolean executePendingTransactions() {
        // Does nothing here; androidx runs queued transactions at once and reports whether any
        // ran.
        return false;
    }

    public boolean isStateSaved() {
        // Always false here; androidx reports true once the host has saved its state.
        return false;
    }

    public boolean isDestroyed() {
        return mState == Fragment.INITIALIZING && getActivity() != null && getActivity().isDestroyed();
    }

    void enqueue(FragmentTransaction transaction) {
        mHandler.post(() -> execute(transaction));
    }

    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                    // Adding an already added fragment is ignored here; androidx throws
                    // IllegalStateException.
                    if (!mAdded.contains(f)) {
                        f.mManager = this;
                        f.mContainerId = op.containerId;
                        if (op.tag != null) {
                            f.mTag = op.tag;
                        }
                        f.mRemoving = false;
                        mAdded.add(f);
                        f.moveTo(mState);
                    }
                    break;
                case FragmentTransaction.REMOVE:
                    if (mAdded.remove(f)) {
                        f.mRemoving = true;
                        f.moveTo(Fragment.INITIALIZING);
                    }
                    break;
                case FragmentTransaction.SHOW:
                case FragmentTransaction.HIDE:
                    boolean hidden = op.cmd == FragmentTransaction.HIDE;
                    if (f.mHidden != hidden) {
                        f.mHidden = hidden;
                        if (f.getView() != null) {
                            f.getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
                        }
                        f.onHiddenChanged(hidden);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Finds the view a fragment's view goes into: in the host activity or the parent fragment. */
    ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        if (mParent != null) {
            View root = mParent.getView();
            return root == null ? null : root.findViewById(id);
        }
        return mActivity.findViewById(id);
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.moveTo(state);
        }
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onActivityResult(requestCode, resultCode, data);
            f.getChildFragmentManager().dispatchActivityResult(requestCode, resultCode, data);
        }
    }
}
