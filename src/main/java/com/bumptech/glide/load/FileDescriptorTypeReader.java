package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorTypeReader implements HeaderParsers.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Opens a new stream on the rewinder's descriptor for this one parser and returns its image
     * type. The finally block closes the stream and calls rewinder.rewindAndGet() again, whether
     * the parse returned or threw.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            return imageHeaderParser.getType(stream);
        } finally {
            if (stream != null) {
                try {
                    // A failed close is ignored so it cannot replace the parser's result or
                    // exception.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            rewinder.rewindAndGet();
        }
    }
}
