/*
 * A Key that maps Option objects to values. get falls back to the option's default when no value
 * is stored. The disk cache key is built by letting each stored entry's option write its value
 * into the digest, and equality and hash come from the map.
 */
package com.bumptech.glide.load;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;
import java.util.Map;

public final class Options implements Key {
    /**
     * Keyed by Option equality, which compares only the option key strings.
     */
    private final ArrayMap<Option<?>, Object> values = new ArrayMap();

    private static <T> void f(Option<T> option, Object value, MessageDigest messageDigest) {
        option.h((T) value, messageDigest);
    }

    public <T> T get(Option<T> option) {
        T result;
        // Uses containsKey instead of a null check, so an explicitly stored null is returned as
        // null rather than replaced by the default.
        if (this.values.containsKey(option)) {
            result = (T) this.values.get(option);
        } else {
            result = option.getDefaultValue();
        }
        return result;
    }

    public void putAll(Options other) {
        this.values.j(other.values);
    }

    public <T> Options set(Option<T> option, T value) {
        // Replaces any earlier value under an equal option, and returns this so calls can be
        // chained.
        this.values.put(option, value);
        return this;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every stored entry is passed to f, which casts the value to the option's type. Options
        // that use the no-op updater contribute nothing.
        for (Map.Entry<Option<?>, Object> option : this.values.entrySet()) {
            f((Option) option.getKey(), option.getValue(), messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
