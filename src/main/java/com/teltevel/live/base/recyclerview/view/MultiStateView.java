/*
 * Shows one state of a list at a time by hiding every child except the ones that belong to the
 * chosen state. The constructor adds an error view, an empty view and a progress bar, centred and
 * hidden. stateOf maps those three views to their state numbers and counts every other child as
 * content. setViewState sets visibility on all children from that mapping.
 */
package com.teltevel.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows one state of a list: its content (the children given in the layout), an error view, an
 * empty view or a loading view.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * Slot 0 stays null because content is not one view but every child that is not in this array.
     */
    private final View[] stateViews = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateViews[VIEW_STATE_ERROR] = new ErrorView(context);
        stateViews[VIEW_STATE_EMPTY] = new EmptyView(context);
        ProgressBar loading = new ProgressBar(context);
        stateViews[VIEW_STATE_LOADING] = loading;
        // Starts at 1 because the content slot holds no view to add.
        for (int i = 1; i < stateViews.length; i++) {
            stateViews[i].setVisibility(GONE);
            addView(stateViews[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    /** The view of a state other than content. */
    public View getView(int state) {
        // Returns null for content and for any number outside 1 to 3.
        return state > 0 && state < stateViews.length ? stateViews[state] : null;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childState = stateOf(child);
            // For example, setViewState(2) shows only the EmptyView and hides the content, the
            // error view and the progress bar. A state such as 5 matches no child and hides them
            // all.
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    private int stateOf(View child) {
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] == child) {
                return i;
            }
        }
        // Any child added from the layout or later ends up here and is shown only in the content
        // state.
        return VIEW_STATE_CONTENT;
    }
}
