package com.cloud.im.ui.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a message line of coloured parts: a sender prefix, then the body.
 */
public class PrefixSpanBuilder extends SpannableStringBuilder {

    /** Appends text in the given colour; null or empty text adds nothing. */
    public PrefixSpanBuilder append(String text, int color) {
        if (text != null && !text.isEmpty()) {
            int start = length();
            append(text);
            setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public PrefixSpanBuilder appendColored(String text, int color) {
        return append(text, color);
    }

    /**
     * Colours the first occurrence of highlight in the line, where the line reads as text.
     */
    public PrefixSpanBuilder appendHighlight(String text, String highlight, int color) {
        if (text == null || highlight == null || highlight.isEmpty()) {
            return this;
        }
        int index = text.indexOf(highlight);
        if (index >= 0 && index + highlight.length() <= length()) {
            setSpan(new ForegroundColorSpan(color), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
