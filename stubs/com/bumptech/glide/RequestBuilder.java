// Stand-in for com.bumptech.glide.RequestBuilder: loads a file, content, resource or http(s)
// picture off the main thread, applies its options and hands the result to an ImageView or a
// listener on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Loads skip Glide's memory and disk caches, so every request decodes its source again.
 */
public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Class<T> transcodeClass;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object model;
    private RequestListener<T> listener;

    RequestBuilder(Context context, Class<T> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the placeholder now and the loaded picture once it is decoded. */
    public Target<T> into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else if (placeholderDrawable != null) {
            view.setImageDrawable(placeholderDrawable);
        }
        Object request = new Object();
        CURRENT.put(view, request);
        Target<T> target = new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
                if (CURRENT.get(view) != request) {
                    return;
                }
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }

            @Override
            public void onLoadFailed() {
            }
        };
        // The size is read at once, so a view not yet laid out gives 0 and a full-size decode,
        // where Glide waits for layout.
        int w = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int h = overrideHeight > 0 ? overrideHeight : view.getHeight();
        // No transformation is added from the view's scale type, unlike Glide, which picks
        // fitCenter, centerCrop or centerInside from it.
        EXECUTOR.execute(() -> deliver(target, w, h));
        return target;
    }

    /** Starts the load without a view; the listener and get() receive the result. */
    public FutureTarget<T> submit() {
        class Future extends FutureTask<T> implements FutureTarget<T> {
            Future() {
                super(() -> load(overrideWidth, overrideHeight));
            }

            @Override
            public void onResourceReady(T resource) {
            }

            @Override
            public void onLoadFailed() {
            }
        }
        Future future = new Future();
        EXECUTOR.execute(() -> {
            future.run();
            try {
                T resource = future.get();
                // The listener runs on the main thread here, whereas Glide calls it for submit()
                // on the thread that finished the load.
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, future, source(), true);
                    }
                });
            } catch (InterruptedException | ExecutionException e) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailed(new GlideException("Load failed for " + model, e.getCause()),
                                model, future, true);
                    }
                });
            }
        });
        return future;
    }

    private void deliver(Target<T> target, int width, int height) {
        try {
            T resource = load(width, height);
            mainHandler.post(() -> {
                if (listener == null || !listener.onResourceReady(resource, model, target, source(), true)) {
                    target.onResourceReady(resource);
                }
            });
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (listener == null || !listener.onLoadFailed(
                        new GlideException("Load failed for " + model, e), model, target, true)) {
                    target.onLoadFailed();
                }
            });
        }
    }

    /**
     * Only REMOTE or LOCAL can be reported, since nothing is ever served from a cache.
     */
    private DataSource source() {
        return String.valueOf(model).startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL;
    }

    private T load(int width, int height) throws IOException {
        Bitmap bitmap = decode(width, height);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        for (Transformation<Bitmap> transformation : transformations) {
            bitmap = transformation.transform(context, bitmap, width > 0 ? width : bitmap.getWidth(),
                    height > 0 ? height : bitmap.getHeight());
        }
        if (transcodeClass == Bitmap.class) {
            return transcodeClass.cast(bitmap);
        }
        return transcodeClass.cast(new BitmapDrawable(context.getResources(), bitmap));
    }

    /** Decodes the model, sampled down to about the target size when one is known. */
    private Bitmap decode(int width, int height) throws IOException {
        if (model == null) {
            throw new IOException("No model");
        }
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int targetW = (int) (width * sizeMultiplier);
        int targetH = (int) (height * sizeMultiplier);
        while (targetW > 0 && targetH > 0 && bounds.outWidth / (options.inSampleSize * 2) >= targetW
                && bounds.outHeight / (options.inSampleSize * 2) >= targetH) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private InputStream open() throws IOException {
        String s = model.toString();
        if (model instanceof File) {
            return new java.io.FileInputStream((File) model);
        }
        if (s.startsWith("http://") || s.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(s).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + s);
            }
            return connection.getInputStream();
        }
        if (s.startsWith("content:") || s.startsWith("android.resource:") || s.startsWith("file:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(s));
            if (in == null) {
                throw new IOException("Cannot open " + s);
            }
            return in;
        }
        return new java.io.FileInputStream(s);
    }
}
