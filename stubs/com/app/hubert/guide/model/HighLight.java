// Stand-in for com.app.hubert.guide.model.HighLight: the shapes a highlight is cut in.
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
