/*
 * Lets several listeners follow one TextureView's surface. The constructor installs a single
 * listener on the superclass that forwards each callback to every listener in the list, in the
 * order they were added. Callers register through addSurfaceTextureListener. Calling
 * setSurfaceTextureListener on this view replaces the forwarder, after which the list hears
 * nothing.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The texture view the live screens render video into; several listeners can follow its surface. */
public class AppTextureView extends TextureView {

    /**
     * Copy-on-write lets a listener add or remove listeners inside a callback without disturbing
     * the running loop; each loop sees the list as it was when the loop began.
     */
    private final List<SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();

    public AppTextureView(Context context) {
        this(context, null);
    }

    public AppTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureAvailable(surface, width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureSizeChanged(surface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The surface may be released only if every listener returns true; a single false
                // makes the result false. The &= does not short-circuit, so every listener is
                // still called. With no listeners the result stays true.
                boolean release = true;
                for (SurfaceTextureListener l : listeners) {
                    release &= l.onSurfaceTextureDestroyed(surface);
                }
                return release;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureUpdated(surface);
                }
            }
        });
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.add(listener);
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.remove(listener);
    }
}
