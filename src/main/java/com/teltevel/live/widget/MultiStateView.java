package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list's state holder: 0 content, 1 error, 2 empty, 3 loading. The child at the state's index,
 * when there is one, is the only one shown.
 */
public class MultiStateView extends FrameLayout {
    private int mViewState;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }

    public int getViewState() {
        return mViewState;
    }
}
