/*
 * create keeps the fragment manager, the target user, the request flag and the scene (converted
 * from an int with GiftScene.valueOf) in fields. onCreateView returns an empty vertical list at
 * once and fills it when requestGiftAllList answers on the main thread, one text row per gift
 * showing its name and diamond value. A tap either sends an IM gift-request message to the user or
 * hands the gift to GiftSender, and in every case it dismisses the panel. The request's
 * subscription is disposed in onDestroyView.
 */
package com.teltevel.live.zego.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.manager.GiftSender;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The gift panel of a call: the gift list; a tap sends the gift to the peer, or with isRequest
 * asks the peer to send it.
 */
public class GiftUnRechargeDialog extends DialogFragment {
    private FragmentManager manager;
    private UserInfo user;
    private boolean isRequest;
    private GiftScene scene;
    private Disposable disposable;

    public static GiftUnRechargeDialog create(FragmentManager manager, UserInfo user, boolean isRequest, int scene) {
        GiftUnRechargeDialog dialog = new GiftUnRechargeDialog();
        dialog.manager = manager;
        dialog.user = user;
        dialog.isRequest = isRequest;
        dialog.scene = GiftScene.valueOf(scene);
        return dialog;
    }

    public void show() {
        show(manager, "GiftUnRechargeDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        disposable = ApiClient.getService().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // A missing data block or gift list leaves the panel empty. A failed request
                    // is only printed.
                    if (r.getData() == null || r.getData().getGiftList() == null) {
                        return;
                    }
                    for (IMGiftBean gift : r.getData().getGiftList()) {
                        TextView item = new TextView(list.getContext());
                        item.setText(gift.getName() + " " + gift.getDiamond());
                        // The lambda captures this loop's gift, so each row acts on its own item.
                        item.setOnClickListener(v -> onGiftClick(gift));
                        list.addView(item);
                    }
                }, Throwable::printStackTrace);
        return list;
    }

    private void onGiftClick(IMGiftBean gift) {
        // If either the user or the scene is missing, there is nothing to address, so the panel
        // just closes.
        if (user == null || scene == null) {
            dismiss();
            return;
        }
        if (isRequest) {
            ImManager.getInstance().sendMessage(ChatMessageBuilder.create(user.getUserId()).giftRequest(gift, scene)
                    .toMessage(), user, false);
        } else {
            GiftSender sender = GiftSender.create(getActivity(), this, null, user.getUserId(), user, gift, scene);
            // A null sender means nothing is sent; the panel still closes below.
            if (sender != null) {
                sender.send();
            }
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late answer from adding rows to a view that is gone. disposable is
        // null only if onCreateView never ran.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
