package com.teltevel.live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Returns the app's {@link GlideRequestManager} for a {@link Context} or a {@link View}.
 */
public final class GlideRequestHelper {

    @NonNull
    public static GlideRequestManager getGlideManager(@NonNull Context context) {
        return new GlideRequestManager(context);
    }

    @NonNull
    public static GlideRequestManager getGlideManager(@NonNull View view) {
        return new GlideRequestManager(view.getContext());
    }

}
