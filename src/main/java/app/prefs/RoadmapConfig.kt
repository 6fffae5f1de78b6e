/*
 * Keeps roadmap and grade state in one key-value store and a disk cache, most of it scoped per
 * user by prefixing keys with UserCenter.userIdOrEmpty. Per-user values come from two places. An
 * older single key per value holds "{userId}|{value}" and is read first through
 * extractForCurrentUser. A newer key prefixed with the user id is read when the older entry is
 * absent, belongs to another user or fails to parse. Writes go only to prefixed keys, and each
 * path that clears an older entry does so after writing, so the next read sees the new value.
 */
package app.prefs

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.cyvarix.taoliapp.fx.common.util.StringParser
import app.common.BuildTypeManager
import app.common.MmkvWrapper
import app.common.PreferenceDelegate
import app.mapper.ROOT_GRADE_ID
import app.mapper.getPreL1GradeName

/**
 * 路线图相关配置
 *
 * 明确封装所有与路线图（等级体系）相关的状态，包括：
 * - 用户当前所属路线图
 * - 最大等级进度
 * - 回访弹窗状态
 * - 引导状态
 * - 基础路线图缓存
 */
object RoadmapConfig {

    /**
     * Store id passed to every PreferenceDelegate and MmkvWrapper call in this object; the
     * disk-cache values roadmaps and entries do not use it.
     */
    internal const val storeName = "roadmap"

    // ==================== 手动构造 PreferenceDelegate ====================

    private val _isEntryGuided = PreferenceDelegate("is_entry_guided", true, storeName)
    private val _isGradeGuided = PreferenceDelegate("guide_grade", false, storeName)

    // V1 格式：值中带用户ID；新写入使用带用户前缀的键，见下方各 save 方法
    private val _userSelectiveLevelV1 = PreferenceDelegate("user_id_2_user_selective_grade", "", storeName)
    /**
     * These V1 keys are only read and cleared here, never given new content; each holds one user's
     * value, so a clear by the current user leaves another user's entry untouched.
     */
    private val _evaluateGuideShowtimeV1 = PreferenceDelegate("user_id_2_evaluating_guide_showtime", "", storeName)
    private val _maxGradeIdV1 = PreferenceDelegate("user_id_2_max_grade_id", "", storeName)
    private val _maxGradeCodeV1 = PreferenceDelegate("user_id_2_max_grade_code", "", storeName)
    private val _maxGradeNameV1 = PreferenceDelegate("user_id_2_max_grade_name", "", storeName)
    /**
     * Not scoped per user; 0 means no visit recorded yet, which shouldRefresh treats as expired.
     */
    private val _lastChannelFeedbackTimestamp = PreferenceDelegate("last_channel_feedback_timestamp", 0L, storeName)

    // ==================== by 委托 ====================

    var isEntryGuided by _isEntryGuided
    var isGradeGuided by _isGradeGuided

    /**
     * 评估引导显示时间，格式："{userId}|{evaluateGuideShowtime}"
     */
    private var evaluateGuideShowtimeV1 by _evaluateGuideShowtimeV1

    /**
     * 最大等级ID，格式："{userId}|{maxGradeId}"
     */
    private var maxGradeIdV1 by _maxGradeIdV1

    /**
     * 最大等级Code，格式："{userId}|{maxGradeCode}"
     */
    private var maxGradeCodeV1 by _maxGradeCodeV1

    /**
     * 最大等级名称，格式："{userId}|{maxGradeName}"
     */
    private var maxGradeNameV1 by _maxGradeNameV1

    /**
     * 用户选择级别，格式："{userId}|{userSelectiveLevel}"
     */
    private var userSelectiveLevelV1 by _userSelectiveLevelV1

    // ==================== 渠道回访 ====================

    /**
     * 上次渠道回访时间
     */
    var lastChannelFeedbackTimestamp by _lastChannelFeedbackTimestamp

    // ==================== 私有工具方法 ====================

    /**
     * V1 格式值提取器
     * 解析 "{userId}|{value}" 格式，仅当 userId 匹配当前用户时返回 value
     */
    private fun extractForCurrentUser(raw: String?): String? {
        // Example: raw "u42|3" with current user "u42" gives "3"; "u7|3" gives null; a blank
        // second part also gives null.
        return try {
            // Null or blank raw returns null from the whole function; only parts[1] is used, so
            // "u42|a|b" yields "a".
            val parts = raw?.takeIf { !it.isBlank() }?.split("|") ?: return null
            if (parts[0] == UserCenter.userIdOrEmpty && !parts[1].isBlank()) {
                parts[1]
            } else null
        } catch (e: Exception) {
            // A current-user value with no "|" makes parts[1] throw and lands here as null; for
            // another user the id comparison fails first and parts[1] is never read.
            null
        }
    }

