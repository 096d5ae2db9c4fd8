package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    /**
     * Opens a new stream on the rewinder's descriptor for this one parser and returns its image
     * type. The finally block closes the stream and calls a.a() again, whether the parse returned
     * or threw.
     */
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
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
            a.rewindAndGet();
        }
    }
}
