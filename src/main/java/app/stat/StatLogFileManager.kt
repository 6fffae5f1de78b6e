/*
 * Appends statistic log lines to per-key cache entries under the app's files directory, writing on
 * a background HandlerThread with the lowest priority. writeLog drops empty messages and returns
 * when openEnable is off; otherwise it posts a LogWriter. Each writer reads the key's existing
 * text, appends one line or a start banner, stores the text back and records the write time. That
 * stored time drives rotation: if more than a day has passed since the last write, the next writer
 * first deletes every file in the log directory.
 */
package app.stat

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import app.common.PreferenceDelegate
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StatLogFileManager {
    private const val TAG = "StatLogFileManager"

    private val logWriter = LogWriter()

    /**
     * The thread is started lazily, and the handler is built on its looper, on the first writeLog
     * call that passes both early checks.
     */
    private val handlerThread by lazy { createHandlerThread() }
    private lateinit var handler: Handler

    /**
     * log日志文件保留时间
     */
    private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L
    private const val LOG_DIR_NAME = "stat_log_file"

    private const val MVK_LOG_DIR_NAME = "stat_mvk_log_file"
    /**
     * This is the persisted time of the last write. It defaults to 0, so the first writer after a
     * fresh install always finds rotation due.
     */
    var audioRecorderLogFileTime by
    PreferenceDelegate("stat_log_file_time", 0L, MVK_LOG_DIR_NAME)
    var openEnable by PreferenceDelegate("stat_log_open_enable", false, MVK_LOG_DIR_NAME)

    fun clearLogs() {
        deleteLogFiles()
    }

    /**
     * 写入文件
     * @param fileKey 文件名
     */
    fun writeLog(fileKey: String = TAG, message: String?, startBanner: Boolean = false) {
        if (message.isNullOrEmpty()) {
            return
        }
        if (!openEnable) {
            return
        }
        if (!::handler.isInitialized) {
            handler = Handler(handlerThread.looper)
        }
        // Each call posts its own writer, so every queued message is kept.
        val writer = LogWriter().apply {
            this.fileKey = fileKey
            this.message = message
            this.startBanner = startBanner
        }
        handler.post(writer)
    }

    fun getLogDirPath(): String {
        val logCacheDir =
            PathUtils.getInternalAppFilesPath() + File.separator + LOG_DIR_NAME
        return logCacheDir
    }

    private fun createHandlerThread(): HandlerThread {
        val thread = HandlerThread(TAG, Process.THREAD_PRIORITY_LOWEST)
        thread.start()
        return thread
    }

    /**
     * 是否超出日志保留时长
     */
    private fun needsRotation(): Boolean {
        val currentTime = System.currentTimeMillis()
        // For example, if the last write was at 10:00 yesterday and it is now 10:01, the gap
        // exceeds 86,400,000 ms and the logs are cleared. The gap is measured from the last write,
        // not from file creation.
        return currentTime - audioRecorderLogFileTime > ONE_DAY_MILLIS
    }

    /**
     * 读取日志文件内容
     *
     * @param fileKey 文件名
     */
    fun readLogFile(fileKey: String = TAG): String? {
        return CacheDiskUtils.getInstance(File(getLogDirPath())).getString(fileKey)
    }

    private fun getFormattedTime(): String {
        return SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault()).format(Date())
    }

    private fun deleteLogFiles() {
        val dirPath = getLogDirPath()
        if (dirPath.isNotEmpty()) {
            val logFiles = File(dirPath).listFiles()
            // listFiles returns null when the path is not a readable directory, so a directory
            // that was never created ends the method here.
            logFiles ?: return
            if (logFiles.isEmpty()) {
                return
            }

            for (logFile in logFiles) {
                logFile.delete()
            }
        }
    }

    class LogWriter : Runnable {
        var message: String? = null
        var startBanner: Boolean = false
        var fileKey: String = TAG

        override fun run() {
            // 日志文件轮转，成功触发日志清除
            if (needsRotation()) {
                clearLogs()
            }

            // 读取已有日志内容
            val stringBuilder = StringBuilder()
            val oldLogs = readLogFile(fileKey)
            if (!oldLogs.isNullOrEmpty()) {
                stringBuilder.append(oldLogs)
            }
            // 开始日志时追加起始标记
            if (startBanner) {
                stringBuilder.append("\n")
                stringBuilder.append("\n")
                stringBuilder.append("===== start：${getFormattedTime()} =====")
            } else {
                stringBuilder.append("\n")
                stringBuilder.append(message)
            }

            // The whole accumulated text for fileKey is rewritten each time, so the cost grows
            // with the log's size until the next rotation.
            CacheDiskUtils.getInstance(File(getLogDirPath())).put(
                fileKey, stringBuilder.toString()
            )

            //记录日志时间
            audioRecorderLogFileTime = System.currentTimeMillis()
        }
    }
}
