package com.teltevel.live.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.teltevel.live.R;

/**
 * The lists' load-more row: a spinner while loading, a retry text on failure, an end text.
 */
public class GiftLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_shared;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
