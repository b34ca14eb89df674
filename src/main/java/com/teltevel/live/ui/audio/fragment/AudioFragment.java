/*
 * Shows the voice-room feed in a RecyclerView, one RoomAdapter row per room. Each time
 * BaseFragment reports the tab visible, loadRooms asks the server for the feed and drops any
 * request still in flight. onRooms then swaps in the new list and toggles the empty text. A row
 * tap opens AudioRoomActivity with that room's id.
 */
package com.teltevel.live.ui.audio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.AudioFragmentList;
import com.teltevel.live.api.model.RoomInfo;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.databinding.AudioFragmentBinding;
import com.teltevel.live.ui.audio.AudioRoomActivity;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home's voice-room tab: the rooms of the voice-room feed, reloaded whenever the tab shows; a
 * tap opens the room.
 */
public class AudioFragment extends BaseFragment<AudioFragmentBinding> {

    /**
     * Passed in every feed request. Rows come from one answer at a time; nothing here appends
     * further answers.
     */
    private static final int PAGE_SIZE = 20;
    private RoomAdapter adapter;
    private Disposable disposable;

    @Override
    protected int getContentViewID() {
        return R.layout.audio_fragment;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        adapter = new RoomAdapter();
        mBinding.rvAudioRooms.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvAudioRooms.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                AudioRoomActivity.start(getActivity(), adapter.getItem(position).getId()));
    }

    @Override
    protected void onVisible() {
        loadRooms();
    }

    private void loadRooms() {
        // Disposing the earlier request first keeps an older, slower answer from landing after a
        // newer one when the tab shows again quickly.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = ApiClient.getService().getAudioFragmentList(0, "", 1, PAGE_SIZE,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRooms, Throwable::printStackTrace);
    }

    private void onRooms(ApiResponse<AudioFragmentList> response) {
        // A null mBinding means the view is already gone. Any code other than 200, or absent data,
        // keeps the current rows and empty-text state as they are.
        if (mBinding == null || response.getCode() != 200 || response.getData() == null) {
            return;
        }
        ArrayList<RoomInfo> rooms = response.getData().getList();
        // A null list becomes an empty one, so setNewData clears the rows and the empty text below
        // turns visible.
        adapter.setNewData(rooms == null ? new ArrayList<>() : rooms);
        mBinding.tvAudioEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Keeps an answer from reaching onRooms after the view is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    /** One row per room: its name and topic. */
    private static class RoomAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

        RoomAdapter() {
            super(R.layout.item_audio_adapter_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomInfo item) {
            ((TextView) helper.itemView.findViewById(R.id.tv_room_name)).setText(item.getName());
            ((TextView) helper.itemView.findViewById(R.id.tv_room_topic)).setText(item.getTopicName());
        }
    }
}
