/*
 * Base for the home tabs that list anchors. Each subclass supplies an endpoint and an analytics
 * source. The base subscribes once when the views are set up and rebuilds the root LinearLayout
 * with one text row per anchor. A tap on a row sets ChatOpenEvent.source and posts a ChatOpenEvent
 * asking for a video call. The request is disposed with the view.
 */
package com.teltevel.live.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.utils.DisposableUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A home tab listing anchors from its endpoint; a tap on one asks the home shell for a video call.
 */
public abstract class AnchorListFragment<DB extends ViewDataBinding> extends BaseFragment<DB> {
    /**
     * The one list request in flight, held so onDestroyView can end it.
     */
    private Disposable disposable;

    /** The tab's list request. */
    protected abstract Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> request();

    /** Where a call from this tab comes from, for analytics. */
    protected abstract String getSource();

    @Override
    protected void initViewsAndData(View rootView) {
        // The network call runs on the IO thread and results arrive on the main thread, where the
        // views are built. A failure only prints its stack trace and leaves the rows as they were.
        disposable = request()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showList, Throwable::printStackTrace);
    }

    private void showList(ApiResponse<ArrayList<AnchorSquareItem2>> result) {
        // A null body, or a layout whose root is not a LinearLayout, leaves the view untouched.
        if (result.getData() == null || !(mBinding.getRoot() instanceof LinearLayout)) {
            return;
        }
        LinearLayout list = (LinearLayout) mBinding.getRoot();
        list.removeAllViews();
        for (AnchorSquareItem2 item : result.getData()) {
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            row.setText(item.getName() + ", " + item.getAge() + "  " + item.getNation());
            row.setOnClickListener(v -> {
                UserInfo user = ChatIdHelper.getChatId(item);
                // The static source is set before the event is posted, so a receiver reading it
                // sees this tab. The event itself carries the default source code 0 and call type
                // 2, which ChatOpenEvent documents as video.
                ChatOpenEvent.source = getSource();
                EventBus.getDefault().post(new ChatOpenEvent(item.getUid(), 2, user));
            });
            list.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the list request together with the view, so a late response does not reach
        // showList.
        DisposableUtils.dispose(disposable);
        super.onDestroyView();
    }
}
