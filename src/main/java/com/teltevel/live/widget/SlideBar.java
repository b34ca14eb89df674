/*
 * A vertical index bar that draws `letters` top to bottom and lets a finger pick one. onMeasure
 * sizes the bar from the available height. onDraw spaces the entries evenly and marks the entry at
 * `choose` with a circle, plus a thumb bitmap and an enlarged letter while `touching` is set.
 * dispatchTouchEvent turns each touch Y into an index, stores it in `choose` and reports that
 * letter to the listener. setChooseIndex lets callers move the mark from outside. `rightAligned`
 * flips every horizontal position.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cloud.im.util.DeviceUtils;

import java.util.ArrayList;

public class SlideBar extends View {

    private OnTouchingLetterChangedListener listener;
    /**
     * Replaced whole by setIndex. With an empty array no index passes the range check in
     * dispatchTouchEvent, so touches select nothing.
     */
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
        "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no entry is marked, since no loop index equals it.
     */
    private int choose = -1;
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint bitmapPaint = new Paint();
    private Paint letterPaint = new Paint();
    private int normalColor = Color.parseColor("#999999");
    private boolean rightAligned = DeviceUtils.isRtl();
    private boolean touching;
    /**
     * Java runs field initializers after super(...) returns and before the constructor body, so
     * getResources() works here and the body can read the bitmap's size.
     */
    private Bitmap thumbBitmap = BitmapFactory.decodeResource(getResources(), 2131231749);
    /**
     * Stays zero until the first onMeasure, so drawing before measure puts the text column flush
     * with the bitmap.
     */
    private int barPadding;
    /**
     * Height over width, e.g. a 60×80 bitmap gives 0.75; used to centre the enlarged letter inside
     * the thumb.
     */
    private float thumbRatio;

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#FF40AA"));
        bitmapPaint.setColor(Color.parseColor("#FF40AA"));
        letterPaint.setColor(Color.WHITE);
        // The enlarged letter is 70% of the thumb's height, e.g. 100 px gives 70 px.
        letterPaint.setTextSize(thumbBitmap.getHeight() * 0.7f);
        thumbRatio = thumbBitmap.getHeight() * 1f / thumbBitmap.getWidth();
    }

    private void drawChooseLetter(Canvas canvas, float axisY, float itemH, String letter) {
        if (touching) {
            // The thumb sits at the right edge or the left edge. Its Y uses the same offset as the
            // circle's centre in onDraw, less half the bitmap height, so the two share a centre
            // line.
            if (rightAligned) {
                // 拖动的圆
                canvas.drawBitmap(thumbBitmap, getWidth() - thumbBitmap.getWidth(), axisY - (itemH - textPaint.getTextSize()) - thumbBitmap.getHeight() * .5f, bitmapPaint);
            } else {
                canvas.drawBitmap(thumbBitmap, 0, axisY - (itemH - textPaint.getTextSize()) - thumbBitmap.getHeight() * .5f, bitmapPaint);
            }
            // 拖动的字母
            canvas.drawText(letter, rightAligned ? barPadding + thumbBitmap.getWidth() - thumbBitmap.getWidth() * thumbRatio / 2 - letterPaint.measureText(letter) / 2 : (thumbBitmap.getWidth() * thumbRatio - letterPaint.measureText(letter)) / 2, axisY + (letterPaint.getTextSize() - itemH) / 2, letterPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final OnTouchingLetterChangedListener listener = this.listener;
        // Maps Y onto the usable height (view minus thumb), offset by half a thumb. With height
        // 1000, thumb 100 and y 500: 450/900 = 0.5, and 0.5×27 gives index 13. The int cast
        // truncates toward zero, so a touch slightly above the top (-0.02×27 = -0.54) still yields
        // 0.
        final float temp = (y - thumbBitmap.getHeight() / 2) / (getHeight() - thumbBitmap.getHeight());
        final int c = (int) (temp * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
            default:
                // Touches past the bottom leave the previous choice in place. The listener fires
                // on every in-range event, even when the index has not changed.
                if (c >= 0 && c < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[c]);
                    }
                    choose = c;
                    touching = true;
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so the whole gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pointX;
        float pointY;

        // 获取每一个字母的高度
        float unitHeight = (getHeight() - thumbBitmap.getHeight()) * 1f;
        // With unitHeight 900 and 27 letters: (900 − 900/27/2)/27 ≈ 32.7 px per row.
        float itemH = (float) ((unitHeight - unitHeight / letters.length / 2) / letters.length);
        for (int i = 0; i < letters.length; i++) {
            // Centres each letter in a column barPadding wide, placed after the thumb area unless
            // rightAligned.
            pointX = rightAligned ? barPadding * .5f - textPaint.measureText(letters[i]) / 2 : thumbBitmap.getWidth() + barPadding * .5f - textPaint.measureText(letters[i]) / 2;
            // Baseline of row i is itemH×(i+1) plus half the thumb's width.
            pointY = itemH * i + itemH + thumbBitmap.getWidth() * .5f;

            String str = letters[i];
            // 我们点中的
            if (i == choose) {
                textPaint.setFakeBoldText(true);
                textPaint.setColor(Color.WHITE);
                // 圆
                float radius = textPaint.getTextSize() * 0.7f;

                // 圆的X坐标
                float centerX = rightAligned ? barPadding * .5f : (thumbBitmap.getWidth() + barPadding * .5f);
                // 圆的Y坐标
                float centerY = pointY - (itemH - textPaint.getTextSize());

                canvas.drawCircle(centerX, centerY, radius, circlePaint);

                // 画一下选中的字母
                drawChooseLetter(canvas, pointY, itemH, letters[i]);
            } else {
                textPaint.setColor(normalColor);
            }
            // 画字母
            canvas.drawText(str, pointX, pointY, textPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division: a height of 1000 gives 1000/40 = 25, so padding 50 and text size 25.
        // The width spec is ignored and the width becomes padding plus thumb width.
        barPadding = height / 40 * 2;
        textPaint.setTextSize(height / 40);
        setMeasuredDimension(barPadding + (thumbBitmap.getWidth()), height);
    }

    /**
     * No range check; an index outside `letters` simply marks nothing.
     */
    public void setChoose(int i) {
        this.choose = i;
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    /**
     * Neither redraws nor resets `choose`, so the old index applies to the new array until the
     * next redraw or selection.
     */
    public void setIndex(String[] letters) {
        this.letters = letters;
    }

    /**
     * Copies into a new array; later changes to the list are not seen.
     */
    public void setIndex(ArrayList<String> letters) {
        this.letters = letters.toArray(new String[letters.size()]);
    }

    /**
     * Linear search, so with duplicate letters the first match wins. Null or an unknown letter
     * clears the mark.
     */
    public void setChooseIndex(String letter) {
        if (letter == null) {
            setChoose(-1);
            return;
        }
        for (int i = 0; i < letters.length; i++) {
            if (letter.equals(letters[i])) {
                setChoose(i);
                return;
            }
        }
        setChoose(-1);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

}
