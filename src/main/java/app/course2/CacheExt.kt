/*
 * Moves string and byte payloads between their cached form and usable values on the IO dispatcher.
 * JSON is gzip-compressed on the way out, and Base64 input is unzipped on the way in. Base64
 * content can also be decoded to bytes or straight into a file. Each function catches any
 * Exception and prints its stack trace, so a failure shows up as a null result, a false flag or a
 * block that never runs.
 */
package app.course2

import android.util.Base64
import app.common2.Formatter
import com.blankj.utilcode.util.FileIOUtils
import com.cyvarix.taoliapp.fx.common.util.StringZipUtils
import com.cyvarix.taoliapp.fx.common.util.isBase64
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Base64 input is gzip data and gets unzipped before it is handed to the block.
suspend inline fun <T> deserializeGzip(value: String, crossinline block: (String) -> T): T? = withContext(Dispatchers.IO) {
  var result: T? = null
  // Exceptions thrown by the block are caught here too, so they also end in a null result.
  try {
    // Blank input becomes null, so the block is skipped and null is returned.
    value
      .ifBlank { null }
      ?.let {
        val jsonString = if (it.isBase64()) {
          StringZipUtils.unzipByGzip(it)
        } else {
          it
        }
        // A null or blank unzip result is dropped the same way, leaving the result null.
        jsonString?.ifBlank { null }?.let { value ->
          result = block(value)
        }
      }
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return@withContext result
}

suspend fun writeBytesToFile(data: ByteArray, file: File) = withContext(Dispatchers.IO) {
  var result = false
  try {
    // An exception leaves the flag false; otherwise the library's own success flag is returned.
    result = FileIOUtils.writeFileFromBytesByMap(file, data, true)
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return@withContext result
}

suspend fun decodeBase64(content: String): ByteArray? = withContext(Dispatchers.IO) {
  var bytes: ByteArray? = null
  try {
    // Malformed Base64 throws, which is caught here and gives null rather than a partial array.
    bytes = Base64.decode(content, Base64.DEFAULT)
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return@withContext bytes
}

suspend fun decodeBase64ToFile(content: String, file: File) = withContext(Dispatchers.IO) {
  var result = false
  try {
    val bytes = Base64.decode(content, Base64.DEFAULT)
    // If decoding fails, the write is never attempted and false is returned.
    result = FileIOUtils.writeFileFromBytesByStream(file, bytes)
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return@withContext result
}

// Falls back to the plain JSON when gzip compression yields nothing.
suspend inline fun <T> serializeGzip(value: T, crossinline block: (String) -> Unit) = withContext(Dispatchers.IO) {
  try {
    val jsonString = Formatter.serializer().encode(value)
    // A null or blank encoding skips the block entirely.
    jsonString?.ifBlank { null }?.let {
      block(StringZipUtils.zipByGzip(it)?.ifBlank { null } ?: it)
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }
}
