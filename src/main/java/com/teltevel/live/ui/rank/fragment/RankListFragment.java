/*
 * Shows one rank list chosen by two arguments: the kind (charmers or heroes) and weekly. Together
 * they pick the layout, the adapter and which of four server calls is made. Pages of PAGE_SIZE
 * items load through load(pageIndex): the first load and pull to refresh ask for page 1, load-more
 * asks for page + 1, and only one request is live at a time. A good reply replaces or extends the
 * data; a failure shows a toast and marks load-more failed. Hi events from EventBus mark the
 * matching row as greeted.
 */
package com.teltevel.live.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.network.interception.ServerService;
import com.teltevel.live.ui.rank.adapter.RankAdapter;
import com.teltevel.live.ui.rank.adapter.RankHreosAdapter;
import com.teltevel.live.ui.rank.bean.RankModel;
import com.teltevel.live.ui.rank.event.RankSayHiEvent;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.widget.GiftLoadMoreView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A daily or weekly rank list, page by page: charmers in RankAdapter, heroes in RankHreosAdapter.
 */
public class RankListFragment extends BaseFragment<ViewDataBinding> {
    private static final String ARG_KIND = "kind";
    private static final String ARG_WEEKLY = "weekly";
    /**
     * Items requested per page; it is also the threshold for detecting the last page.
     */
    private static final int PAGE_SIZE = 20;

    private BaseQuickAdapter<RankModel.RankItem, ?> adapter;
    private SwipeRefreshLayout refresh;
    private Disposable disposable;
    /**
     * Last page shown successfully; a failed load leaves it unchanged, so the next load-more
     * retries the same page.
     */
    private int page = 1;

    public static RankListFragment newInstance(int kind, boolean weekly) {
        Bundle args = new Bundle();
        args.putInt(ARG_KIND, kind);
        args.putBoolean(ARG_WEEKLY, weekly);
        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments each time, so it works before and after views are created but needs
     * newInstance to have set them.
     */
    private boolean isCharmers() {
        return getArguments().getInt(ARG_KIND) == RankTabFragment.CHARMERS;
    }

    private boolean isWeekly() {
        return getArguments().getBoolean(ARG_WEEKLY);
    }

    @Override
    protected int getContentViewID() {
        if (isCharmers()) {
            return isWeekly() ? R.layout.charmers_weekly_fragment : R.layout.charmers_daily_fragment;
        }
        return isWeekly() ? R.layout.heros_weekly_fragment : R.layout.heros_daily_framgment;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        // Registration here pairs with unregister in onDestroyView, so events reach the list only
        // while its view exists.
        EventBus.getDefault().register(this);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        refresh = rootView.findViewById(R.id.refresh);
        // Both adapters hold RankItem, so the rest of the class handles them alike.
        adapter = isCharmers() ? new RankAdapter() : new RankHreosAdapter();
        adapter.setLoadMoreView(new GiftLoadMoreView());
        adapter.bindToRecyclerView(recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // page is read when load-more fires, so it asks for the page after the last one shown.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recycler);
        refresh.setOnRefreshListener(() -> load(1));
        load(1);
    }

    private void load(int pageIndex) {
        // Disposing the previous request means a refresh cancels a running load-more, and the
        // reverse, so an old reply can't overwrite newer data.
        DisposableUtils.dispose(disposable);
        ServerService service = ApiClient.getService();
        String nonce = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        Observable<ApiResponse<RankModel>> request;
        if (isCharmers()) {
            request = isWeekly() ? service.getCharmersWeekly(pageIndex, PAGE_SIZE, nonce, now)
                    : service.getCharmersDaily(pageIndex, PAGE_SIZE, nonce, now);
        } else {
            request = isWeekly() ? service.getHerosWeekly(pageIndex, PAGE_SIZE, nonce, now)
                    : service.getHerosDaily(pageIndex, PAGE_SIZE, nonce, now);
        }
        // pageIndex is captured per request, so onPage knows whether to replace or append.
        disposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(pageIndex, response), throwable -> onFailed());
    }

    /** A page shorter than PAGE_SIZE is the last. */
    private void onPage(int pageIndex, ApiResponse<RankModel> response) {
        // The spinner stops on any reply, good or bad.
        refresh.setRefreshing(false);
        // EmptyUtils.isSuccess decides; a reply it rejects is handled like a network failure, and
        // page stays as it was.
        if (!EmptyUtils.isSuccess(response)) {
            onFailed();
            return;
        }
        page = pageIndex;
        // Null data or a null list counts as empty, so an empty page 1 clears the list and ends
        // load-more.
        ArrayList<RankModel.RankItem> list = response.getData() == null || response.getData().getList() == null
                ? new ArrayList<>() : response.getData().getList();
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // With PAGE_SIZE 20, a page of 20 allows another load-more, while a page of 7 (or 0) ends
        // it. A list of exactly 40 therefore makes one more request, which comes back empty.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void onFailed() {
        refresh.setRefreshing(false);
        // loadMoreFail is called for a failed page-1 load as well as for a failed later page.
        adapter.loadMoreFail();
        ToastUtils.show(1000);
    }

    /** A hi sent from a row of this list: the row turns to its greeted state. */
    @Subscribe
    public void onEvent(RankSayHiEvent event) {
        // Every registered list receives each event. The uid check keeps a list, or a list
        // refreshed since the hi, from marking a different user who sits at that position. The
        // null check covers a position that is no longer in the data.
        RankModel.RankItem item = adapter.getItem(event.getPosition());
        if (item != null && item.getUid() == event.getUid()) {
            item.setSayHiStatus(1);
            adapter.notifyItemChanged(event.getPosition());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        DisposableUtils.dispose(disposable);
        super.onDestroyView();
    }
}
