/*
 * Keeps an opt-in text log for audio recording in a disk cache under the app's internal files
 * directory, with one entry per key. openEnable and the last write time persist through
 * PreferenceDelegate. saveTextToFile appends on an IO coroutine, and readLogText returns the
 * stored text. When more than a day passes without a write, the directory is emptied before the
 * next append.
 */
package app.player.log

import app.common.PreferenceDelegate
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object AudioRecorderLogFileManager {

    private const val TAG = "AudioRecorderLogFileManager"

    private const val RECORD_DIR_NAME = "audio_recorder_file"
    private const val LOG_FILE_NAME = "audio_recorder_log_file"

    /**
     * Time of the last save in epoch milliseconds; the default of 0 makes the first check count as
     * expired.
     */
    var audioRecorderLogFileTime: Long by PreferenceDelegate(
        "audio_recorder_log_file_time",
        0L,
        LOG_FILE_NAME
    )

    var openEnable: Boolean by PreferenceDelegate(
        "open_enable",
        false,
        LOG_FILE_NAME
    )

    private const val ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L

    private fun isLogExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: last write at 1,000 and now at 86,401,001 gives 86,400,001, just over
        // ONE_DAY_MILLIS, so the log is expired.
        return currentTime - audioRecorderLogFileTime > ONE_DAY_MILLIS
    }

    private fun getRecordDir(): String = PathUtils.getInternalAppFilesPath() + File.separator + RECORD_DIR_NAME

    private fun deleteRecordFiles() {
        val recordDir = getRecordDir()
        if (recordDir.isNotEmpty()) {
            val recordFiles = File(recordDir).listFiles()
            if (recordFiles.isNullOrEmpty()) return
            recordFiles.forEach { it.delete() }
        }
    }

    fun readLogText(key: String = TAG): String? = CacheDiskUtils.getInstance(File(getRecordDir())).getString(key)

    private fun clearRecordFiles() {
        deleteRecordFiles()
    }

    /**
     * 存文字到本地文件
     * key: 文件名，默认用TAG
     * content: 文本内容
     * isStart: 是否需要添加开始的标识
     */
    @DelicateCoroutinesApi
    fun saveTextToFile(key: String = TAG, content: String?, isStart: Boolean = false) {
        if (content.isNullOrEmpty()) return

        if (openEnable.not()) return

        GlobalScope.launch(Dispatchers.IO) {
            // Locking the object stops two saves from interleaving their read, append and write,
            // which would lose one save's text.
            synchronized(this@AudioRecorderLogFileManager) {
            if (isLogExpired()) {
                clearRecordFiles()
            }
            val sb = StringBuilder()

            val text = readLogText(key)
            if (!text.isNullOrEmpty()) {
                sb.append(text)
            }

            // A start call writes only the marker after a blank line; its content is checked for
            // emptiness but not stored.
            if (isStart) {
                sb.append("\n")
                sb.append("\n")
                sb.append("===== start =====")
            } else {
                sb.append("\n")
                sb.append(content)
            }
            CacheDiskUtils.getInstance(File(getRecordDir())).put(key, sb.toString())
            audioRecorderLogFileTime = System.currentTimeMillis()
            }
        }
    }


}
