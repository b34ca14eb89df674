// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy: how a bitmap is
// scaled down on decode; every strategy here keeps the whole picture within the target size.
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {

    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy() {
    };
    public static final DownsampleStrategy CENTER_INSIDE = AT_MOST;
    public static final DownsampleStrategy FIT_CENTER = AT_MOST;
    public static final DownsampleStrategy DEFAULT = AT_MOST;
}
