// Stand-in for com.faceunity.fulive.ui.control.BeautyControlView (FaceUnity beauty panel): one
// blur-level slider that sets the renderer's level, and a close button.
package com.faceunity.fulive.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.Gravity;
import android.widget.SeekBar;
import android.widget.TextView;

public class BeautyControlView extends FrameLayout {

    /** Told when the panel asks to be closed. */
    public interface h_2 {
        void dismissBeauty();
    }

    private com.faceunity.FURenderer renderer;
    private h_2 listener;
    private final SeekBar blur;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blur = new SeekBar(context);
        blur.setMax(100);
        blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (renderer != null) {
                    renderer.setLevel("blur_level", progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(blur, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The panel's close button, under the host app's id "fu_close".
        TextView close = new TextView(context);
        close.setText("X");
        close.setId(context.getResources().getIdentifier("fu_close", "id", context.getPackageName()));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setOnFUControlListener(com.faceunity.FURenderer renderer) {
        this.renderer = renderer;
    }

    public void setBeautyControlListener(h_2 listener) {
        this.listener = listener;
    }

    /** Shows the saved level on the slider. */
    public void G() {
        blur.setProgress(Math.round(com.faceunity.fulive.entity.a_2.Params.b().get("blur_level", 0f) * 100));
    }

    public SeekBar getBlurSeekBar() {
        return blur;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Redraws the panel from the saved settings. */
    public void refresh() {
        G();
    }
}
