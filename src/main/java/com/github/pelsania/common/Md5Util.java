/*
 * Computes MD5 digests of files, streams, strings and byte arrays and renders them as uppercase
 * hex. digestStream and digestBytes do the hashing and return an empty array on failure, which
 * toHex turns into an empty string, so callers get "" rather than an exception.
 */
package com.github.pelsania.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Masking with 0xff keeps negative bytes in 0..255 before the high and low nibbles index
     * HEX_DIGITS, so byte -1 gives "FF" and 0x3F gives "3F"; the output is always twice the input
     * length.
     */
    public static String toHex(byte[] arr) {
        char[] hex = new char[2 * arr.length];
        for (int i = 0; i < arr.length; ++i) {
            int b = arr[i] & 0xff;
            hex[2 * i] = HEX_DIGITS[b >>> 4];
            hex[2 * i + 1] = HEX_DIGITS[b & 15];
        }
        return new String(hex);
    }

    public static MessageDigest getMd5Digest() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5");
    }

    public static String md5File(File file) {
        FileInputStream inputStream = null;
        String md5String = "";
        try {
            inputStream = new FileInputStream(file);
            md5String = toHex(digestStream(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }

        return md5String;
    }

    /**
     * Reads at most 1024 bytes per call until end of stream; the stream stays open for the caller
     * to close.
     */
    public static byte[] digestStream(InputStream stream) {
        byte[] localBuffer = new byte[512000];
        MessageDigest digest = null;
        try {
            digest = getMd5Digest();
            while (true) {
                int i = stream.read(localBuffer, 0, 1024);
                if (i == -1) {
                    break;
                }
                digest.update(localBuffer, 0, i);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static byte[] digestBytes(byte[] bytes) {
        try {
            MessageDigest digest = null;
            digest = getMd5Digest();
            digest.update(bytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static String md5HexStream(InputStream stream) {
        return toHex(digestStream(stream));
    }

    /**
     * The string is encoded with the platform default charset, so the hash of non-ASCII text
     * depends on that charset.
     */
    public static String md5HexString(String content) {
        return md5HexBytes(content.getBytes());
    }

    public static String md5HexBytes(byte[] bytes) {
        return toHex(digestBytes(bytes));
    }
}
