/*
 * Extends d_2 over Resource<T>, adding a choice of EncodeStrategy based on the given Options.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface l_2<T> extends d_2<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
