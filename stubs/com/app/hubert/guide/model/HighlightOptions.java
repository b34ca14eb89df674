// Stand-in for com.app.hubert.guide.model.HighlightOptions: what a tap on a highlight does.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    final View.OnClickListener onClickListener;

    HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {
        private View.OnClickListener mOnClickListener;

        public Builder setOnClickListener(View.OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        /**
         * The options built here hold only the click listener, fewer than the library's Builder
         * can set.
         */
        public HighlightOptions build() {
            return new HighlightOptions(mOnClickListener);
        }
    }
}
