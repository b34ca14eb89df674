/*
 * Pages the online anchors into a refreshable list whose header holds a horizontal nation picker.
 * Page 1 is loaded at start, on pull-to-refresh and on a nation tap, while load-more asks for page
 * + 1. Every result lands in onPage, which replaces or appends rows. Requests share one
 * CompositeDisposable, and the EventBus registration lives with the view; onDestroyView releases
 * both.
 */
package com.teltevel.live.ui.anchor.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.NationItem;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.HeaderNationBinding;
import com.teltevel.live.databinding.HotAnchorPlazaTabFragmentBinding;
import com.teltevel.live.ui.anchor.adapter.AnchorPlazaNationAdapter;
import com.teltevel.live.ui.anchor.adapter.AnchorSquareAdapter;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.square.SquareEvent;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.widget.GiftLoadMoreView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Online anchors, filtered by the nation picked in the header, page by page.
 */
public class AnchorOnlineFragment extends BaseFragment<HotAnchorPlazaTabFragmentBinding> {
    /**
     * Means no nation filter; load sends null in its place.
     */
    private static final String GLOBAL = "GLOBAL";
    private static final int PAGE_SIZE = 20;

    /**
     * Unlike dispose, clear leaves the container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private AnchorSquareAdapter mSquareAdapter;
    private AnchorPlazaNationAdapter mNationAdapter;
    private String country = GLOBAL;
    /**
     * Last page that loaded; only onPage moves it. So after pages 1 and 2 loaded, a failed
     * load-more asks for page 3 again.
     */
    private int page = 1;

    public static AnchorOnlineFragment newInstance() {
        return new AnchorOnlineFragment();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.hot_anchor_plaza_tab_fragment;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        // EventBus throws on a second register of the same subscriber, so this relies on the
        // unregister in onDestroyView running before the view is rebuilt.
        EventBus.getDefault().register(this);
        mSquareAdapter = new AnchorSquareAdapter(country);
        mSquareAdapter.setLoadMoreView(new GiftLoadMoreView());
        mSquareAdapter.bindToRecyclerView(mBinding.recycler);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mSquareAdapter.setOnLoadMoreListener(() -> load(page + 1), mBinding.recycler);
        mBinding.refresh.setOnRefreshListener(() -> load(1));

        HeaderNationBinding head = HeaderNationBinding.inflate(getLayoutInflater(), null, false);
        mNationAdapter = new AnchorPlazaNationAdapter();
        mNationAdapter.bindToRecyclerView(head.recyclerNation);
        head.recyclerNation.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mNationAdapter.setOnItemClickListener((adapter, view, position) -> selectNation(mNationAdapter.getItem(position)));
        mSquareAdapter.addHeaderView(head.getRoot());

        loadNations();
        load(1);
    }

    /** The list reloads for the nation; the other plaza pages are told of the change. */
    private void selectNation(NationItem nation) {
        country = nation.getCode();
        // Every chip is redrawn because the previously selected one must lose its mark too.
        mNationAdapter.setClickPosition(country);
        mNationAdapter.notifyDataSetChanged();
        load(1);
        EventBus.getDefault().post("EVENT_NATION_CODE");
    }

    private void loadNations() {
        disposables.add(ApiClient.getService().requestSquareCountry(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a failed or unsuccessful response the header keeps its current nations;
                    // errors are only printed.
                    if (EmptyUtils.isSuccess(response)) {
                        mNationAdapter.setNewData(response.getData());
                    }
                }, Throwable::printStackTrace));
    }

    private void load(int pageIndex) {
        // With GLOBAL the request carries no nation; a picked nation's code is sent unchanged.
        String code = GLOBAL.equals(country) ? null : country;
        disposables.add(ApiClient.getService().getSquareN(1, pageIndex, PAGE_SIZE, code, UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(pageIndex, response), throwable -> onFailed()));
    }

    /** A page shorter than PAGE_SIZE is the last. */
    private void onPage(int pageIndex, ApiResponse<ArrayList<AnchorSquareItem2>> response) {
        mBinding.refresh.setRefreshing(false);
        if (!EmptyUtils.isSuccess(response)) {
            onFailed();
            return;
        }
        page = pageIndex;
        // Missing data counts as an empty page: on page 1 it clears the rows, and because 0 <
        // PAGE_SIZE it also ends paging.
        ArrayList<AnchorSquareItem2> list = response.getData() == null ? new ArrayList<>() : response.getData();
        if (pageIndex == 1) {
            mSquareAdapter.setNewData(list);
        } else {
            mSquareAdapter.addData(list);
        }
        // For example, 20 rows keep load-more open, while 7 rows end it and no further page is
        // requested.
        if (list.size() < PAGE_SIZE) {
            mSquareAdapter.loadMoreEnd();
        } else {
            mSquareAdapter.loadMoreComplete();
        }
    }

    private void onFailed() {
        mBinding.refresh.setRefreshing(false);
        // Failed refreshes and failed load-mores both put the footer into its failed state.
        mSquareAdapter.loadMoreFail();
        ToastUtils.show(1000);
    }

    /** A hi sent from a row of this list: the row turns to its greeted state. */
    @Subscribe
    public void onEvent(SquareEvent event) {
        // Only the pager page on screen has the visible hint, so a hidden instance ignores the
        // event.
        if (!getUserVisibleHint()) {
            return;
        }
        AnchorSquareItem2 item = mSquareAdapter.getItem(event.getPosition());
        // The uid check keeps a stale position from marking the wrong anchor, for example after a
        // refresh reordered the rows.
        if (item != null && item.getUid() == event.getUid()) {
            item.setHiState(1);
            // The event position indexes the data, but notifyItemChanged takes adapter positions,
            // which count the header: with one header, data row 3 is item 4.
            mSquareAdapter.notifyItemChanged(event.getPosition() + mSquareAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Drops pending requests so no callback touches mBinding after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
