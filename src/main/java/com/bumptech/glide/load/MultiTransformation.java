/*
 * Chains several transformations into one, feeding each step's output into the next and recycling
 * intermediate resources once they are no longer needed. The disk cache key, equality and hash all
 * come from the ordered collection of transformations.
 */
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {
    /**
     * Ordered list of steps, checked to be non-empty at construction.
     */
    private final Collection<? extends Transformation<T>> c;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        if (transformations.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList keeps the varargs array's order, which is the order the steps run in.
        this.c = Arrays.asList(transformations);
    }

    public MultiTransformation(Collection<? extends Transformation<T>> transforms) {
        if (transforms.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Stores the caller's collection itself, so its iteration order sets the step order.
        this.c = transforms;
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        for (Transformation<T> transformation : this.c) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycles the previous intermediate only when it is not null, is not the caller's
            // original input, and is not the new output. The last check covers a step that hands
            // back its input unchanged. Example with steps A then B: A gives r1; B gives r2; r1 is
            // neither the input nor r2, so r1 is recycled and r2 is returned.
            if (!(previous == null || previous.equals(resource) || previous.equals(transformed))) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each step adds to the digest in order, so the same steps in a different order produce a
        // different key.
        for (Transformation<T> transformation : this.c) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            return this.c.equals(((MultiTransformation) o).c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }
}
