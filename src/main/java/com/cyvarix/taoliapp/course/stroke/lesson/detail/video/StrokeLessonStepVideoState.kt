/*
 * Immutable snapshot of the video step screen: course and lesson ids, the video and its playback
 * settings, the caption list with the current position, progress and score, and caption display
 * options. Changes go through copy(), so each update makes a new instance. Defaults that call
 * TimeUtils and StudyVideoConfig are evaluated again each time an instance is built without those
 * arguments.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import app.prefs.StudyVideoConfig

data class StrokeLessonStepVideoState(
    val courseId: String = "",
    val lessonId: String = "",
    val positionMs: Long = TimeUtils.getNowMills(),

    val videoId: String = "",
    val videoUrl: String = "",
    val videoTitle: String = "",
    val videoCoverUrl: String = "",
    val durationMs: Int = 0,
    val playerState: Int = PlayerState.STATE_STARTED,

    val playbackSpeed: Float = 1.0f,
    val volume: Int = 1,
    val autoPlay: Boolean = StudyVideoConfig.LanguageConfigDefaults.isAutoPlay(),
    val repeatCount: Int = 0,
    val muted: Boolean = false,
    val fullscreen: Boolean = false,
    val repeatMode: Int = 2,

    val captions: List<SentenceCapEntity> = emptyList(),
    val captionIndex: Int = 0,
    val answerIndex: Int? = null,
    val completed: Boolean = false,
    val score: Int = 0,

    val currentCaption: SentenceCapEntity? = null,

    // The view's settings, share count and translation panel (the caption tapped is [currentCaption]).
    val captionType: Int = 2,
    val defaultCaptionType: Int = 0,
    val showSubtitle: Boolean = StudyVideoConfig.isShowPinyin,
    val shareCount: Int = 0,
    val showTranslate: Boolean = false,
    val rangeFrom: Int = 0,
    val isCaptionGuideShowing: Boolean = false,
) {

    /**
     * One-based caption number for display; for example, captionIndex 0 gives 1.
     */
    val currentCaptionNumber: Int
        get() = this.captionIndex + 1

    /**
     * Replaces the generated data-class text with only videoId, videoUrl and playerState, the last
     * mapped to a name through PlayerState's toStateName; captions and the other fields are left
     * out.
     */
    override fun toString(): String {
        return "StrokeLessonStepVideoState(" +
                "videoId='$videoId', " +
                "videoUrl='$videoUrl', " +
                "playerState=${PlayerState.COMPANION.toStateName(playerState)}, " +
                ")"
    }
}
