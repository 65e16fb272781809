/*
 * Detects an image's type or orientation by asking a list of ImageHeaderParser objects in list
 * order and returning the first answer that is not the "not found" result. The ByteBuffer variant
 * passes the same buffer to each parser. The stream variants mark the stream once and reset it
 * after every parser, including one that throws, so each parser starts reading at the same
 * position. A stream without mark support is first wrapped in a RecyclableBufferedInputStream that
 * takes its arrays from the given pool.
 */
package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    private static final int a = 5242880;

    private ImageHeaderParserUtils() {
    }

    /**
     * A null buffer or an empty parser list gives UNKNOWN. Otherwise the first parser whose answer
     * is not UNKNOWN wins, and later parsers are never asked.
     */
    public static ImageType getType(List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        for (ImageHeaderParser parser : parsers) {
            ImageType type = parser.getType(byteBuffer);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, @Nullable InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        // The loop below depends on mark/reset, so a stream that cannot reset is wrapped in a
        // buffered stream that can.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Marks with a read limit of 5242880 bytes (5 × 1024 × 1024). By the InputStream contract,
        // a parser that reads past this limit may invalidate the mark, and the following reset can
        // then fail.
        is.mark(5242880);
        for (ImageHeaderParser parser : parsers) {
            ImageType type;
            try {
                type = parser.getType(is);
            } catch (Throwable th) {
                // Rewinds before rethrowing so a failed parser does not leave the stream part-way
                // through the header.
                is.reset();
                throw th;
            }
            if (type != ImageType.UNKNOWN) {
                is.reset();
                return type;
            }
            // Rewinds after an UNKNOWN answer so the next parser sees the header from the start.
            is.reset();
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Uses -1 to mean "no orientation found" and returns it for a null stream, an empty list, or
     * when every parser reports -1. For example, with parsers [A gives -1, B gives 6], A's reads
     * are undone by reset, B reads from the mark, and 6 is returned.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, @Nullable InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        for (ImageHeaderParser parser : parsers) {
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } catch (Throwable th) {
                is.reset();
                throw th;
            }
            if (orientation != -1) {
                is.reset();
                return orientation;
            }
            is.reset();
        }
        return -1;
    }
}
