/*
 * Stores locally generated exercise reports under a key built from course, cid, homework, tag and
 * the current user id. Three stores are kept in step: an in-memory map, a disk cache holding the
 * report as JSON, and a SharedPreferences boolean marking the key as saved. saveReportData writes
 * all three and then posts a SaveLocalReportEvent. getReportData reads memory first and then the
 * disk cache, filling memory on a hit. isSaveReportData reads only the boolean flag.
 */
package com.teldara.practise.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.SPUtils
import com.teldara.practise.bean.ExerciseReportInfo
import com.teldara.practise.event.SaveLocalReportEvent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import app.common2.UserManager

/**
 * 本地的报告管理
 */
object LocalReportManager {
    private const val CACHE_NAME = "practise_local_report_cache"
    const val TAG = "LocalReportManager"

    private const val HOMEWORK = "homework"

    /**
     * key 课程id-cid题目id-作业id-作业或者考试的标
     */
    private val exerciseReportInfoMap = HashMap<String, ExerciseReportInfo>()

    /**
     * 清理缓存
     */
    fun clear(forceRemoveSp: Boolean = false) {
        exerciseReportInfoMap.clear()
        // Clears the persisted cache too whatever forceRemoveSp is; the saved flags read by
        // isSaveReportData (the keys of stored reports) are removed only when forceRemoveSp is true.
        if (forceRemoveSp) {
            // This must run before the disk cache is cleared below, because a preference key is
            // recognised as a report flag only while the cache still holds a report under the same
            // key.
            SPUtils.getInstance().all.keys.filter { CacheDiskUtils.getInstance(CACHE_NAME).getString(it) != null }
                .forEach { SPUtils.getInstance().remove(it) }
        }
        CacheDiskUtils.getInstance(CACHE_NAME).clear()
    }

    /**
     * 获取本地生成的习题报告的id
     */
    private fun getLocalReportId(
        courseId: String,
        cid: String,
        homeworkId: String,
        tag: String = HOMEWORK
    ): String {
        // Including the user id keeps the reports of different accounts apart on the same device.
        val localReportId = "$courseId-$cid-$homeworkId-$tag-${UserManager.instance.getUserId()}"
        return localReportId
    }

    /**
     * 获取本地保存的报告数据
     */
    fun getReportData(
        courseId: String,
        cid: String,
        homeworkId: String,
        tag: String = HOMEWORK
    ): ExerciseReportInfo? {
        val localReportId = getLocalReportId(courseId, cid, homeworkId, tag)
        var exerciseReportInfo = exerciseReportInfoMap[localReportId]
        if (exerciseReportInfo != null) {
            return exerciseReportInfo
        }
        val json = CacheDiskUtils.getInstance(CACHE_NAME).getString(localReportId)
        // A missing or empty entry returns null and leaves the map untouched.
        if (!json.isNullOrEmpty()) {
            exerciseReportInfo = GsonUtils.fromJson(json, ExerciseReportInfo::class.java)
            exerciseReportInfoMap[localReportId] = exerciseReportInfo
        }
        return exerciseReportInfo
    }

    /**
     * 是否保存了练习的报告
     */
    fun isSaveReportData(
        courseId: String,
        cid: String,
        homeworkId: String,
        tag: String = HOMEWORK
    ): Boolean {
        val localReportId = getLocalReportId(courseId, cid, homeworkId, tag)
        return SPUtils.getInstance().getBoolean(localReportId, false)
    }

    /**
     * 保存报告的数据
     */
    fun saveReportData(
        courseId: String,
        cid: String,
        homeworkId: String,
        tag: String = HOMEWORK,
        exerciseReportInfo: ExerciseReportInfo
    ) {
        // 添加到表里表示缓存数据过了
        val localReportId = getLocalReportId(courseId, cid, homeworkId, tag)
        val json = GsonUtils.toJson(exerciseReportInfo)
        CacheDiskUtils.getInstance(CACHE_NAME).put(localReportId, json)
        exerciseReportInfoMap[localReportId] = exerciseReportInfo
        SPUtils.getInstance().put(localReportId, true)
        // The event is posted only after all three stores are written, so listeners that read the
        // report can find it.
        EventBus.getDefault().post(SaveLocalReportEvent())
    }
}
