package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    /**
     * Same pattern as a_2, but this reads orientation and also passes the pool to the parser. A
     * result of -1 means the parser could not tell.
     */
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return imageHeaderParser.getOrientation(stream, b);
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
