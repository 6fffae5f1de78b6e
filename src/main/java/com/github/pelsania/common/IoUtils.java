/*
 * Reads a stream fully into UTF-8 text and closes streams without throwing, which lets FileUtils
 * close its streams in finally blocks.
 */
package com.github.pelsania.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers: read a stream as UTF-8 text, close without throwing.
 */
public class IoUtils {

    public static String toText(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once after the whole read keeps multi-byte characters that straddle two
        // 8192-byte chunks intact; the stream stays open.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is a no-op, and only IOException is swallowed.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
