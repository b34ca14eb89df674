/*
 * Shows the signed-in user's live-room records for a time range. A header shows the total duration
 * and gift count, and below it is a paged list that loads twenty rows per request. The range
 * starts as the last seven days and can be changed with two date pickers. The search button,
 * pull-to-refresh and the adapter's load-more all go through fetchPusherList, which picks the page
 * and, for page one, also reloads the header. Each request keeps its Disposable in a field, so a
 * new call cancels the previous one of the same kind, and onDestroy cancels both.
 */
package com.teltevel.live.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.CoinSummary;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.CoinDataLiveFragmentBinding;
import com.teltevel.live.databinding.CoinDataLiveHeaderBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.activity.CoinDateActivity;
import com.teltevel.live.ui.me.adapter.CoinDateAdapter;
import com.teltevel.live.ui.me.bean.WalletList;
import com.teltevel.live.ui.me.dialog.DateFormatUtil;
import com.teltevel.live.ui.me.dialog.DatePickerDialog;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.GiftLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class LiveDetailFragment extends BaseFragment<CoinDataLiveFragmentBinding> {

    /**
     * Pending list request; each requestCoinList call disposes it and replaces it.
     */
    private Disposable listDisposable;
    private Disposable summaryDisposable;

    /**
     * 1-based page last requested. fetchPusherList advances it before a load-more request, and
     * onCoinListError steps it back, so a failed page is asked for again on the next load-more.
     */
    private int currentPage = 1;

    /**
     * Range bounds in epoch milliseconds, sent with both the summary and the list request; changed
     * only by initViewsAndData and the two date pickers.
     */
    private long startTime, endTime;

    /**
     * Header row kept in the adapter; it shows "--" until requestCoinData fills it.
     */
    private CoinDataLiveHeaderBinding headerBinding;

    private CoinDateAdapter coinDateAdapter;

    private DatePickerDialog datePickerDialog;

    /**
     * The "day" argument from newInstance; stays null when the fragment has no arguments.
     */
    private String mDay;

    private void loadMore() {
        fetchPusherList(false, mDay);
    }

    private void refresh() {
        fetchPusherList(true, mDay);
    }

    /**
     * Updates only the start label and bound; the end keeps its current value.
     */
    private void onStartDateSelected(Date date) {
        mBinding.includeSearch.timeStart.setText(DateFormatUtil.formatDate(date));
        startTime = date.getTime();
    }

    /**
     * A refresh, or any call while the list is empty, restarts at page 1 and also reloads the
     * header summary; otherwise the next page is requested. Example: after pages 1 and 2 have
     * loaded, load-more asks for page 3, and if that fails currentPage drops back to 2.
     */
    private void fetchPusherList(boolean isFirstPage, String day) {
        if (isFirstPage || coinDateAdapter.getData().size() == 0) {
            currentPage = 1;
            requestCoinData();
        } else {
            currentPage += 1;
        }
        requestCoinList(currentPage, 20, isFirstPage, day);
    }

    /**
     * A new dialog is built on every tap, created with the current start value.
     */
    private void showStartDatePicker(View view) {
        datePickerDialog = new DatePickerDialog(startTime);
        datePickerDialog.setDateSelectedListener(this::onStartDateSelected);
        datePickerDialog.show(getChildFragmentManager());
    }

    private void onEndDateSelected(Date date) {
        long endDateTs = date.getTime();
        // the end date may not be before the start date
        if (endDateTs > startTime) {
            mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatDate(date));
            endTime = endDateTs;
        } else {
            // An equal or earlier pick falls back to the start, so the range never runs backwards;
            // the label is then formatted from the stored start timestamp.
            mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatTimestamp(startTime));
            endTime = startTime;
        }
    }

    /**
     * Load-more from the adapter and pull-to-refresh both end up in fetchPusherList. The header is
     * inflated with no parent and added as the adapter's header view, so it scrolls with the rows.
     */
    private void initRV() {
        coinDateAdapter = new CoinDateAdapter();
        coinDateAdapter.setEnableLoadMore(true);
        coinDateAdapter.setLoadMoreView(new GiftLoadMoreView());
        mBinding.recycleView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        mBinding.recycleView.setAdapter(coinDateAdapter);
        coinDateAdapter.setOnLoadMoreListener(this::loadMore, mBinding.recycleView);
        mBinding.refresh.setOnRefreshListener(this::refresh);

        headerBinding = CoinDataLiveHeaderBinding.inflate(getLayoutInflater(), null, false);
        headerBinding.time.setText("--");
        headerBinding.gift.setText("--");
        coinDateAdapter.addHeaderView(headerBinding.getRoot());
    }

    private void showEndDatePicker(View view) {
        datePickerDialog = new DatePickerDialog(endTime);
        datePickerDialog.setDateSelectedListener(this::onEndDateSelected);
        datePickerDialog.show(getChildFragmentManager());
    }

    /**
     * Re-runs page one with the current range; requestCoinList hides the overlay on success, on
     * failure and when there is no network.
     */
    private void onSearchClick(View view) {
        showLoading();
        fetchPusherList(true, mDay);
    }

    /**
     * The day goes into the arguments Bundle, which the fragment keeps when it is re-created, and
     * initViewsAndData reads it back.
     */
    public static LiveDetailFragment newInstance(String day) {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle args = new Bundle();
        args.putString("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A summary failure only releases the request; the header keeps its earlier text, or "--".
     */
    private void onCoinDataError(Throwable throwable) throws Exception {
        DisposableUtils.dispose(summaryDisposable);
    }

    /**
     * Steps back the page advanced by fetchPusherList so the same page is retried, stops both
     * spinners and switches multiView to state 1.
     */
    private void onCoinListError(Throwable throwable) throws Exception {
        if (currentPage > 1) currentPage--;
        loadRequestCompleted();
        mBinding.multiView.setViewState(1);
        DisposableUtils.dispose(listDisposable);
        hideLoading();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.coin_data_live_fragment;
    }

    @Override
    protected void initViewsAndData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDay = bundle.getString("day");
        }
        initRV();
        // Default range is now minus 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
        endTime = System.currentTimeMillis();
        startTime = endTime - 7 * 24 * 60 * 60 * 1000L;
        mBinding.includeSearch.timeStart.setText(DateFormatUtil.formatTimestamp(startTime));
        mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatTimestamp(endTime));
        mBinding.includeSearch.timeStart.setOnClickListener(this::showStartDatePicker);
        mBinding.includeSearch.timeEnd.setOnClickListener(this::showEndDatePicker);
        mBinding.includeSearch.tvSearch.setOnClickListener(this::onSearchClick);
        // State 3 is set before the first fetch; requestCoinList later sets 0 or 2, and
        // onCoinListError sets 1.
        mBinding.multiView.setViewState(3);
        fetchPusherList(true, mDay);
    }

    /**
     * Stops the pull-to-refresh spinner and ends the adapter's current load-more round so it can
     * fire again; the null check covers a call before initRV.
     */
    public void loadRequestCompleted() {
        mBinding.refresh.setRefreshing(false);
        if (coinDateAdapter != null) {
            coinDateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both requests stops their callbacks from reaching the views after the fragment
        // is destroyed.
        DisposableUtils.dispose(listDisposable);
        DisposableUtils.dispose(summaryDisposable);
    }

    /**
     * Loads the header totals for the current range. Any earlier summary request is cancelled
     * first. With no network it only ends the spinners and leaves the header as it is.
     */
    public void requestCoinData() {
        if (EmptyUtils.isNotEmpty(summaryDisposable)) {
            DisposableUtils.dispose(summaryDisposable);
        }

        if (!ApiClient.isNetworkAvailable(getActivity())) {
            loadRequestCompleted();
            return;
        }
        // Every call sends a fresh random id and the current time together with the query.
        final String uuid = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        summaryDisposable = ApiClient.getService()
                .getLiveRoomRecordData(AppPrefs.getInstance().getUserInfo().getUserId(), startTime, endTime, uuid, timestamp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (EmptyUtils.isNotEmpty(r)) {
                        if (EmptyUtils.isNotEmpty(r.getData()) && headerBinding != null) {
                            CoinSummary summary = r.getData();
                            headerBinding.getRoot().setVisibility(View.VISIBLE);
                            // Splits the duration into hours, minutes and seconds. Example:
                            // 3,725,000 ms gives 3725 s, then 62 min, shown as 01:02:05. Hours do
                            // not wrap at 24, so 360,000,000 ms prints as 100:00:00.
                            long durationSeconds = summary.getDurationMillis() / 1000;
                            long durationMinutes = durationSeconds / 60;
                            long hours = durationMinutes / 60;
                            long minutes = durationMinutes % 60;
                            long seconds = durationSeconds % 60;
                            // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
                            headerBinding.time.setText(String.format(Locale.ENGLISH,
                                    "%02d:%02d:%02d", hours, minutes, seconds));
                            headerBinding.gift.setText(String.valueOf(summary.getGiftTotal()));
                        }
                    }
                    DisposableUtils.dispose(summaryDisposable);
                }, this::onCoinDataError);

    }


    /**
     * Loads one page of records for the range, cancelling any earlier list request. Page one
     * replaces the rows and later pages are appended.
     */
    public void requestCoinList(int page, int pageSize, boolean isFirstPage, String day) {
        if (EmptyUtils.isNotEmpty(listDisposable)) {
            DisposableUtils.dispose(listDisposable);
        }

        // Without network both the spinners and the overlay are cleared, so the screen is not left
        // loading.
        if (!ApiClient.isNetworkAvailable(getActivity())) {
            loadRequestCompleted();
            hideLoading();
            return;
        }
        final String uuid = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        listDisposable = ApiClient.getService()
                .getLiveRoomRecordList(AppPrefs.getInstance().getUserInfo().getUserId(), startTime, endTime, page, pageSize, uuid, timestamp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (EmptyUtils.isNotEmpty(r)) {
                        // Completes first, so an empty page's end of paging is not undone.
                        loadRequestCompleted();
                        if (isFirstPage) {
                            // A null or empty first page switches to state 2 without changing the
                            // adapter.
                            if (EmptyUtils.isListEmpty(r.getData())) {
                                mBinding.multiView.setViewState(2);
                            } else {
                                showRefresh(r);
                                mBinding.multiView.setViewState(0);
                            }
                        } else {
                            showLoadMore(r);
                            mBinding.multiView.setViewState(0);
                        }
                    }
                    // Runs even when the response is null, so the overlay clears once any reply
                    // arrives.
                    DisposableUtils.dispose(listDisposable);
                    hideLoading();
                }, this::onCoinListError);
    }

    public void showLoadMore(ApiResponse<ArrayList<WalletList>> response) {
        ArrayList<WalletList> data = response.getData();
        // Null or empty data on a later page is taken as the end of paging, and loadMoreEnd marks
        // it in the adapter.
        if (data != null && data.size() > 0) {
            coinDateAdapter.addData(data);
        } else {
            coinDateAdapter.loadMoreEnd();
        }
    }

    public void showLoading() {
        // Only CoinDateActivity has this overlay; under any other host the call does nothing.
        if (getActivity() instanceof CoinDateActivity) {
            ((CoinDateActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof CoinDateActivity) {
            ((CoinDateActivity) getActivity()).hideLoading();
        }
    }

    public void showRefresh(ApiResponse<ArrayList<WalletList>> response) {
        // Replaces all rows and scrolls to the top, so a new search is seen from its first record.
        coinDateAdapter.setNewData(response.getData());
        mBinding.recycleView.scrollToPosition(0);
    }
}
