package com.teltevel.live;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} whose builder methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override only narrows the return type, so chained calls keep GlideRequestOptions. The
     * casts rely on the base methods returning this object or a copy of the same runtime class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions i(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.i(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions j(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions m(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.m(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @Override
    public GlideRequestOptions R() {
        super.R();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions Z(int width, int height) {
        return (GlideRequestOptions) super.Z(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions a0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions b0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.b0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions c0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.c0(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions h0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.h0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions i0(@NonNull Key key) {
        return (GlideRequestOptions) super.i0(key);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions j0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.j0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions k0(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.k0(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions l0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.l0(transformation);
    }

    @Override
    @Deprecated
    @CheckResult
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions p0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.p0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions q0(boolean isRequired) {
        return (GlideRequestOptions) super.q0(isRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }

    /**
     * The cast relies on clone keeping the runtime class. Callers must use the returned copy,
     * since the original is left as it was.
     */
    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
}
