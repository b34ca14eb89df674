/*
 * Fills the shared AnchorListFragment with the square feed. request supplies the call that the
 * base list runs, and getSource names the list as user_square.
 */
package com.teltevel.live.ui.square;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.FragmentSquareBinding;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.home.fragment.AnchorListFragment;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Square tab (operators): the online anchors.
 */
public class SquareFragment extends AnchorListFragment<FragmentSquareBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_square;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        // A new nonce and timestamp are taken each time request is called, so each reload sends
        // fresh values.
        return ApiClient.getService().getSquareN(2, 1, 20, null, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "user_square";
    }
}
