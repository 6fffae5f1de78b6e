/*
 * Byte helpers for gzip and zlib compression plus 4-byte big-endian integer packing. gzipCompress
 * and gunzip wrap the gzip streams, while deflateRange and inflate use Deflater and Inflater in
 * their default zlib format, so deflateRange output can be fed to inflate. deflateWithLengthPrefix
 * puts intToBytes(len) before the zlib data; a reader gets the size with readInt(out, 0) and
 * inflates from offset 4. gzipCompress, gunzip and inflate return null on failure, deflateRange
 * returns what it wrote before an error, and deflateWithLengthPrefix lets exceptions propagate.
 */
package com.github.pelsania.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

public class GzipUtils {

    /**
     * Each byte is masked to 0..255, so the result is the inverse of intToBytes for all
     * byte values.
     */
    public static int readInt(byte b[], int offset) {
        return (((b[offset] & 0xFF) << 24)
                + ((b[offset + 1] & 0xFF) << 16)
                + ((b[offset + 2] & 0xFF) << 8)
                + (b[offset + 3] & 0xFF));

    }

    /**
     * finish() must run before toByteArray so the gzip trailer is in the output; length is a byte
     * count starting at offset.
     */
    public static byte[] gzipCompress(byte inBuf[], int offset, int length) {
        GZIPOutputStream gos = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            gos = new GZIPOutputStream(bos);
            gos.write(inBuf, offset, length);
            gos.finish();
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(gos);
            IoUtils.closeQuietly(bos);
        }
        return null;
    }

    /**
     * Big-endian: 0x01020304 gives {1, 2, 3, 4} and 258 gives {0, 0, 1, 2}.
     */
    public static byte[] intToBytes(int v) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((v >> 24) & 0xFF);
        bytes[1] = (byte) ((v >> 16) & 0xFF);
        bytes[2] = (byte) ((v >> 8) & 0xFF);
        bytes[3] = (byte) (v & 0xFF);
        return bytes;
    }

    /**
     * Returns null for data that is not valid gzip; decompressed bytes are copied out in 1 KB
     * chunks until end of stream.
     */
    public static byte[] gunzip(byte[] data, int offset, int length) {
        ByteArrayInputStream bin = new ByteArrayInputStream(data, offset, length);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(bin);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = gunzip.read(buffer)) != -1) {
                bout.write(buffer, 0, n);
            }
            return bout.toByteArray();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bin);
            IoUtils.closeQuietly(gunzip);
        }
        return null;
    }

    /**
     * Expects zlib-wrapped data such as deflateRange produces; end() in finally frees the native
     * inflater even on the early null return.
     */
    public static byte[] inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream bout;
        try {
            bout = new ByteArrayOutputStream();
            // Truncated input can leave inflater unfinished while inflate() returns 0; null is
            // returned then.
            while (!inflater.finished()) {
                byte[] buffer = new byte[1024];
                int inflatedNumber = inflater.inflate(buffer);
                if (inflatedNumber == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                bout.write(buffer, 0, inflatedNumber);
            }
            return bout.toByteArray();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            inflater.end();
        }
        return null;
    }

    public static byte[] deflate(byte buffer[]) {
        return deflateRange(buffer, 0, buffer.length);
    }

    /**
     * finish() is called before the loop so deflate flushes all input and finished() turns true;
     * each pass writes only the byte count deflate returned.
     */
    public static byte[] deflateRange(byte buffer[], int offset, int len) {
        Deflater compresser = new Deflater();
        compresser.setInput(buffer, offset, len);
        compresser.finish();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            int CONST_BUFF_SIZE = 1024;
            byte[] tmp = new byte[CONST_BUFF_SIZE];
            while (!compresser.finished()) {
                outputStream.write(tmp, 0, compresser.deflate(tmp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            compresser.end();
        }

        return outputStream.toByteArray();
    }

    public static byte[] deflateWithLength(byte buffer[]) {
        return deflateWithLengthPrefix(buffer, 0, buffer.length);
    }

    // Output starts with the uncompressed length as 4 big-endian bytes
    public static byte[] deflateWithLengthPrefix(byte[] buffer, int offset, int len) {
        Deflater compresser = new Deflater();
        compresser.setInput(buffer, offset, len);
        compresser.finish();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(intToBytes(len), 0, 4);
            // A zero-length buffer would make deflate return 0 forever without finishing, so empty
            // input still gets a 1-byte buffer.
            byte[] tmp = new byte[Math.max(len, 1)];
            while (!compresser.finished()) {
                outputStream.write(tmp, 0, compresser.deflate(tmp));
            }
        } finally {
            compresser.end();
        }
        return outputStream.toByteArray();
    }
}
