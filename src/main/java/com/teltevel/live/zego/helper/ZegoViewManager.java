package com.teltevel.live.zego.helper;

import com.teltevel.live.zego.ZegoStreamView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream views of the running call and how they scale their video.
 */
public class ZegoViewManager {
    /** Fills the view, cropping the video. */
    public static final int VIEW_MODE_ASPECT_FILL = 1;
    private static final ZegoViewManager INSTANCE = new ZegoViewManager();
    private final List<ZegoStreamView> views = new ArrayList<>();

    public static ZegoViewManager getInstance() {
        return INSTANCE;
    }

    public int getViewMode() {
        return VIEW_MODE_ASPECT_FILL;
    }

    public void setViews(List<ZegoStreamView> list) {
        views.clear();
        views.addAll(list);
    }

}
