/*
 * Keeps per-user drafts of read-follow practice records and their session durations in an MMKV
 * store, and builds the confirmation dialog shown on leaving. Record saves, loads and clears, and
 * duration saves, are carried by one shared Runnable per kind: each public call overwrites that
 * task's fields, removes any pending post of it, and posts it again on the worker handler. So if
 * calls arrive faster than the worker runs, only the latest request of each kind runs. Results
 * come back on the main looper, while duration reads and clears run at once on the caller's
 * thread.
 */
package com.cyvarix.taoliapp.course.thailandspecial.manager

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.course.thailandspecial.bean.ReadFollowRecordBean
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.tencent.mmkv.MMKV
import com.teldara.practise.R
import unnamed.Guanxi
import user.UserManager

object ReadFollowDraftManager {
    const val TAG = "ReadFollowDraftManager"
    private const val CACHE_NAME = "ReadFollowDraftCache"

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Background handler on which all four tasks run; it is fetched on first use.
     */
    private val wordHandler: Handler by lazy { Guanxi.getWorkerHandler() }
    /**
     * The store file is named once, on first access, from the user id at that moment; the keys
     * below are rebuilt on every call.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(getFileName()) }


    /**
     * Single shared instances whose mutable fields act as the current request, so a new call
     * replaces an unfinished one.
     */
    private val saveReadFollowRecordTask: SaveReadFollowRecordTask = SaveReadFollowRecordTask()
    private val loadReadFollowRecordTask: LoadReadFollowRecordTask = LoadReadFollowRecordTask()
    private val clearReadFollowRecordTask: ClearReadFollowRecordTask = ClearReadFollowRecordTask()
    private val saveReadFollowTask = SaveReadFollowTask()


    fun createExitConfirmDialog(
        tag: String = "${TAG}-createExitConfirmDialog",
        onQuit: (() -> Unit)? = null,
        onSaveAndExit: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): ConfirmDialog {
        val ok = DensityUtil.getString(R.string.save_and_exit)
        return ConfirmDialog(
            tag,
            DensityUtil.getString(R.string.are_you_leaving_now),
            null,
            DensityUtil.getString(R.string.quit_desc),
            onQuit,
            ok,
            onSaveAndExit,
            null,
            null,
            onDismiss
        ).apply {
            // Touching outside the dialog cancels it.
            this.setCancelOnTouchOutside(true)
        }
    }

    private fun getFileName() = "${CACHE_NAME}-${UserManager.getUserId()}"
    /**
     * For id "42" and user id "7" this gives "ReadFollowDraftManager-42-7"; the duration key adds
     * "-duration".
     */
    private fun getCacheKey(id: String) = "${TAG}-${id}-${UserManager.getUserId()}"
    private fun getDurationCacheKey(id: String) = "${TAG}-${id}-${UserManager.getUserId()}-duration"

    /**
     * Removes every record and duration entry in the current file.
     */
    fun clearAll() {
        mmkv.clearAll()
    }


    fun getReadFollowRecordList(id: String, callback: ((List<ReadFollowRecordBean>?) -> Unit)? = null) {
        loadReadFollowRecordTask.key = getCacheKey(id)
        loadReadFollowRecordTask.callback = callback
        // Removing before posting keeps at most one queued load; a replaced request's callback is
        // never called.
        wordHandler.removeCallbacks(loadReadFollowRecordTask)
        wordHandler.post(loadReadFollowRecordTask)
    }

    fun clearReadFollowRecordList(id: String, callback: ((Boolean) -> Unit)? = null) {
        clearReadFollowRecordTask.key = getCacheKey(id)
        clearReadFollowRecordTask.callback = callback
        wordHandler.removeCallbacks(clearReadFollowRecordTask)
        wordHandler.post(clearReadFollowRecordTask)
    }

    fun saveReadFollowRecordList(
        id: String,
        list: List<ReadFollowRecordBean>?,
        startTimestamp: Long,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Null or empty input returns at once: nothing is written, no duration is recorded and the
        // callback is not called.
        if (list.isNullOrEmpty()) {
            return
        }
        saveReadFollowRecordTask.key = getCacheKey(id)
        saveReadFollowRecordTask.list = list
        saveReadFollowRecordTask.startTimestamp = startTimestamp
        saveReadFollowRecordTask.callback = callback
        wordHandler.removeCallbacks(saveReadFollowRecordTask)
        wordHandler.post(saveReadFollowRecordTask)

        // Records the session duration through a separate task queued behind the record save.
        saveReadFollowDuration(id, startTimestamp)
    }

