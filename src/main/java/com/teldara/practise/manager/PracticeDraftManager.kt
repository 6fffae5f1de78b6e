/*
 * Keeps practice drafts in an MMKV file named per user, storing the practice list as JSON under
 * its main cache key and session durations under that key plus "-duration" as a JSON map from
 * start timestamp to elapsed milliseconds. Each public method fills the fields of one shared task
 * instance and calls run() directly on the caller's thread, so any callback fires before the
 * method returns. The no-key overloads take the key from the first item of the list currently held
 * by PracticeDataCollectionUtil. The exit dialog joins these paths: quitting clears the draft,
 * while saving records the session time.
 */
package com.teldara.practise.manager

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.common2.UserManager

object PracticeDraftManager {
    const val TAG = "PracticeDraftManager"
    private const val CACHE_NAME = "PracticeDraftCache"

    /**
     * Resolved on each access, so the file name follows the current user id;
     * a later change of user switches to that user's file.
     */
    private val mmkv: MMKV get() = MMKV.mmkvWithID(getFileName())

    private val savePractiseTask = SavePractiseTask()
    private val loadPractiseTask = LoadPractiseTask()
    private val clearPractiseTask = ClearPractiseTask()
    private val savePractiseDurationTask = SavePractiseDurationTask()

    private fun getDurationKey(key: String): String {
        return "$key-duration"
    }

    private fun getFileName(): String {
        return "$CACHE_NAME-${UserManager.getUserId()}"
    }

    /**
     * Nothing is stored for a null or empty list, and the callback gets false. If the first item
     * has no main cache key, nothing is stored and the callback is never called. The first item's
     * key is used for the whole list.
     */
    fun savePractiseList(list: List<PractiseBean>?, callback: ((Boolean) -> Unit)? = null, duration: Long = 0) {
        if (list.isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }
        val mainCacheKey = list.first().mainCacheKey ?: ""
        if (mainCacheKey.isNotEmpty()) {
            savePractiseTask.key = mainCacheKey
            savePractiseTask.list = list
            savePractiseTask.callback = callback
            savePractiseTask.run()

            // The halved value is ignored by savePractiseDuration, which takes its key from
            // getCurrentMainCacheKey rather than from this list's key.
            savePractiseDuration(duration / 2)
        }
    }

    fun getPractiseList(callback: ((List<PractiseBean>?) -> Unit)? = null) {
        getPractiseList(getCurrentMainCacheKey(), callback)
    }

    /**
     * An empty key gives the callback null without reading storage.
     */
    fun getPractiseList(mainCacheKey: String, callback: ((List<PractiseBean>?) -> Unit)? = null) {
        if (mainCacheKey.isNotEmpty()) {
            loadPractiseTask.key = mainCacheKey
            loadPractiseTask.callback = callback
            loadPractiseTask.run()
        } else {
            callback?.invoke(null)
        }
    }

    fun clearPractiseList(callback: ((Boolean) -> Unit)? = null) {
        clearPractiseList(getCurrentMainCacheKey(), callback)
    }

