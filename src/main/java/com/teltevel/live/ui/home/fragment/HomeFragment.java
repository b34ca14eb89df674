package com.teltevel.live.ui.home.fragment;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.FragmentHomeBinding;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Home tab: the recommended anchors.
 */
public class HomeFragment extends AnchorListFragment<FragmentHomeBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_home;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        return ApiClient.getService().getSquareN(0, 1, 20, null, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "user_home";
    }
}
