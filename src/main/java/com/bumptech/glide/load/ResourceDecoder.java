/*
 * Converts a source of type T into a resource of type Z. handles reports whether this decoder
 * accepts the source under the given options, and decode builds the result at the requested size
 * or returns null.
 */
package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    @Nullable
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
