/*
 * Holds one immutable snapshot of the oral lesson video screen: the course and lesson identifiers,
 * the English and Chinese videos, player settings, captions, lesson nodes and the
 * record-and-evaluate flags for interactive nodes. All properties are vals, so any change means
 * building a new instance with copy. The methods only derive values from the fields: the isEnVideo
 * flag picks the video, playbackMode is compared against the companion constants, and chapterIndex
 * with nodeIndex locate the current node.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonPlayerNode
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import app.lesson.LessonStage
import app.prefs.StudyVideoConfig.LanguageConfigDefaults

/**
 * A copy without a timestamp keeps the old value, because copy defaults to the current fields;
 * getNowMills runs only when a new instance is built without one. The nodeIndex default of -1
 * makes getCurrentNode return null until a node is chosen.
 */
data class OralLessonVideoState(
    // 课程ID
    val courseId: String = "",
    // 单元ID
    val unitId: String = "",
    // 单元排序
    val unitOrder: Int = 0,
    // 课程ID
    val lessonId: String = "",
    // 课程类型
    val lessonType: Int = 0,
    // 是否试听
    val isTrial: Boolean = false,
    // 口语课程内容实体
    val oralLesson: OralLessonEntity? = null,
    // 请求ID
    val requestId: String = "",

    // 请求参数
    // 播放方式
    val playbackMode: Int = 0,
    // 章节下标
    val chapterIndex: Int = 0,
    // 视频请求时间戳
    val timestamp: Long = TimeUtils.getNowMills(),

    // 英文剧集ID
    val enVideoId: String = "",
    // 英文剧集
    val enVideo: VideoEntity? = null,

    // 国语剧集ID
    val zhVideoId: String = "",
    // 国语剧集
    val zhVideo: VideoEntity? = null,

    // 是否循环播放
    val isVideoIndShowing: Boolean = false,
    // 是否静音
    val isVideoIndIngShowing: Boolean = false,
    // true, 英语，false，国语
    val isEnVideo: Boolean = true,
    // 视频ID
    val videoId: String = "",
    // 视频地址
    val videoUrl: String = "",
    // 状态
    val playerCaptionType: Int = 0,
    // 播放器状态
    val playerState: Int = PlayerState.STATE_STARTED,
    // 播放速率
    val speed: Float = 1f,
    // 音量
    val loopNum: Int = 1,
    // 是否拖动
    val isShowPinyin: Boolean = LanguageConfigDefaults.isShowPinyinDefault(),
    // 偏移值
    val translateIndex: Int = 0,
    // 是否准备完成
    val isTranslateShowing: Boolean = false,
    // 标识是否播放结束
    val isPlayerCompletionShowing: Boolean = false,
    // 字幕循环模式
    val videoCaptionType: Int = REPEAT_MODE_AUTO,
    // 字幕
    val captions: List<SentenceCapEntity> = emptyList(),
    // 当前字幕下标
    val captionsHandler: Int = 0,
    // 用于跳转制定视频的相对时间
    val pendingSeek: Int? = null,
    // 是否立即播放视频
    val isCaptionGuideShowing: Boolean = false,
    // 记录开始位置
    val videoShareCount: Int = 0,
    // 当前字幕
    val translateSentence: SentenceCapEntity? = null,
    // 英文章节节点集合
    val enLessonNodes: List<OralLessonNodeEntity> = emptyList(),
    // 中文章节节点集合
    val zhLessonNodes: List<OralLessonNodeEntity> = emptyList(),
    // 当前课节点集合
    val lessonNodes: List<OralLessonNodeEntity> = emptyList(),
    // 播放器节点集合
    val playerNodes: List<OralLessonPlayerNode> = emptyList(),
    // 当前课节点集合的下标
    val nodeIndex: Int = -1,
    // 是否开始的节点
    val isNodeStart: Boolean = false,
    // 是否正在播放示例音频
    val isInteractExampleAudioPlaying: Boolean = false,
    // 是否正在播放用户音频
    val isInteractUserAudioPlaying: Boolean = false,
    // 是否正在录制
    val isInteractRecording: Boolean = false,
    // 录制最大时长
    val interactRecordCountDown: Int = 60,
    // 进度
    val interactRecordMaxAmplitude: Double = 0.0,
    // 是否正在评测
    val isInteractEvaluating: Boolean = false,
    // 评测结果
    val interactEvaluateResult: OralLessonEvaluateResultEntity? = null
) {

    fun getVideoByLanguage(
        isEnglish: Boolean
    ): VideoEntity? = if (isEnglish) enVideo else zhVideo

    fun getVideoIdByLanguage(
        isEnglish: Boolean
    ): String = if (isEnglish) enVideoId else zhVideoId

    // The result is not clamped, so with four captions and captionsHandler 3 it returns 4.
    fun getNextCaptionIndex() = captionsHandler + 1

    // Because the mode and the flag use different bits, OR keeps both of them; for example, video
    // mode 0x00010000 gives 0x00010200 and the default 0 gives 0x200.
    fun getPlaybackModeWithFlag(): Int = playbackMode or PLAYBACK_MODE_FLAG

    // This is an exact match, so a value that already carries the flag, such as 0x00020200, does
    // not count as audio mode.
    fun isAudioMode() = playbackMode == PLAYBACK_MODE_AUDIO

    // Video mode and audio mode are exact matches, so a chapter number comes back only in audio
    // mode; the default mode 0 also yields an empty string.
    fun getChapterNumber(): String {
        return if (isVideoMode()) ""
        else {
            if (isAudioMode()) {
                // A null at any step of the chain gives the empty string.
                oralLesson?.teachEpisode?.chapters?.get(chapterIndex)?.chapterNumber?.toString() ?: ""
            } else ""
        }
    }

    fun getCurrentVideo(): VideoEntity? = getVideoByLanguage(isEnVideo)

    // Only video mode gets the first stage order; audio mode, the default 0 and any flagged value
    // get the second.
    fun getPlayerStateLabel() = if (isVideoMode()) LessonStage.Companion.INSTANCE.getOrderFirst() else LessonStage.Companion.INSTANCE.getOrderSecond()

    fun getEvaluateAudioUrl(): String = interactEvaluateResult?.audioUrl ?: ""

    // The node is looked up in the lesson's chapter nodes for the current language, not in
    // lessonNodes; getOrNull turns -1 or an index past the end into null.
    fun getCurrentNode(): OralLessonNodeEntity? =
        oralLesson?.getTeachChapterNodes(chapterIndex, isEnVideo)?.getOrNull(nodeIndex)

    fun isVideoMode() = playbackMode == PLAYBACK_MODE_VIDEO

    // Only the playback and interaction fields are printed, with playerState shown as its name, so
    // captions and the lesson entity stay out of the log.
    override fun toString(): String =
        "OralLessonVideoState(videoId='$videoId', videoUrl='$videoUrl', " +
                "playerState=${PlayerState.toStateName(playerState)}, nodeIndex=$nodeIndex, " +
                "isNodeStart=$isNodeStart, isInteractExampleAudioPlaying=$isInteractExampleAudioPlaying, " +
                "isInteractUserAudioPlaying=$isInteractUserAudioPlaying, isInteractRecording=$isInteractRecording, " +
                "isInteractEvaluating=$isInteractEvaluating, interactEvaluateResult=$interactEvaluateResult)"

    // The two modes are separate bits, 16 and 17, and the flag is bit 9, so ORing in the flag
    // never hides the mode.
    companion object {

        /**
         * 视频模式
         */
        const val PLAYBACK_MODE_VIDEO = 0x00010000

        /**
         * 音频模式
         */
        const val PLAYBACK_MODE_AUDIO = 0x00020000

        /**
         * 播放方式标识
         */
        const val PLAYBACK_MODE_FLAG = 0x200

        /**
         * 自动模式
         */
        const val REPEAT_MODE_AUTO = 2
    }
}
