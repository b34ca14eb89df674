// Stand-in for com.bumptech.glide.request.RequestOptions: a set of load settings on its own.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