    // ==================== 用户选择级别（用户隔离）====================

    /**
     * 用户选择级别，-1表示未选择
     */
    @LevelKind
    var userSelectiveLevel: Int
        get() {
            // 优先尝试读取 V1 格式
            val v1: Int? = extractForCurrentUser(userSelectiveLevelV1)?.let {
                // A V1 level equal to LEVEL_NONE or not an integer counts as missing, so "u42|-1"
                // falls through to the key "u42_user_selective_level".
                StringParser.parseIntOrNull(it)?.takeIf { level -> level != LevelKind.LEVEL_NONE }
            }
            // The prefixed key defaults to LEVEL_NONE, the value isUserSelectiveLevelUnset tests
            // for.
            if (v1 != null) return v1
            // 带用户前缀的键
            return MmkvWrapper.getValue(
                key = UserCenter.userIdOrEmpty + "_user_selective_level",
                defaultValue = LevelKind.LEVEL_NONE,
                mmkvId = storeName
            )
        }
        set(value) {
            // Writes go to the prefixed key; a V1 entry of the current user is cleared so that
            // the getter returns this write.
            MmkvWrapper.setValue(
                key = UserCenter.userIdOrEmpty + "_user_selective_level",
                value = value,
                mmkvId = storeName
            )
            if (extractForCurrentUser(userSelectiveLevelV1) != null) userSelectiveLevelV1 = ""
        }

    /**
     * 是否已设置用户选择级别
     */
    val isUserSelectiveLevelUnset: Boolean
        get() = userSelectiveLevel == LevelKind.LEVEL_NONE

    // ==================== 最大等级进度（用户隔离）====================

    /**
     * 评估引导显示时间
     */
    var evaluateGuideShowtime: Long
        get() {
            // Unlike the level, a V1 time of 0 is accepted; only a non-numeric or foreign entry
            // falls through to the prefixed key.
            val v1 = extractForCurrentUser(evaluateGuideShowtimeV1)
                ?.let { StringParser.parseLongOrNull(it) }
            return v1 ?: MmkvWrapper.getValue(
                key = UserCenter.userIdOrEmpty + "_evaluate_guide_showtime",
                defaultValue = 0L,
                mmkvId = storeName
            )
        }
        set(value) {
            MmkvWrapper.setValue(
                key = UserCenter.userIdOrEmpty + "_evaluate_guide_showtime",
                value = value,
                mmkvId = storeName
            )
            // Cleared after the write so the getter no longer prefers the old V1 time.
            if (extractForCurrentUser(evaluateGuideShowtimeV1) != null) evaluateGuideShowtimeV1 = ""
        }

    /**
     * 最大等级ID，默认为根等级ID
     */
    val maxGradeId: String
        get() {
            // No parsing here: any non-blank V1 text for the current user is returned as the id.
            val v1 = extractForCurrentUser(maxGradeIdV1)
            return v1 ?: MmkvWrapper.getValue(
                key = UserCenter.userIdOrEmpty + "_max_grade_id",
                defaultValue = ROOT_GRADE_ID,
                mmkvId = storeName
            )
        }

    /**
     * 保存最大等级ID
     */
    private fun saveMaxGradeId(id: String) {
        // Called only from tryUpdateMaxGrade, which also clears the matching V1 entry.
        MmkvWrapper.setValue(key = UserCenter.userIdOrEmpty + "_max_grade_id", value = id, mmkvId = storeName)
    }

    /**
     * 最大等级Code，默认为1
     */
    val maxGradeCode: Int
        get() {
            val v1 = extractForCurrentUser(maxGradeCodeV1)
                ?.let { StringParser.parseIntOrNull(it) }
            return v1 ?: MmkvWrapper.getValue(
                key = UserCenter.userIdOrEmpty + "_max_grade_code",
                defaultValue = 1,
                mmkvId = storeName
            )
        }

    /**
     * 保存最大等级Code
     */
    fun saveMaxGradeCode(gradeCode: Int) {
        // Unlike the private saves, this public one leaves a current-user V1 code in place, so
        // while that entry exists maxGradeCode keeps returning it rather than this value.
        MmkvWrapper.setValue(key = UserCenter.userIdOrEmpty + "_max_grade_code", value = gradeCode, mmkvId = storeName)
    }

