// Stand-in for com.bumptech.glide.module.AppGlideModule: the app's Glide settings.
package com.bumptech.glide.module;

public abstract class AppGlideModule {

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
