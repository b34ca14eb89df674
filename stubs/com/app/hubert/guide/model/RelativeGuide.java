// Stand-in for com.app.hubert.guide.model.RelativeGuide: a layout shown beside a highlight.
package com.app.hubert.guide.model;

public class RelativeGuide {

    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
