// Stand-in for com.app.hubert.guide.core.Controller: shows a guide's first page as a dimmed
// overlay over the activity's content and removes it; counts the shows per label.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private final Builder mBuilder;
    private FrameLayout mOverlay;

    Controller(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mBuilder.activity == null || mBuilder.pages.isEmpty() || mOverlay != null) {
            return;
        }
        SharedPreferences sp = mBuilder.activity.getSharedPreferences("NewbieGuide", 0);
        int shown = sp.getInt(mBuilder.label, 0);
        if (!mBuilder.alwaysShow && shown >= mBuilder.showCounts) {
            return;
        }
        sp.edit().putInt(mBuilder.label, shown + 1).apply();
        // Only the first page is ever shown, where the library steps through the pages in order.
        GuidePage page = mBuilder.pages.get(0);
        mOverlay = new FrameLayout(mBuilder.activity);
        // The whole window is dimmed with no hole over the highlighted views, unlike the library,
        // which cuts out each highlight.
        mOverlay.setBackgroundColor(Color.argb(0xb2, 0, 0, 0));
        mOverlay.setClickable(true);
        if (page.isEverywhereCancelable()) {
            mOverlay.setOnClickListener(v -> remove());
        }
        LayoutInflater inflater = LayoutInflater.from(mBuilder.activity);
        for (int layout : page.getGuideLayouts()) {
            View view = inflater.inflate(layout, mOverlay, false);
            mOverlay.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        for (int id : page.getClickToDismissIds()) {
            View v = mOverlay.findViewById(id);
            if (v != null) {
                v.setOnClickListener(x -> remove());
            }
        }
        if (page.getHighlightClickListener() != null) {
            View spot = new View(mBuilder.activity);
            spot.setOnClickListener(page.getHighlightClickListener());
            mOverlay.addView(spot, page.getHighlightBounds());
        }
        ((ViewGroup) mBuilder.activity.getWindow().getDecorView()).addView(mOverlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.listener != null) {
            mBuilder.listener.onShowed(this);
        }
    }

    public void remove() {
        if (mOverlay == null) {
            return;
        }
        if (mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
        if (mBuilder.listener != null) {
            mBuilder.listener.onRemoved(this);
        }
    }
}
