// Stand-in for com.bumptech.glide.load.Option: a named option of a load, with its default.
package com.bumptech.glide.load;

public final class Option<T> {

    private final String mKey;
    private final T mDefaultValue;

    private Option(String key, T defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    public String getKey() {
        return mKey;
    }

    public T getDefaultValue() {
        return mDefaultValue;
    }
}
