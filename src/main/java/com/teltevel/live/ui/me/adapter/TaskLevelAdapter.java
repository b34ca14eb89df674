/*
 * RecyclerView adapter for the level timeline. Levels are appended through addData, and each item
 * view gets a fixed width, worked out once from the screen width, in onCreateViewHolder. Binding
 * sets the level label and two states on the icon: activated when the position is at or before
 * getCurrentLevelIndex, and selected when it equals the indicator. updateIndicator moves that
 * highlight and rebinds every row.
 */
package com.teltevel.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.api.model.TaskLevelItem;
import com.teltevel.live.api.model.UpgradeTaskInfo;
import com.teltevel.live.databinding.AdapterItemTaskLevelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The level timeline: one item per level, each 40% of the screen wide. Levels up to the current
 * one are drawn reached; the indicator marks the highlighted one.
 */
public class TaskLevelAdapter extends RecyclerView.Adapter<TaskLevelAdapter.LevelHolder> {
    /**
     * The levels shown; it only grows through addData and is never cleared in this class.
     */
    private final List<TaskLevelItem> mData = new ArrayList<>();
    private final UpgradeTaskInfo mInfo;
    private final int mItemWidth;
    private int mIndicator;

    public TaskLevelAdapter(UpgradeTaskInfo info, int indicatorPosition, int screenWidth) {
        mInfo = info;
        mIndicator = indicatorPosition;
        // The cast truncates toward zero: a 1080-pixel screen gives 432, and 1081 gives 432.4, cut
        // to 432.
        mItemWidth = (int) (screenWidth * 0.4);
    }

    public void addData(List<TaskLevelItem> items) {
        if (items != null) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void updateIndicator(int position) {
        mIndicator = position;
        // Rebinds every row, not only the old and new positions, so each icon's selected state is
        // set again.
        notifyDataSetChanged();
    }

    @Override
    public LevelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItemTaskLevelBinding binding = AdapterItemTaskLevelBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // A fixed width per item means about two and a half items fit across the screen.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(mItemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LevelHolder(binding);
    }

    @Override
    public void onBindViewHolder(LevelHolder holder, int position) {
        TaskLevelItem item = mData.get(position);
        holder.binding.tvLevel.setText("Lv." + item.getLevel());
        // Compares list position with the level index, so mData must be in level order from index
        // 0; with a current index of 2, positions 0, 1 and 2 are drawn as reached.
        holder.binding.levelIcon.setActivated(position <= mInfo.getCurrentLevelIndex());
        holder.binding.levelIcon.setSelected(position == mIndicator);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class LevelHolder extends RecyclerView.ViewHolder {
        final AdapterItemTaskLevelBinding binding;

        LevelHolder(AdapterItemTaskLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
