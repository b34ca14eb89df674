// Stand-in for com.bumptech.glide.load.Key: something that identifies a load in the cache.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface Key {

    void updateDiskCacheKey(MessageDigest messageDigest);
}
