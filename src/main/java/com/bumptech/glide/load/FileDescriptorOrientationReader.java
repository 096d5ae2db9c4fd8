/*
 * Reads an image's orientation from a file descriptor. For each header parser it wraps the
 * descriptor in a pooled, buffered stream, and it rewinds the descriptor before and after each
 * read.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorOrientationReader implements HeaderParsers.OrientationReader {
    /**
     * Rewound before each stream is opened so every parser starts at the beginning of the file,
     * and rewound again in the finally block so the next parser also finds it at the start.
     */
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Same pattern as FileDescriptorTypeReader, but this reads orientation and also passes the pool
     * to the parser. A result of -1 means the parser could not tell.
     */
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            // The same pool backs the stream's buffer and is also handed to the parser.
            return imageHeaderParser.getOrientation(stream, byteArrayPool);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            rewinder.rewindAndGet();
        }
    }
}
