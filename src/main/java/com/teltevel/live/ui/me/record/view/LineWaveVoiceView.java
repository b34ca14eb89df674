/*
 * Draws a centred text with eight vertical bars mirrored on each side. While waving is set, each
 * onDraw advances phase and asks for another draw 150 ms later, so the bars animate through that
 * redraw loop. The loop ends once stopWave or resetWave clears the flag. startWave and playWave
 * set the same state, and setText changes the label.
 */
package com.teltevel.live.ui.me.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recorder's wave: bars either side of the elapsed-time text. The bars move while recording
 * or playing and lie flat otherwise.
 */
public class LineWaveVoiceView extends View {
    private static final int BARS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean waving;
    private int phase;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF333333"));
        paint.setTextSize(36f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at 80 pixels whatever the parent allows, while the width follows the
        // measure spec.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 80);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** Recording started. */
    public void startWave() {
        waving = true;
        invalidate();
    }

    /** Playback started. */
    public void playWave() {
        startWave();
    }

    public void stopWave() {
        waving = false;
        invalidate();
    }

    /** Stops and clears the elapsed time. */
    public void resetWave() {
        waving = false;
        text = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Moving the baseline down by a third of the text size makes the text look vertically
        // centred.
        canvas.drawText(text, cx, cy + paint.getTextSize() / 3, paint);
        for (int i = 0; i < BARS; i++) {
            // While waving, the half-height cycles through 6, 14, 22 and 30 by (i + phase) % 4;
            // with i 1 and phase 2 that gives 3, so 30. Idle bars are all 4.
            float h = waving ? 6 + ((i + phase) % 4) * 8 : 4;
            // Bars sit 72 to 168 pixels from the centre, in steps of 12, leaving room for the
            // text.
            float x = 12 * (i + 1) + 60;
            canvas.drawLine(cx - x, cy - h, cx - x, cy + h, paint);
            canvas.drawLine(cx + x, cy - h, cx + x, cy + h, paint);
        }
        if (waving) {
            // The loop ends by itself because the next onDraw with waving false posts nothing.
            phase++;
            postInvalidateDelayed(150);
        }
    }
}
