package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.MarkableInputStream;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final BufferPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, BufferPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    /**
     * Same pattern as a_2, but this reads orientation and also passes the pool to the parser. A
     * result of -1 means the parser could not tell.
     */
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        MarkableInputStream stream = null;
        try {
            stream = new MarkableInputStream(new FileInputStream(a.a().getFileDescriptor()), b);
            return imageHeaderParser.b(stream, b);
        } finally {
            if (stream != null) {
                try {
                    // A failed close is ignored so it cannot replace the parser's result or
                    // exception.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            a.a();
        }
    }
}
