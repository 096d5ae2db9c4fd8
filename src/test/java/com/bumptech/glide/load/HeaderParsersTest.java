/*
 * Feeds small PNG and Exif JPEG headers to HeaderParsers as streams that cannot mark, as byte
 * buffers and as file descriptors. Each path must report the right type and orientation, fall back
 * for null input or an empty parser list, and keep a parser that reads ahead from spoiling the
 * data for the next one.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    /**
     * Array pool passed to the stream calls and to the file descriptor readers.
     */
    private final LruArrayPool pool = new LruArrayPool();
    private final List<ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());

    // PNG signature, then the IHDR chunk up to its colour type (6 = RGBA).
    private static byte[] png() {
        byte[] b = new byte[33];
        byte[] sig = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        System.arraycopy(sig, 0, b, 0, sig.length);
        b[25] = 6;
        return b;
    }

    // SOI, then an APP1 Exif segment (big-endian TIFF) with one tag: orientation = 6.
    private static byte[] jpeg() {
        int[] v = {0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9};
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /**
     * Channels.newInputStream gives a stream whose markSupported is false, so the parsers get
     * input they cannot rewind themselves.
     */
    private static InputStream unmarkable(byte[] b) {
        return Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(b)));
    }

    @Test
    public void streamsAndBuffers() throws Exception {
        assertEquals(ImageType.PNG_A, HeaderParsers.getType(parsers, unmarkable(png()), pool));
        // A null stream yields UNKNOWN, and so does an empty parser list.
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(Collections.emptyList(), unmarkable(png()), pool));

        assertEquals(6, HeaderParsers.getOrientation(parsers, unmarkable(jpeg()), pool));
        // Orientation falls back to -1 for a null stream.
        assertEquals(-1, HeaderParsers.getOrientation(parsers, null, pool));
        // This proxy parser reads 10 bytes and answers -1 to whatever it is asked.
        ImageHeaderParser reader = (ImageHeaderParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ImageHeaderParser.class}, (p, m, args) -> {
                    ((InputStream) args[0]).read(new byte[10]);
                    return -1;
                });
        // The default parser behind it still finds 6, so the stream is back at its start for each
        // parser.
        assertEquals(6, HeaderParsers.getOrientation(Arrays.asList(reader, new DefaultImageHeaderParser()), unmarkable(jpeg()), pool));

        // The ByteBuffer overload takes no array pool.
        assertEquals(ImageType.GIF, HeaderParsers.getType(parsers, ByteBuffer.wrap("GIF89a".getBytes())));
    }

    /**
     * Writes the bytes to a temp file and opens it read-only for the descriptor rewinder.
     */
    private static ParcelFileDescriptorRewinder rewinder(byte[] data) throws Exception {
        File file = File.createTempFile("header", ".bin");
        Files.write(file.toPath(), data);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void fileDescriptors() throws Exception {
        // The descriptor readers wrap the rewinder and the pool and must give the same answers as
        // the stream path.
        assertEquals(ImageType.PNG_A, HeaderParsers.getType(parsers, new FileDescriptorTypeReader(rewinder(png()), pool)));
        assertEquals(6, HeaderParsers.getOrientation(parsers, new FileDescriptorOrientationReader(rewinder(jpeg()), pool)));
    }
}
