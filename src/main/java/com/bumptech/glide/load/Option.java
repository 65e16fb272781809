/*
 * A typed option identified only by a non-empty string key, with an optional default and an
 * updater that writes a value into a MessageDigest. h passes the option's key bytes, encoded once
 * with Key.CHARSET and cached, along with the value to the updater. The four factories differ only
 * in whether they supply a default, an updater, or both; missing parts become null or the no-op
 * updater.
 */
package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Shared no-op updater, so options built without one add nothing to a digest.
     */
    private static final b_2<Object> EMPTY_UPDATER = new b_2<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily filled cache of the key's bytes. Two threads may both compute it, but each writes the
     * bytes of the same key.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final T defaultValue;
    private final b_2<T> b;

    public interface b_2<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public static <T> Option<T> f(String key) {
        return new Option(key, null, emptyUpdater());
    }

    public static <T> Option<T> g(String key, T defaultValue) {
        return new Option(key, defaultValue, emptyUpdater());
    }

    public static <T> Option<T> a(String key, b_2<T> updater) {
        return new Option(key, null, updater);
    }

    public static <T> Option<T> b(String key, T defaultValue, b_2<T> updater) {
        return new Option(key, defaultValue, updater);
    }

    Option(String key, T defaultValue, b_2<T> updater) {
        // Rejects an empty key and a null updater up front. The default may be null.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.b = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the key, so two options with the same key but different defaults or
        // updaters count as the same entry in a map.
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    public void h(T thing, MessageDigest messageDigest) {
        this.b.update(getKeyBytes(), thing, messageDigest);
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    private static <T> b_2<T> emptyUpdater() {
        // This unchecked cast cannot fail at use, because the shared updater never reads its
        // arguments.
        return (b_2<T>) EMPTY_UPDATER;
    }
}
