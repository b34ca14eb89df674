// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout whose
// children scroll away, telling its listeners the offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    /** The children's heights above their minimum heights: how far the bar can scroll away. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            range += Math.max(0, getChildAt(i).getHeight() - getChildAt(i).getMinimumHeight());
        }
        return range;
    }

    /** Scrolls the bar by the given offset (0 to -getTotalScrollRange()) and tells the listeners. */
    public void setOffset(int verticalOffset) {
        int offset = Math.max(-getTotalScrollRange(), Math.min(0, verticalOffset));
        setTranslationY(offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
