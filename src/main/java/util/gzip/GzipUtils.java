/*
 * Gzip-compresses strings to bytes and back in memory, encoding and decoding with the platform
 * default charset, so text survives a round trip only when both ends share that charset.
 */
package util.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip 压缩
 **/
public class GzipUtils {

    /**
     * 压缩
     */
    public static byte[] compress(String str) {
        // Null or empty text yields an empty array, not a gzip stream; decompress turns that array
        // back into null rather than an empty string.
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
            // close finishes the deflater and writes the gzip trailer, so out is read only after
            // it.
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * 解压
     */
    public static String decompress(byte[] zipStr) {
        if (zipStr == null || zipStr.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(zipStr);
        GZIPInputStream gunzip = null;
        byte[] buffer = new byte[1024 * 4];
        try {
            gunzip = new GZIPInputStream(in);
            int offset = -1;
            while ((offset = gunzip.read(buffer)) > 0) {
                out.write(buffer, 0, offset);
            }
            gunzip.close();
        } catch (IOException e) {
            // Corrupt or non-gzip input ends here and returns null.
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream on the error path as well.
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out.toString();
    }
}
