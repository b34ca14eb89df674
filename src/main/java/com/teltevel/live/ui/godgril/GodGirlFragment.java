/*
 * Fills the shared anchor-list tab from the goddess-wall endpoint. AnchorListFragment calls
 * request() once when the views are set up and shows each returned anchor as a row. A tap on a row
 * records "user_god_girl" as the source of the call.
 */
package com.teltevel.live.ui.godgril;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.GodGrilListFragmentBinding;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.home.fragment.AnchorListFragment;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Goddess tab: the goddess wall.
 */
public class GodGirlFragment extends AnchorListFragment<GodGrilListFragmentBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.god_gril_list_fragment;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        // Each request carries a new random UUID and the current time.
        return ApiClient.getService().getGodGirlList(1, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "user_god_girl";
    }
}
