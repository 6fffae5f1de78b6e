/*
 * Applies the RC4 stream cipher: a key schedule permutes a 256-entry state from the key, then each
 * data byte is XORed with the next keystream byte. Encrypting and decrypting are the same call
 * with the same key.
 */
package com.github.pelsania.common;

/**
 * RC4 is a stream cipher algorithm.
 */
public class Rc4Util {

    /**
     * length is the end index, not a count: offset 2 and length 5 process bytes 2 to 4. A null
     * input or key, an empty key or an empty range gives null.
     */
    public static byte[] cryptRange(byte[] inBuf, int offset, int length, byte[] key) {
        if (inBuf == null || offset < 0 || length <= offset ||
                inBuf.length < length - offset || key == null || key.length == 0)
            return null;

        int i = 0, j = 0;
        int[] state = new int[256];
        for (i = 0; i < 256; i++)
            state[i] = i;

        for (i = 0, j = 0; i < 256; i++) {
            j = ((key[i % key.length] & 0xff) + state[i] + j) % 256;
            int tmp = state[i];
            state[i] = state[j];
            state[j] = tmp;
        }

        // Data for the stream
        byte[] dataStream = new byte[length - offset];
        for (i = offset; i < length; i++)
            dataStream[i - offset] = inBuf[i];

        i = 0;
        j = 0;
        for (int k = 0; k < dataStream.length; k++) {
            int t = 0;
            i = (i + 1) % 256;
            t = state[i];
            j = (j + t) % 256;
            state[i] = state[j];
            state[j] = t;

            int u = (state[i] + state[j]) % 256;
            dataStream[k] = (byte) (dataStream[k] ^ state[u]);
        }

        return dataStream;
    }

    public static byte[] crypt(byte[] inBuf, byte[] key) {
        return cryptRange(inBuf, 0, inBuf.length, key);
    }
}
