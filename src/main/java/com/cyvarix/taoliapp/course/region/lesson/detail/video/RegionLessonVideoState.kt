/*
 * Holds the immutable UI state of the bilingual video lesson page: lesson identity, play session,
 * English and Chinese video choices, player runtime, captions, lesson and player nodes, and
 * interactive recording and evaluation. As a data class, a new state comes from copy() with only
 * the changed fields. The helper methods read these fields without changing them. They pick the
 * English or Chinese video by a flag, test videoMode against two exact values, and pick the
 * current node by chapterIndex and nodeIndex. They also give the next caption index and the
 * evaluated audio URL.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import app.prefs.StudyVideoConfig
import app.lesson.LessonStage

/**
 * 双语视频页（播放 + 字幕 + 互动）UI 状态。
 */
data class RegionLessonVideoState(
    // ===== course/unit/lesson =====
    val courseId: String = "",
    val unitId: String = "",
    val unitIndex: Int = 0,
    val lessonId: String = "",
    val lessonIndex: Int = 0,

    val hasAccess: Boolean = false,
    val lesson: RegionLessonEntity? = null,

    // ===== play session =====
    val requestId: String = "",
    val videoMode: Int = 0,
    val chapterIndex: Int = 0,
    val timestamp: Long = TimeUtils.getNowMills(),

    // ===== video list & current video =====
    val enVideoId: String = "",
    val enVideoEntity: VideoEntity? = null,
    val zhVideoId: String = "",
    val zhVideoEntity: VideoEntity? = null,
    val isVideoIndShowing: Boolean = false,
    val isVideoIndIngShowing: Boolean = false,

    val isEnVideo: Boolean = true,

    val videoId: String = "",
    val videoUrl: String = "",

    // ===== player runtime =====
    val videoCaptionType: Int = 0,
    val playerState: Int = 3,
    val speed: Float = 1f,
    val loopNum: Int = 1,
    val isShowPinyin: Boolean = StudyVideoConfig.LanguageConfigDefaults.isShowPinyinDefault(),
    val translateIndex: Int = 0,
    val isTranslateShowing: Boolean = false,
    val isPlayerCompletionShowing: Boolean = false,

    val playerCaptionType: Int = 2,

    // ===== captions =====
    val captions: List<SentenceCapEntity> = emptyList(),
    val captionsHandler: Int = 0,
    val oldPlayerState: Int? = null,

    // ===== interactive =====
    val isCaptionGuideShowing: Boolean = false,
    val videoShareCount: Int = 0,
    val translateSentence: SentenceCapEntity? = null,

    // ===== lesson nodes & player nodes =====
    val enLessonNodes: List<RegionLessonNodeEntity> = emptyList(),
    val zhLessonNodes: List<RegionLessonNodeEntity> = emptyList(),
    val lessonNodes: List<RegionLessonNodeEntity> = emptyList(),

    val playerNodes: List<RegionLessonPlayerNode> = emptyList(),
    val nodeIndex: Int = -1,
    val isNodeStart: Boolean = false,

    val isInteractExampleAudioPlaying: Boolean = false,
    val isInteractUserAudioPlaying: Boolean = false,
    val isInteractRecording: Boolean = false,
    val interactRecordCountdown: Int = 60,
    val interactRecordMaxAmplitude: Double = 0.0,
    val isInteractEvaluating: Boolean = false,
    val interactEvaluateResult: RegionLessonEvaluateResultEntity? = null,
) {
    // Both this and getVideoIdFor choose between the en and zh fields by the given flag. Neither
    // checks whether the chosen field is set, so an unset side gives null or the default id.
    fun getVideoEntity(isEn: Boolean): VideoEntity? = if (isEn) enVideoEntity else zhVideoEntity

    fun getVideoIdFor(isEn: Boolean): String = if (isEn) enVideoId else zhVideoId

    // This and isZhVideoMode compare for exact equality. A mode with extra bits set, such as 65536
    // or 0x200 = 66048 from getVideoModeWithFlag, matches neither.
    fun isEnVideoMode(): Boolean = videoMode == 65536

    fun isZhVideoMode(): Boolean = videoMode == 131072

    // Bitwise OR sets the 0x200 bit and keeps every other bit, so 131072 becomes 131584. Calling
    // it on a mode that already has the bit changes nothing.
    fun getVideoModeWithFlag(): Int {
        return videoMode or 0x200
    }

    // Returns the chapter number only when videoMode equals the zh mode value exactly; any other
    // mode, including the en mode, yields an empty string. A null lesson, episode or chapter list
    // also yields "", and so does an out-of-range chapterIndex, which getOrNull turns into null.
    fun getChapterNumberText(): String {
        val isEn = isEnVideoMode()
        return if (!isEn && isZhVideoMode()) {
            // 中文视频模式下返回当前章节序号
            lesson?.teachEpisode?.chapters?.getOrNull(this.chapterIndex)?.chapterNumber?.toString().orEmpty()
        } else ""
    }

    // Follows the isEnVideo flag, not videoMode, so the active entity and the mode can disagree.
    fun getActiveVideoEntity(): VideoEntity? = getVideoEntity(isEnVideo)

    // Every mode other than the exact en value takes the second order. That includes the zh value
    // and the default 0.
    fun getModeDefault(): Int = if (isEnVideoMode()) {
        LessonStage.Companion.INSTANCE.getOrderFirst()
    } else {
        LessonStage.Companion.INSTANCE.getOrderSecond()
    }

    // Returns null when lesson is null, when the chapter has no nodes, or when nodeIndex is out of
    // range. The default nodeIndex of -1 always gives null.
    fun getCurrentNode(): RegionLessonNodeEntity? {
        val teachChapter = lesson?.getTeachChapterNodes(this.chapterIndex, this.isEnVideo)
        // getOrNull turns any out-of-range index into null instead of throwing.
        return teachChapter?.getOrNull(this.nodeIndex)
    }

    // For the default captionsHandler of 0 this gives 1. The result is not checked against the
    // size of captions.
    fun getNextCaptionIndex(): Int = captionsHandler + 1

    fun getAudioUrl(): String {
        // Gives an empty string when there is no evaluation result yet or when its audioUrl is
        // null.
        return interactEvaluateResult?.audioUrl.orEmpty()
    }

    override fun toString(): String {
        // Logs only the playback, node and interaction fields, so the lesson, video entities,
        // captions and node lists stay out of the output. playerState goes through
        // PlayerState.toStateName instead of appearing as a raw integer.
        return "RegionLessonVideoState(videoId='$videoId', videoUrl='$videoUrl', playerState=" +
            PlayerState.toStateName(playerState) + ", nodeIndex=$nodeIndex, isNodeStart=$isNodeStart" +
            ", isInteractExampleAudioPlaying=$isInteractExampleAudioPlaying" +
            ", isInteractUserAudioPlaying=$isInteractUserAudioPlaying" +
            ", isInteractRecording=$isInteractRecording, isInteractEvaluating=$isInteractEvaluating" +
            ", interactEvaluateResult=$interactEvaluateResult)"
    }
}
