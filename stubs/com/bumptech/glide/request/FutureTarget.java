// Stand-in for com.bumptech.glide.request.FutureTarget: a load that can be waited for.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R>, Target<R> {
}