    fun clearPractiseList(mainCacheKey: String, callback: ((Boolean) -> Unit)? = null) {
        if (mainCacheKey.isNotEmpty()) {
            clearPractiseTask.key = mainCacheKey
            clearPractiseTask.callback = callback
            clearPractiseTask.run()
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * Drops the current user's whole file, so drafts and durations of every key are removed.
     */
    fun clearAll() {
        MMKV.removeStorage(getFileName())
    }

    // The stored duration is measured from the session's start timestamp; the argument is not used.
    fun savePractiseDuration(duration: Long = 0) {
        val startTimestamp = PracticeDataCollectionUtil.instance.startTimestamp
        val mainCacheKey = getCurrentMainCacheKey()
        // With no current list the key is just "-duration".
        savePractiseDurationTask.key = getDurationKey(mainCacheKey)
        savePractiseDurationTask.startTimestamp = startTimestamp
        savePractiseDurationTask.callback = null
        savePractiseDurationTask.run()
    }

    fun getPractiseDuration() : Long {
        return getPractiseDuration(getCurrentMainCacheKey())
    }

    /**
     * Adds up every session entry for the key. For example, {1000: 5000, 9000: 3000} gives 8000. A
     * missing or empty string, or a parse that yields null, gives 0.
     */
    fun getPractiseDuration(mainCacheKey: String) : Long {
        val durationKey = getDurationKey(mainCacheKey)
        val durationStr = mmkv.getString(durationKey, null)
        val durationMap = mutableMapOf<Long, Long>()
        if (!durationStr.isNullOrEmpty()) {
            GsonUtils.fromJson<Map<Long, Long>>(durationStr, object :TypeToken<Map<Long, Long>>(){}.type)?.let {
                if(it.isNotEmpty()) {
                    durationMap.putAll(it)
                }
            }
        }
        return if (durationMap.isEmpty()) 0 else durationMap.values.let { it.sum() }
    }

    fun clearPractiseDuration() {
        clearPractiseDuration(getCurrentMainCacheKey())
    }

    fun clearPractiseDuration(mainCacheKey: String) {
        val durationKey = getDurationKey(mainCacheKey)
        mmkv.removeValueForKey(durationKey)
    }

    /**
     * Quit clears the current draft and its durations before calling onQuit. Save-and-exit only
     * records the session duration before calling onSaveAndExit and does not store the list
     * itself.
     */
    fun createExitConfirmDialog(tag: String = "createExitConfirmDialog", onQuit: (() -> Unit)? = null, onSaveAndExit: (() -> Unit)? = null): ConfirmDialog {
        return ConfirmDialog(tag,
            DensityUtil.getString(R.string.are_you_leaving_now),
            null,
            DensityUtil.getString(R.string.quit_desc),
            { clearPractiseList {
                onQuit?.invoke()
            } },
            DensityUtil.getString(R.string.save_and_exit),
            { savePractiseDuration()
                onSaveAndExit?.invoke()
            }
        ).apply {
            setCancelOnTouchOutside(true)
        }
    }

    /**
     * Returns an empty string when the collected list is empty or its first item has no key, and
     * the keyed overloads treat that as having no draft.
     */
    fun getCurrentMainCacheKey(): String {
        return PracticeDataCollectionUtil.instance.getTotalPractiseList().takeIf { it.isNotEmpty() }?.let {
            it.first().mainCacheKey ?: ""
        } ?: ""
    }

    class SavePractiseTask : Runnable {
        var key: String? = ""
        var list: List<PractiseBean>? = null
        var callback: ((Boolean) -> Unit)? = null

        override fun run() {
            val startTimestamp = System.currentTimeMillis()

            // The whole list is serialised again on each save, replacing any earlier JSON under
            // the key.
            mmkv.putString(key, GsonUtils.toJson(list)).commit()
            callback?.invoke(true)
            callback = null
        }
    }

    class LoadPractiseTask : Runnable {
        var key: String = ""
        var callback: ((List<PractiseBean>?) -> Unit)? = null

        override fun run() {
            val startTimestamp = System.currentTimeMillis()

            // A missing or empty stored string passes null to the callback. Otherwise the JSON is
            // parsed back into a list.
            mmkv.getString(key, null).takeIf { !it.isNullOrEmpty() }?.let {
                GsonUtils.fromJson<List<PractiseBean>>(it, object : TypeToken<List<PractiseBean>>() {}.type)
            }.let {
                callback?.invoke(it)
            }
            // Cleared after use so the shared instance keeps no reference to the caller's lambda.
            callback = null
        }
    }

    class ClearPractiseTask : Runnable {
        var key: String = ""
        var callback: ((Boolean) -> Unit)? = null

        override fun run() {
            val startTimestamp = System.currentTimeMillis()
            // Blanks the save task's remembered key when it matches the cleared one, so the shared
            // save task no longer refers to the removed draft.
            if (savePractiseTask.key == key) savePractiseTask.key = ""
            mmkv.apply {
                removeValueForKey(key)
                containsKey(key)
                getString(key, null)
            }
            // The duration entries go with the draft, so a later getPractiseDuration for this key
            // returns 0.
            val durationKey = getDurationKey(key)
            mmkv.removeValueForKey(durationKey)
            callback?.invoke(true)
            callback = null
        }
    }

    class SavePractiseDurationTask : Runnable {
        var key: String? = ""
        var startTimestamp: Long? = 0
        var callback: ((Boolean) -> Unit)? = null

        override fun run() {
            val clockStart = System.currentTimeMillis()
            // Earlier sessions are read back first so they are kept. Saving again with the same
            // start timestamp replaces that entry. For example, with a start of 1000 and a save at
            // 6000 the map holds 1000→5000, and a later save at 8000 makes it 1000→7000. A null or
            // zero start stores 0→0.
            val durationStr = mmkv.getString(key, null)
            val durationMap = mutableMapOf<Long, Long>()
            if (!durationStr.isNullOrEmpty()) {
                GsonUtils.fromJson<Map<Long, Long>>(durationStr, object :TypeToken<Map<Long, Long>>(){}.type)?.let {
                    if(it.isNotEmpty()) {
                        durationMap.putAll(it)
                    }
                }
            }
            // Each session's elapsed time is stored under its start timestamp
            (startTimestamp ?: 0).let { start ->
                durationMap.put(start, if (start > 0) { System.currentTimeMillis() - start } else 0)
            }
            mmkv.putString(key, GsonUtils.toJson(durationMap)).commit()
            callback?.invoke(true)
            callback = null
        }
    }
}