    /**
     * Reads synchronously and sums every stored per-session duration, e.g. {1000: 5000, 9000:
     * 3000} gives 8000; a missing or empty entry gives 0.
     */
    fun getReadFollowDuration(id: String): Long {
        val json = mmkv.getString(getDurationCacheKey(id), null)
        val durationMap = mutableMapOf<Long, Long>()

        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Map<Long, Long>>() {}.type
            val list = GsonUtils.fromJson<Map<Long, Long>>(json, type)
            if (!list.isNullOrEmpty()) {
                durationMap.putAll(list)
            }
        }
        if (durationMap.isNullOrEmpty()) {
            return 0L
        }
        return durationMap.values.sum()
    }

    fun clearReadFollowDuration(id: String) {
        mmkv.removeValueForKey(getDurationCacheKey(id))
    }

    fun saveReadFollowDuration(id: String, start: Long, callback: ((Boolean) -> Unit)? = null) {
        saveReadFollowTask.key = getDurationCacheKey(id)
        saveReadFollowTask.startTimestamp = start
        saveReadFollowTask.callback = callback
        wordHandler.removeCallbacks(saveReadFollowTask)
        wordHandler.post(saveReadFollowTask)
    }

    class SaveReadFollowRecordTask : Runnable {
        var key = ""
        var list: List<ReadFollowRecordBean>? = null
        var startTimestamp: Long? = null
        var callback: ((Boolean) -> Unit)? = null
        override fun run() {
            System.currentTimeMillis()
            val json = GsonUtils.toJson(list)
            mmkv.putString(key, json).commit()
            mainHandler.post {
                callback?.invoke(true)
                // Dropping the callback after use stops the task from holding on to the caller.
                callback = null
            }
        }
    }

    class LoadReadFollowRecordTask : Runnable {
        var key = ""
        var callback: ((List<ReadFollowRecordBean>?) -> Unit)? = null
        override fun run() {
            System.currentTimeMillis()
            val json = mmkv.getString(key, null)

            var record: List<ReadFollowRecordBean>? = null

            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<List<ReadFollowRecordBean>>() {}.type
                record = GsonUtils.fromJson<List<ReadFollowRecordBean>>(json, type)
            }

            // Captures the callback, so one set by a newer request while this run waited is not
            // cleared by this run.
            val cb = callback
            mainHandler.post {
                cb?.invoke(record)
                if (callback === cb) callback = null
            }
        }
    }

    class ClearReadFollowRecordTask : Runnable {
        var key = ""
        var callback: ((Boolean) -> Unit)? = null
        override fun run() {
            // If a save for the same key is still queued, its key is blanked and its post removed,
            // so it cannot rewrite the entry this task deletes.
            if (saveReadFollowRecordTask.key == key) {
                saveReadFollowRecordTask.key = ""
                // 取消任务执行
                wordHandler.removeCallbacks(saveReadFollowRecordTask)
            }
            System.currentTimeMillis()
            mmkv.removeValueForKey(key)
            mmkv.remove(key)
            mmkv.getString(key, null)
            mainHandler.post {
                callback?.invoke(true)
                callback = null
            }
        }
    }

    class SaveReadFollowTask : Runnable {
        var key = ""
        var startTimestamp: Long = 0
        var callback: ((Boolean) -> Unit)? = null
        override fun run() {
            System.currentTimeMillis()

            // Existing durations are merged, so each call adds or updates one session and keeps
            // the others.
            val json = mmkv.getString(key, null)
            val durationMap = mutableMapOf<Long, Long>()
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<Map<Long, Long>>() {}.type
                val list = GsonUtils.fromJson<Map<Long, Long>>(json, type)
                if (!list.isNullOrEmpty()) {
                    durationMap.putAll(list)
                }
            }

            // Entries are keyed by start time, so repeated saves with the same start overwrite
            // rather than add. With start 1000 and now 6000, 5000 is stored; a start of zero or
            // less stores 0.
            durationMap[startTimestamp] = if (startTimestamp > 0) {
                System.currentTimeMillis() - startTimestamp
            } else {
                0L
            }
            mmkv.putString(key, GsonUtils.toJson(durationMap)).commit()
            mainHandler.post {
                callback?.invoke(true)
                callback = null
            }
        }
    }
}
