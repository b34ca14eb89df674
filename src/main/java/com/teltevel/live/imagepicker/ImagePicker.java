package com.teltevel.live.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.teltevel.live.imagepicker.view.CropImageView;

/**
 * The picker's settings, shared by the screens that pick one image: the thumbnail loader, and
 * whether and to what size (outPutX x outPutY) the picked image is cropped.
 */
public class ImagePicker {

    /** Loads a picked image's thumbnail. */
    public interface ImageLoader {
        void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    }

    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode;
    private boolean crop;
    private boolean saveRectangle;
    private boolean showCamera;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Sets the thumbnail loader. */
    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Sets whether several images may be picked. */
    public void setMultiMode(boolean multi) {
        multiMode = multi;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** Sets the crop frame's width. */
    public void setFocusWidth(int width) {
        focusWidth = width;
    }

    /** Sets the crop frame's height. */
    public void setFocusHeight(int height) {
        focusHeight = height;
    }

    /** Sets the cropped image's width. */
    public void setOutPutX(int x) {
        outPutX = x;
    }

    /** Sets the cropped image's height. */
    public void setOutPutY(int y) {
        outPutY = y;
    }

    /** Sets whether the crop keeps the frame's rectangle. */
    public void setSaveRectangle(boolean save) {
        saveRectangle = save;
    }

    /** Sets whether the picked image is cropped. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Sets whether the camera is offered. */
    public void setShowCamera(boolean show) {
        showCamera = show;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }
}
