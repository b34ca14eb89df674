/*
 * Live tab built on AnchorListFragment. The base class runs request() when the views are built and
 * lists the anchors returned. It records "live" as the source of any call started from a row.
 */
package com.teltevel.live.ui.godgril;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.LiveFragmentBinding;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.home.fragment.AnchorListFragment;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Live tab: the anchors online now.
 */
public class LiveFragment extends AnchorListFragment<LiveFragmentBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.live_fragment;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        // The same call as the home and nearby tabs except for its first argument: 3 here, 0 for
        // home and 1 for nearby. No country is passed.
        return ApiClient.getService().getSquareN(3, 1, 20, null, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "live";
    }
}
