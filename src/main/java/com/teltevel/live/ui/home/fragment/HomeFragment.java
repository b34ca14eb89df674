package com.teltevel.live.ui.home.fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.databinding.FragmentHomeBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * Home (hot) tab: the recommended anchors; the first time it is shown, a guide tells that a tap on
 * one calls at once.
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

    /** Posted, so that a page the pager shows only while it settles gets no guide. */
    @Override
    protected void onVisible() {
        mBinding.getRoot().post(() -> {
            if (isResumed() && getUserVisibleHint() && !AppPrefs.getInstance().isShowQuickCall()) {
                showQuickCallGuide();
            }
        });
    }

    /** Once gone, the quick-call guide is marked shown and the home shell goes on to its checks. */
    private void showQuickCallGuide() {
        Builder guide = NewbieGuide.with(this);
        guide.setLabel("hot_guide");
        GuidePage page = GuidePage.newInstance();
        page.addHighLight(mBinding.getRoot(), HighLight.Shape.ROUND_RECTANGLE, 0);
        page.setLayoutRes(R.layout.guide_hot_tab);
        guide.addGuidePage(page);
        guide.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                AppPrefs.getInstance().setShowQuickCall(true);
                EventBus.getDefault().post("HOT_GUIDE_FINISH");
            }
        });
        guide.show();
    }
}
