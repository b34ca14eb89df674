/*
 * Keeps its own copy of a list of counts and shows each count as a centred text row in a
 * list-style widget. setItems replaces the whole list and redraws, and getView reuses a recycled
 * row only when that row is a TextView.
 */
package com.cloud.im.ui.widget.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The counts offered in the gift panel's count popup, one row each.
 */
public class GiftNumAdapter extends BaseAdapter {

    private final Context context;
    /**
     * setItems copies into this list, so later changes to the caller's list do not show until
     * setItems runs again.
     */
    private final List<Integer> items = new ArrayList<>();

    public GiftNumAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Integer> nums) {
        items.clear();
        // A null list leaves the adapter empty, so getCount returns zero.
        if (nums != null) {
            items.addAll(nums);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is dropped and a new one is made instead.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the row height changes with screen density.
        view.setPadding(0, 12, 0, 12);
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
