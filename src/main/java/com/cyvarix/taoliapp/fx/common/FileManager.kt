/*
 * Builds cache paths under the app's internal and external cache dirs without creating them.
 */
package com.cyvarix.taoliapp.fx.common

import com.blankj.utilcode.util.Utils
import java.io.File

object FileManager {

    fun getHttpCache(): File {
        return File(Utils.getApp().cacheDir, "http_cache")
    }

    fun getVideoCache(): File {
        return File(Utils.getApp().externalCacheDir, "video_cache")
    }
}
