// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: item views in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        // Reverse layout is only stored, since the RecyclerView here lays items out forward
        // regardless.
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isVisible(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isVisible(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        // This stub counts a partly shown item, where the library needs the whole item in view.
        return findFirstVisibleItemPosition();
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findLastVisibleItemPosition();
    }

    private boolean isVisible(int position) {
        View child = mRecyclerView.getChildAt(position);
        Rect visible = new Rect(mRecyclerView.getScrollX(), mRecyclerView.getScrollY(),
                mRecyclerView.getScrollX() + mRecyclerView.getWidth(),
                mRecyclerView.getScrollY() + mRecyclerView.getHeight());
        return visible.intersects(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    }
}
