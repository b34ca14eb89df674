// Stand-in for com.bumptech.glide.request.BaseRequestOptions: the settings of a load, set by
// chained calls.
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {

    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    protected Priority priority = Priority.NORMAL;
    protected int placeholderId;
    protected Drawable placeholderDrawable;
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected float sizeMultiplier = 1f;
    protected boolean skipMemoryCache;
    protected boolean dontAnimate;
    protected boolean useAnimationPool;
    protected Key signature;
    protected Class<?> resourceClass = Object.class;
    protected DownsampleStrategy downsampleStrategy = DownsampleStrategy.DEFAULT;
    protected List<Transformation<Bitmap>> transformations = new ArrayList<>();
    protected Map<Option<?>, Object> options = new HashMap<>();
    private boolean isLocked;
    private boolean isAutoCloneEnabled;

    private T self() {
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        return (T) this;
    }

    private T edit() {
        return isAutoCloneEnabled ? ((BaseRequestOptions<T>) clone()).self() : self();
    }

    /**
     * Unlike Glide, which copies only the settings o has set, this always copies o's disk
     * strategy, priority, size multiplier, resource class and downsample strategy, so o's defaults
     * replace values set here.
     */
    public T apply(BaseRequestOptions<?> o) {
        T t = edit();
        BaseRequestOptions<?> b = t;
        b.diskCacheStrategy = o.diskCacheStrategy;
        b.priority = o.priority;
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            b.placeholderId = o.placeholderId;
            b.placeholderDrawable = o.placeholderDrawable;
        }
        if (o.overrideWidth != -1) {
            b.overrideWidth = o.overrideWidth;
            b.overrideHeight = o.overrideHeight;
        }
        b.sizeMultiplier = o.sizeMultiplier;
        b.skipMemoryCache |= o.skipMemoryCache;
        b.dontAnimate |= o.dontAnimate;
        b.useAnimationPool |= o.useAnimationPool;
        b.signature = o.signature != null ? o.signature : b.signature;
        b.resourceClass = o.resourceClass;
        b.downsampleStrategy = o.downsampleStrategy;
        b.transformations.addAll(o.transformations);
        b.options.putAll(o.options);
        return t;
    }

    public T autoClone() {
        lock();
        isAutoCloneEnabled = true;
        return (T) this;
    }

    public T lock() {
        isLocked = true;
        return (T) this;
    }

    @Override
    public T clone() {
        try {
            BaseRequestOptions<?> copy = (BaseRequestOptions<?>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            copy.options = new HashMap<>(options);
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public T decode(Class<?> resourceClass) {
        T t = edit();
        t.resourceClass = resourceClass;
        return t;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        T t = edit();
        t.diskCacheStrategy = strategy;
        return t;
    }

    public T dontAnimate() {
        T t = edit();
        t.dontAnimate = true;
        return t;
    }

    public T dontTransform() {
        T t = edit();
        t.transformations.clear();
        return t;
    }

    public T downsample(DownsampleStrategy strategy) {
        T t = edit();
        t.downsampleStrategy = strategy;
        return t;
    }

    /**
     * fitCenter and centerInside add no transformation here, unlike Glide, where they scale the
     * image to fit the target.
     */
    public T fitCenter() {
        return self();
    }

    public T centerInside() {
        return self();
    }

    public T optionalCenterInside() {
        return centerInside();
    }

    public T centerCrop() {
        return transform(CENTER_CROP);
    }

    /**
     * Same as the required crop here; Glide's optional variants skip resource types they cannot
     * transform instead of failing the load.
     */
    public T optionalCenterCrop() {
        return centerCrop();
    }

    public T circleCrop() {
        return transform(CIRCLE_CROP);
    }

    public T optionalCircleCrop() {
        return circleCrop();
    }

    public T override(int width, int height) {
        T t = edit();
        t.overrideWidth = width;
        t.overrideHeight = height;
        return t;
    }

    public T placeholder(int resourceId) {
        T t = edit();
        t.placeholderId = resourceId;
        t.placeholderDrawable = null;
        return t;
    }

    public T placeholder(Drawable drawable) {
        T t = edit();
        t.placeholderDrawable = drawable;
        t.placeholderId = 0;
        return t;
    }

    public T priority(Priority priority) {
        T t = edit();
        t.priority = priority;
        return t;
    }

    public <Y> T set(Option<Y> option, Y value) {
        T t = edit();
        t.options.put(option, value);
        return t;
    }

    public T signature(Key key) {
        T t = edit();
        t.signature = key;
        return t;
    }

    public T sizeMultiplier(float sizeMultiplier) {
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        T t = edit();
        t.sizeMultiplier = sizeMultiplier;
        return t;
    }

    public T skipMemoryCache(boolean skip) {
        T t = edit();
        t.skipMemoryCache = skip;
        return t;
    }

    /**
     * Appends, so earlier crops stay and all run in order; Glide replaces the transformation for
     * the resource class instead.
     */
    public T transform(Transformation<Bitmap> transformation) {
        T t = edit();
        t.transformations.add(transformation);
        return t;
    }

    @Deprecated
    public T transforms(Transformation<Bitmap>... transformations) {
        T t = edit();
        for (Transformation<Bitmap> transformation : transformations) {
            t.transformations.add(transformation);
        }
        return t;
    }

    public T useAnimationPool(boolean flag) {
        T t = edit();
        t.useAnimationPool = flag;
        return t;
    }

    /** Crops the middle of a bitmap to the target's shape. */
    private static final Transformation<Bitmap> CENTER_CROP = new BitmapOp() {
        @Override
        public Bitmap transform(Context context, Bitmap src, int w, int h) {
            // A size of zero or less, SIZE_ORIGINAL included, returns the source unchanged; Glide
            // uses the source's own size for SIZE_ORIGINAL and rejects other sizes below one.
            if (w <= 0 || h <= 0 || w == src.getWidth() && h == src.getHeight()) {
                return src;
            }
            float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate((w - src.getWidth() * scale) / 2f, (h - src.getHeight() * scale) / 2f);
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(src, m, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }
    };

    /** Cuts the largest centred circle out of a bitmap. */
    private static final Transformation<Bitmap> CIRCLE_CROP = new BitmapOp() {
        @Override
        public Bitmap transform(Context context, Bitmap src, int w, int h) {
            // w and h are ignored: the diameter is the source's shorter side, while Glide's circle
            // crop sizes it to the smaller target side.
            int size = Math.min(src.getWidth(), src.getHeight());
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setTranslate((size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }
    };

    private abstract static class BitmapOp implements Transformation<Bitmap> {
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(getClass().getName().getBytes());
        }
    }
}
