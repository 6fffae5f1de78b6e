/*
 * Writes a bitmap as a JPEG into a subfolder of the shared Pictures folder, then shows a long
 * toast with a success or failure string. saveToAlbum starts a coroutine on the main thread, runs
 * the write on the IO dispatcher and comes back to the main thread for the toast. On Android 10
 * and later the image goes through MediaStore; on older versions it is written as a file under the
 * public Pictures directory.
 */
package media

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves a picture the user made (a certificate, a rank card) into the device's photo album and
 * tells the user whether it worked.
 */
object BitmapSaver {

    fun saveToAlbum(scope: CoroutineScope, bitmap: Bitmap?) {
        scope.launch(Dispatchers.Main.immediate) {
            // A null bitmap short-circuits the &&, so nothing is written and the failure toast
            // shows.
            val saved = bitmap != null && withContext(Dispatchers.IO) { insert(bitmap) }
            (if (saved) R.string.image_saved_success else R.string.save_fail).getStringResource().showToastMessageLong()
        }
    }

    private fun insert(bitmap: Bitmap): Boolean {
        // The millisecond timestamp keeps successive saves from sharing a name.
        val name = "IxroTor-${System.currentTimeMillis()}.jpg"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = Utils.getApp().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/IxroTor")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // A null output stream or a failed compress both count as not saved.
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            ImageUtils.save(bitmap, File(dir, "IxroTor/$name"), Bitmap.CompressFormat.JPEG)
        }
    }
}
