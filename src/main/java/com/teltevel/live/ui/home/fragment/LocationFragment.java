/*
 * Nearby tab built on AnchorListFragment. request() calls the square endpoint with first argument
 * 1 and the country of the profile that AppPrefs holds. A tap on a row records "user_location" as
 * the source of the call.
 */
package com.teltevel.live.ui.home.fragment;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.FragmentLocationBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Nearby tab: the anchors of the user's country.
 */
public class LocationFragment extends AnchorListFragment<FragmentLocationBinding> {

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_location;
    }

    @Override
    protected Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request() {
        // The country is read from the stored profile on each request, so it reflects the last
        // profile saved, such as the one LoginActivity saves after sign-in.
        return ApiClient.getService().getSquareN(1, 1, 20, AppPrefs.getInstance().getUserInfo().getCountry(), UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    protected String getSource() {
        return "user_location";
    }
}
