// Stand-in for com.app.hubert.guide.model.GuidePage: one guide page: its highlighted views, its
// layouts, and whether a tap anywhere closes it.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<Integer> mLayouts = new ArrayList<>();
    private int[] mClickToDismissIds = new int[0];
    private boolean mEverywhereCancelable = true;
    private View.OnClickListener mHighlightClickListener;
    private View mHighlightClickView;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The view is not recorded, so nothing is highlighted, where the library adds it as a
     * highlight.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        // Only the relative guide's layout is kept, and the view and its placement beside it are
        // dropped.
        if (relativeGuide != null) {
            mLayouts.add(relativeGuide.layout);
        }
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        mHighlightClickView = view;
        mHighlightClickListener = options.onClickListener;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayouts.add(resId);
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        mEverywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    public List<Integer> getGuideLayouts() {
        return mLayouts;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public View.OnClickListener getHighlightClickListener() {
        return mHighlightClickListener;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }

    /** Where the highlighted view lies in the window, as layout params for a tap target. */
    public FrameLayout.LayoutParams getHighlightBounds() {
        Rect r = new Rect();
        mHighlightClickView.getGlobalVisibleRect(r);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(r.width(), r.height());
        lp.leftMargin = r.left;
        lp.topMargin = r.top;
        return lp;
    }
}
