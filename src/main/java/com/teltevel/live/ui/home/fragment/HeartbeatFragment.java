/*
 * Party tab built on AnchorListFragment. Its request() is the bonus-list endpoint, run when the
 * views are set up. A tap on a listed anchor records "user_heartbeat" as the source before asking
 * for a video call.
 */
package com.teltevel.live.ui.home.fragment;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.FragmentHeartBeatBinding;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Party tab: the anchors of the bonus list.
 */
public class HeartbeatFragment extends AnchorListFragment<FragmentHeartBeatBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_heart_beat;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        return ApiClient.getService().getBonus(1, 20, null, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "user_heartbeat";
    }
}
