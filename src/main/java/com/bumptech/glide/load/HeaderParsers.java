/*
 * Asks a list of image header parsers, in order, for an image's type or orientation and returns
 * the first answer that is not UNKNOWN or -1. Stream input is marked once and reset after each
 * parser, so every parser reads from the same start. ByteBuffer input is passed to each parser as
 * it is. Reader input is delegated to the file descriptor readers, which reopen and rewind the
 * descriptor for each parser. A null input or an empty list yields UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParsers {

    public interface OrientationReader {
    }

    public interface TypeReader {
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool bufferPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Wrapping the stream in a RecyclableBufferedInputStream gives mark and reset to streams
        // that lack them; from here on only the wrapper is read.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        // The mark holds for up to 5242880 bytes read, and a parser that reads past that may make
        // reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, bufferPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs whether the parser returned an answer, found nothing or threw, so the next
                // parser sees the marked position. For parsers [A, B] where A gives -1 and B gives
                // 90, the stream is reset twice and 90 is returned.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // No mark or reset is done here, so each parser gets the same buffer in whatever state
            // the previous parser left it.
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The reader is cast to FileDescriptorOrientationReader, so passing any other OrientationReader
     * implementation throws ClassCastException.
     */
    public static int getOrientation(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each call opens a fresh stream on the descriptor, so no reset is needed between
            // parsers.
            int orientation = ((FileDescriptorOrientationReader) orientationReader).getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * The reader is cast to FileDescriptorTypeReader, so passing any other TypeReader implementation
     * throws ClassCastException.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = ((FileDescriptorTypeReader) typeReader).getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
