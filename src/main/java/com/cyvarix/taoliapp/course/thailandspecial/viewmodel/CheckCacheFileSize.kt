/*
 * Counts entries directly inside the word-audio cache folder under the app cache dir and deletes
 * the whole folder once the count passes the limit.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import java.io.File

/** 单词音频缓存文件超过 66 个时清理缓存目录 */
suspend fun checkCacheFileSize() {
    val cacheFile =
        File(IxrotorApplication.INSTANCE.cacheDir, "course_word_audio")
    val files = cacheFile.listFiles()
    // A missing folder gives null from listFiles, so nothing is deleted.
    if (!files.isNullOrEmpty() && files.size > 66) {
        FileUtils.delete(cacheFile)
    }
}
