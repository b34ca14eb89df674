/*
 * Declares the app's Glide module and tells Glide not to read modules from the manifest.
 */
package com.teltevel.live;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class SocialGlideModel extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
