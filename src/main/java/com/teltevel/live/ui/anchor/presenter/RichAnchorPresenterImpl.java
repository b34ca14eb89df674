/*
 * Fetches one page of rich users for an AnchorPlazaView and reports it through the view's
 * callbacks. requestPage cancels the previous request, reports a network error at once when
 * offline, and otherwise subscribes on the IO scheduler. onPage and onPageFailed run on the main
 * thread. Every view call is skipped while no view is attached.
 */
package com.teltevel.live.ui.anchor.presenter;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BasePresenter;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.base.helper.utils.NetworkUtils;
import com.teltevel.live.ui.anchor.contract.AnchorPlazaPresenter;
import com.teltevel.live.ui.anchor.contract.AnchorPlazaView;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;
import com.teltevel.live.utils.DisposableUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of the rich users' list (ServerService.richList).
 */
public class RichAnchorPresenterImpl extends BasePresenter<AnchorPlazaView> implements AnchorPlazaPresenter {
    /**
     * Only the latest request is held; disposing it first keeps a stale page from reaching the
     * view.
     */
    private Disposable disposable;

    @Override
    public void requestPage(int page, int pageSize, boolean isRefresh) {
        DisposableUtils.dispose(disposable);
        // The offline check needs the view's context, so with no view attached the request goes
        // ahead unchecked.
        if (EmptyUtils.isNotEmpty(mView) && !NetworkUtils.isNetworkAvailable(getViewContext())) {
            mView.loadRequestCompleted();
            mView.showErrorNetwork();
            return;
        }
        disposable = ApiClient.getService()
                .richList(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    // loadRequestStarted fires once the subscription is made, before any response
                    // arrives.
                    if (EmptyUtils.isNotEmpty(mView)) {
                        mView.loadRequestStarted();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(response, isRefresh), this::onPageFailed);
    }

    /**
     * The view's states follow the list it then shows, so completion comes before an error. A later
     * page comes after completion, which would otherwise undo the end of paging an empty page sets.
     */
    private void onPage(ApiResponse<ArrayList<AnchorSquareItem>> response, boolean isRefresh) {
        if (EmptyUtils.isEmpty(mView)) {
            return;
        }
        // An unsuccessful response counts as a loading error, whereas a thrown error is reported
        // by onPageFailed as a network error.
        if (!EmptyUtils.isSuccess(response)) {
            mView.loadRequestCompleted();
            mView.showLoadingError();
            return;
        }
        if (isRefresh) {
            mView.showRefresh(response);
            mView.loadRequestCompleted();
        } else {
            mView.loadRequestCompleted();
            mView.showLoadMore(response);
        }
    }

    private void onPageFailed(Throwable throwable) {
        if (EmptyUtils.isNotEmpty(mView)) {
            mView.loadRequestCompleted();
            mView.showErrorNetwork();
        }
    }
}