    /**
     * 最大等级名称，默认为前置级别名称
     */
    val maxGradeName: String
        get() {
            val v1 = extractForCurrentUser(maxGradeNameV1)
            // getPreL1GradeName() is evaluated as the default argument on every read, whether or
            // not a value is stored.
            return v1 ?: MmkvWrapper.getValue(
                key = UserCenter.userIdOrEmpty + "_max_grade_name",
                defaultValue = getPreL1GradeName(),
                mmkvId = storeName
            )
        }

    /**
     * 保存最大等级名称
     */
    private fun saveMaxGradeName(name: String) {
        MmkvWrapper.setValue(key = UserCenter.userIdOrEmpty + "_max_grade_name", value = name, mmkvId = storeName)
    }

    // ==================== 个人路线图（按用户隔离）====================

    /**
     * 个人路线图数据缓存，键为"{userId}_roadmaps"
     */
    var roadmaps: String
        get() = CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_roadmaps") ?: ""
        set(value) {
            // Disk-cache key "{userId}_roadmaps"; a missing entry reads back as "", the same as
            // storing "".
            CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_roadmaps", value)
        }

    /**
     * 基础路线图数据缓存，键为"{userId}_entries"
     */
    var entries: String
        get() = CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_entries") ?: ""
        set(value) {
            CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_entries", value)
        }

    /**
     * 是否已显示回访弹窗（按用户隔离）
     */
    val isRecallShowed: Boolean
        get() = MmkvWrapper.getValue(
            key = UserCenter.userIdOrEmpty + "_recall_showed",
            defaultValue = false,
            mmkvId = storeName
        )

    /**
     * 保存回访弹窗显示标记
     */
    fun saveRecallShowed(showed: Boolean) {
        // Only this method writes the flag; isRecallShowed reads false until it is called.
        MmkvWrapper.setValue(
            key = UserCenter.userIdOrEmpty + "_recall_showed",
            value = showed,
            mmkvId = storeName
        )
    }

    // ==================== 公开业务方法 ====================

    /**
     * 是否需要刷新渠道数据
     */
    fun shouldRefresh(): Boolean {
        val last = lastChannelFeedbackTimestamp
        val now = TimeUtils.getNowMills()
        // isRuntimeDebug is tested first, so when both checks hold the 10-second interval is used;
        // otherwise 24 * 60 * 60_000 = 86,400,000 ms, one day.
        val interval = if (BuildTypeManager.isRuntimeDebug) {
            10_000L // 10 秒
        } else if (BuildTypeManager.isRuntimeDebugOrPreview()) {
            30_000L
        } else {
            24 * 60 * 60_000L
        }
        // Strict >, so a gap of exactly the interval is not yet expired. In preview, last = now -
        // 40,000 gives 40,000 > 30,000, so true. A last time ahead of now gives a negative gap and
        // stays false. Nothing here records the visit; that goes through
        // lastChannelFeedbackTimestamp.
        val expired = last == 0L || (now - last) > interval
        return expired
    }

    fun tryUpdateMaxGrade(id: String, gradeCode: Int, name: String): Boolean {
        var updated = false
        // When not logged in, false is returned without comparing grades.
        if (UserCenter.isLoggedIn()) {
            // maxGradeCode is read through V1 first; after the saves below write the prefixed
            // keys, the current user's V1 entries are cleared so the getters return the new grade.
            if (gradeCode >= maxGradeCode) {
                // Because of >=, an equal code rewrites id and name. With nothing stored
                // maxGradeCode is 1, so a first code of 1 or more is saved. Example: stored 3,
                // input 3 saves and returns true; input 2 returns false.
                saveMaxGradeId(id)
                saveMaxGradeCode(gradeCode)
                saveMaxGradeName(name)
                if (extractForCurrentUser(maxGradeIdV1) != null) maxGradeIdV1 = ""
                if (extractForCurrentUser(maxGradeCodeV1) != null) maxGradeCodeV1 = ""
                if (extractForCurrentUser(maxGradeNameV1) != null) maxGradeNameV1 = ""
                updated = true
            }
        }
        return updated
    }

    /**
     * 级别常量
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LevelKind {
        /**
         * LEVEL_NONE (-1) is the unset marker used by userSelectiveLevel; the rest map to 0
         * through 4. SOURCE retention drops the annotation after compilation, leaving only these
         * constants.
         */
        companion object {
            const val LEVEL_NONE = -1
            const val LEVEL_0 = 0
            const val LEVEL_1 = 1
            const val LEVEL_2 = 2
            const val LEVEL_3 = 3
            const val LEVEL_4 = 4
        }
    }
}
