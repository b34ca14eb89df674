package com.teltevel.live.imagepicker.view;

/**
 * The crop frame's shapes.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
