/*
 * Defines the closed set of one-shot effects the stroke lesson detail screen can emit: leaving the
 * screen (dismiss, back, exit, finish), a retry, a progress value, an auto-play switch, and a
 * report page carrying the course, lesson and report ids plus whether the lesson is finished.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity

/**
 * Being sealed, a when over these effects can be exhaustive without an else branch.
 */
sealed class StrokeLessonEffect {
    /**
     * 关闭Activity
     */
    object DismissEffect : StrokeLessonEffect()

    /**
     * 回退到上一个页面
     */
    object BackEffect : StrokeLessonEffect()

    /**
     * 显示当前进度
     */
    class ShowProgressEffect(
        val progress: Int
    ) : StrokeLessonEffect()

    /**
     * 重试
     */
    object RetryEffect : StrokeLessonEffect()

    /**
     * 退出
     */
    object ExitEffect : StrokeLessonEffect()

    /**
     * 显示作业报告页
     */
    class ShowReportEffect(
        val courseId: String,
        val lessonId: String,
        val reportId: String,
        val report: StrokeLessonReportEntity,
        val finished: Boolean,
    ) : StrokeLessonEffect()

    /**
     * 学习完成
     */
    object FinishEffect : StrokeLessonEffect()

    /**
     * 设置自动播放
     */
    class SetAutoPlayEffect(
        val autoPlay: Boolean
    ) : StrokeLessonEffect()
}
