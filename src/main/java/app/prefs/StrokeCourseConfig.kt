/*
 * Keeps stroke-course state: course and section JSON in the disk cache, and the last category plus
 * per-lesson feedback flags in the "stroke_course" key-value store.
 */
package app.prefs

import com.blankj.utilcode.util.CacheDiskStaticUtils
import app.common.MmkvWrapper
import app.common.PreferenceDelegate

/**
 * 笔画课程相关配置
 *
 * 明确封装笔画课程（Stroke）领域的小状态，包括：
 * - 课程接口缓存
 * - 分类/章节列表缓存
 * - 上次查看位置
 */
object StrokeCourseConfig {

    internal const val storeName = "stroke_course"

    // ==================== 手动构造 PreferenceDelegate ====================

    private val _lastStrokeCat = PreferenceDelegate("last_stroke_cat", 0, storeName)

    // ==================== by 委托 ====================

    /**
     * 上次查看分类
     */
    var lastStrokeCat by _lastStrokeCat

    // ==================== 公开业务方法 ====================

    /**
     * 课程章节缓存，键为"{courseId}_stroke_sections"
     */
    fun getStrokeSections(courseId: Int): String {
        // Keyed by course only, so all users share it; a missing entry reads as "".
        return CacheDiskStaticUtils.getString("${courseId}_stroke_sections") ?: ""
    }

    /**
     * 保存课程章节缓存，键为"{courseId}_stroke_sections"
     */
    fun setStrokeSections(courseId: Int, lessons: String) {
        CacheDiskStaticUtils.put("${courseId}_stroke_sections", lessons)
    }

    /**
     * 课程缓存，键为"stroke_course"
     */
    fun getStrokeCourse(): String {
        // This disk-cache key is separate from storeName even though the text matches.
        return CacheDiskStaticUtils.getString("stroke_course") ?: ""
    }

    /**
     * 保存课程缓存，键为"stroke_course"
     */
    fun setStrokeCourse(value: String) {
        CacheDiskStaticUtils.put("stroke_course", value)
    }

    /**
     * 课时学习反馈是否待完成（按用户隔离）
     */
    fun isFeedbackPending(courseId: String, lessonId: String): Boolean {
        // A lesson with no record counts as pending, since the default is true. Key example: user
        // "7", course "c1", lesson "l2" gives "7_c1_l2_is_feedback". Only markFeedbackDone changes
        // it, to false.
        return MmkvWrapper.getValue("${UserCenter.userIdOrEmpty}_${courseId}_${lessonId}_is_feedback", true, storeName)
    }

    /**
     * 标记课时学习反馈已完成
     */
    fun markFeedbackDone(courseId: String, lessonId: String) {
        MmkvWrapper.setValue("${UserCenter.userIdOrEmpty}_${courseId}_${lessonId}_is_feedback", false, storeName)
    }
}
