package com.teltevel.live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Returns the app's {@link GlideRequestManager} for a {@link Context} or a {@link View}.
 */
public final class GlideRequestHelper {

    /**
     * The casts assume Glide hands out GlideRequestManager instances, and they throw
     * ClassCastException otherwise.
     */
    @NonNull
    public static GlideRequestManager getGlideManager(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager getGlideManager(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }

}
