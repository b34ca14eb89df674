/*
 * Builds a vertical list in code: a fixed first row that opens AddQuickReplyActivity and dismisses
 * the dialog, then one row per phrase fetched from the server. The fetch starts in onCreateView on
 * an IO thread and adds rows on the main thread when it answers. onDestroyView disposes it, so no
 * rows are added after the view is gone. create() stores the FragmentManager that show() uses, so
 * a dialog built without create() has a null manager.
 */
package com.teltevel.live.ui.audio.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.ui.me.activity.AddQuickReplyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The user's quick-reply phrases; tapping one hands it to the listener. The first row opens the
 * screen that adds and deletes them.
 */
public class QuickMessageDialog extends DialogFragment {

    /** A tapped phrase and its position. */
    public interface QuickMessageClickListener {
        void onQuickMessageClick(QuickReplyItem item, int position);
    }

    private FragmentManager mManager;
    private QuickMessageClickListener mListener;
    private LinearLayout mList;
    private Disposable mDisposable;

    public static QuickMessageDialog create(FragmentManager manager) {
        QuickMessageDialog dialog = new QuickMessageDialog();
        dialog.mManager = manager;
        return dialog;
    }

    public void show() {
        show(mManager, "QuickMessageDialog");
    }

    public void setQuickMessageClickListener(QuickMessageClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new LinearLayout(inflater.getContext());
        mList.setOrientation(LinearLayout.VERTICAL);
        TextView manage = new TextView(mList.getContext());
        manage.setText(R.string.quick_message_manage);
        manage.setOnClickListener(v -> {
            AddQuickReplyActivity.start(v.getContext());
            dismiss();
        });
        mList.addView(manage);
        // Each request carries a fresh random UUID and the current time in milliseconds. A failure
        // is only printed, which leaves the manage row alone on screen.
        mDisposable = ApiClient.getService().QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // A null data list also leaves only the manage row.
                    if (r.getData() == null) {
                        return;
                    }
                    for (int i = 0; i < r.getData().size(); i++) {
                        QuickReplyItem item = r.getData().get(i);
                        // Copied into a local so each click lambda keeps its own row's index. It
                        // counts from 0 over the phrases and leaves out the manage row, so the
                        // first phrase reports position 0.
                        int position = i;
                        TextView text = new TextView(mList.getContext());
                        text.setText(item.content);
                        text.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onQuickMessageClick(item, position);
                            }
                        });
                        mList.addView(text);
                    }
                }, Throwable::printStackTrace);
        return mList;
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
