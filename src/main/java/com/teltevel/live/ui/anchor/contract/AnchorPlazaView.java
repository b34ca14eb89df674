package com.teltevel.live.ui.anchor.contract;

import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.MvpView;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;

import java.util.ArrayList;

/**
 * A paged plaza list, told of each page and of the request's states.
 */
public interface AnchorPlazaView extends MvpView {
    void loadRequestStarted();

    void loadRequestCompleted();

    void showErrorNetwork();

    void showLoadingError();

    /** The first page after a refresh. */
    void showRefresh(ApiResponse<ArrayList<AnchorSquareItem>> response);

    /** A later page. */
    void showLoadMore(ApiResponse<ArrayList<AnchorSquareItem>> response);
}
