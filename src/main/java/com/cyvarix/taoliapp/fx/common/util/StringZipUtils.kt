/*
 * Converts strings to and from Base64 text that holds compressed bytes, in two matched pairs:
 * zipByZlib with unzipByZlib (a raw Deflater/Inflater zlib stream) and zipByGzip with unzipByGzip
 * (the gzip container). Output of one format's zip function can only be read back by the same
 * format's unzip function. Every function returns null for null or blank input. The unzip
 * functions also return null when the data cannot be decompressed.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.util.Log
import com.blankj.utilcode.util.EncodeUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.Inflater

object StringZipUtils {
    const val TAG = "StringZipUtils"

    fun unzipByZlib(str: String?): String? {
        if (str.isNullOrBlank()) {
            return null
        }
        val input = EncodeUtils.base64Decode(str)
        val decompresser = Inflater()
        decompresser.setInput(input)
        // Output is drained 256 bytes at a time, so a 600-byte result takes three passes of 256,
        // 256 and 88 bytes before finished() turns true.
        val buf = ByteArray(256)
        val bos = ByteArrayOutputStream(buf.size)
        try {
            // A stream that ends before its end marker makes inflate return 0 without finishing,
            // so that case gives null.
            while (!decompresser.finished()) {
                val len = decompresser.inflate(buf)
                if (len == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    return null
                }
                bos.write(buf, 0, len)
            }
            return bos.toString()
        } catch (e: DataFormatException) {
            e.printStackTrace()
            return null
        } finally {
            // end() frees the native zlib memory on every exit path, including the early null
            // returns inside the try.
            decompresser.end()
        }
    }

    fun unzipByGzip(str: String?): String? {
        if (str.isNullOrBlank()) {
            return null
        }
        val buff: ByteArray = EncodeUtils.base64Decode(str)
        val out = ByteArrayOutputStream()
        val inStream = ByteArrayInputStream(buff)
        var gzip: GZIPInputStream? = null
        try {
            gzip = GZIPInputStream(inStream)
            val buffer = ByteArray(256)
            var n: Int
            // read returns -1 once the gzip data is used up, which ends the loop.
            while (gzip.read(buffer).also { n = it } >= 0) {
                out.write(buffer, 0, n)
            }
        } catch (e: IOException) {
            Log.e(TAG, "unzipByGzip: occur error > ${Log.getStackTraceString(e)}")
            return null
        } finally {
            try {
                out.close()
                gzip?.close()
            } catch (e: IOException) {
                "unzipByGzip: occur error > ${Log.getStackTraceString(e)}"
            }
        }
        // If decoding failed, null was already returned above.
        return String(out.toByteArray(), Charset.forName("utf-8"))
    }

    fun zipByZlib(str: String?): String? {
        if (str.isNullOrBlank()) {
            return null
        }
        // BEST_COMPRESSION (level 9) trades speed for the smallest output.
        val compresser = Deflater(Deflater.BEST_COMPRESSION)
        compresser.setInput(str.toByteArray())
        // finish() must come before the loop; without it deflate keeps waiting for more input and
        // finished() never turns true.
        compresser.finish()
        val buf = ByteArray(256)
        val bos = ByteArrayOutputStream(buf.size)
        while (!compresser.finished()) {
            val len = compresser.deflate(buf)
            bos.write(buf, 0, len)
        }
        compresser.end()
        val data = bos.toByteArray()
        return EncodeUtils.base64Encode2String(data)
    }

    fun zipByGzip(str: String?): String? {
        if (str.isNullOrBlank()) {
            return null
        }
        val out = ByteArrayOutputStream()
        try {
            val gzip: OutputStream = GZIPOutputStream(out)
            gzip.write(str.toByteArray(Charset.forName("utf-8")))
            // Closing the gzip stream writes its trailer (CRC and length) into out, so the bytes
            // read on the next line are complete only after this call.
            gzip.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return EncodeUtils.base64Encode2String(out.toByteArray())
    }
}
