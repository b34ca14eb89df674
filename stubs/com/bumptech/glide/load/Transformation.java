// Stand-in for com.bumptech.glide.load.Transformation: changes a loaded resource before it is shown.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> extends Key {

    T transform(Context context, T resource, int outWidth, int outHeight);
}
