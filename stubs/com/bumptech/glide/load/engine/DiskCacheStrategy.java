// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy: which data a load keeps on disk.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    /**
     * Bare markers; Glide's strategies decide what gets cached.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy();
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
