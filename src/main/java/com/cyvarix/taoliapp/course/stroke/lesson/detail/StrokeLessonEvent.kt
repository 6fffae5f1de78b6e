/*
 * Defines the closed set of inputs the stroke lesson detail screen passes to its view model. These
 * cover lifecycle signals (start, resume, pause, finish), the unlock guide action and
 * initialization with the parsed lesson. They also cover step completion and step updates keyed by
 * step name, progress changes with a completion flag, and video selection by id.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

/**
 * Sealed, so handlers can match every event exhaustively; the objects carry no data, while the
 * classes carry the values the handler needs.
 */
sealed class StrokeLessonEvent {
    /**
     * 开始学习
     */
    object StartEvent : StrokeLessonEvent()

    /**
     * 进入页面
     */
    object ResumeEvent : StrokeLessonEvent()

    /**
     * 离开页面
     */
    object PauseEvent : StrokeLessonEvent()

    /**
     * 学习完成
     */
    object FinishEvent : StrokeLessonEvent()

    /**
     * The unlock dialog's "get coins" guide.
     */
    object SingleUnlockEvent : StrokeLessonEvent()

    /**
     * 初始化课程数据
     */
    class InitializedEvent(
        val courseId: String,
        val lessonId: String,
        val lesson: StrokeLessonDetailEntity
    ) : StrokeLessonEvent() {
        /**
         * Quotes both ids and embeds the lesson through its own toString, so the log text depends
         * on how StrokeLessonDetailEntity formats itself.
         */
        override fun toString(): String {
            return "Initialized(courseId='${courseId}', lessonId='${lessonId}', lesson='$lesson')"
        }
    }

    /**
     * 步骤完成，进入下一个
     */
    class StepCompletedEvent(
        val stepName: String
    ) : StrokeLessonEvent() {
        /**
         * Overridden so logs show the step name instead of the default class name and identity
         * hash.
         */
        override fun toString(): String {
            return "StepCompleted(stepName=${stepName})"
        }
    }

    /**
     * 更新进度
     */
    class StepUpdatedEvent(
        val stepName: String
    ) : StrokeLessonEvent() {
        override fun toString(): String {
            return "StepUpdated(stepName=${stepName})"
        }
    }

    /**
     * 进度更新
     */
    class ProgressChangedEvent(
        val progress: Int,
        val completed: Boolean
    ) : StrokeLessonEvent()

    /**
     * 选择视频
     */
    class VideoSelectedEvent(
        val videoId: String
    ) : StrokeLessonEvent()
}
