/*
 * One page of a gift grid. refresh fills the page's list, and the inner adapter shows each gift's
 * name, diamond price and image. Tapping a cell makes it the only selected cell, redraws the grid,
 * and reports the page, the view, the gift type as text, the gift and its position. unSelectLast,
 * refreshByType and refreshItem change the stored state and then redraw every cell.
 */
package com.cloud.im.ui.widget.liveroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the live room's gift panel: up to eight gifts in a grid, one of them selected.
 */
public class IMLiveRoomGiftFragment extends Fragment {

    /**
     * Passed back with each click so the listener can tell which page the gift came from.
     */
    private int page;
    private GiftClickListener listener;
    private int giftType;
    /**
     * -1 means nothing is selected, since no position in getView can match it.
     */
    private int selected = -1;
    private final List<IMLiveRoomGiftBean> gifts = new ArrayList<>();
    private final GiftAdapter adapter = new GiftAdapter();

    public static IMLiveRoomGiftFragment newInstance(int page, GiftClickListener listener) {
        IMLiveRoomGiftFragment fragment = new IMLiveRoomGiftFragment();
        fragment.page = page;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        // Four columns, so eight gifts fill two rows.
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The selection is a position on this page only, and it replaces any earlier selection
            // on this page.
            selected = position;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                // The type is sent as decimal text, so type 2 arrives as "2".
                listener.onGiftClick(page, view, String.valueOf(giftType), gifts.get(position), position);
            }
        });
        return grid;
    }

    public void refresh(List<IMLiveRoomGiftBean> list) {
        gifts.clear();
        // Expects a non-null list, because addAll on null throws a NullPointerException. The
        // selected position is kept as it was.
        gifts.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** Keeps the panel's gift type (platform or anchor gifts) for the page. */
    public void refreshByType(int type) {
        giftType = type;
        // The type does not change which gifts are shown; it is only sent with later clicks.
        adapter.notifyDataSetChanged();
    }

    public void unSelectLast() {
        selected = -1;
        adapter.notifyDataSetChanged();
    }

    /** Binds the gift with this id again. */
    public void refreshItem(int itemId) {
        adapter.notifyDataSetChanged();
    }

    private class GiftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given; otherwise it inflates the item layout
            // without attaching it.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.im_live_room_gift_item, parent, false);
            IMLiveRoomGiftBean gift = gifts.get(position);
            ((TextView) view.findViewById(R.id.im_gift_name)).setText(gift.getName());
            ((TextView) view.findViewById(R.id.im_gift_price)).setText(String.valueOf(gift.getDiamond()));
            // Glide loads the image asynchronously. A new request on a reused ImageView replaces
            // the earlier load for that view.
            Glide.with(view.getContext()).load(gift.getImage()).into((ImageView) view.findViewById(R.id.im_gift_image));
            // Set on every bind, so a reused cell loses the highlight of the position it showed
            // before.
            view.setSelected(position == selected);
            return view;
        }
    }
}
