package storage

import android.content.Context
import java.io.File

/**
 * Files of the photo translation: each taken or decoded photo gets a new JPEG file under the cache's
 * `translation` folder; Luban writes its compressed copies into `translation/compress`.
 */
object ImageFileProvider {

    fun createImageFile(context: Context): File {
        val dir = File(context.cacheDir, "translation").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    fun getCompressDir(context: Context): File =
        File(context.cacheDir, "translation/compress").apply { mkdirs() }
}
