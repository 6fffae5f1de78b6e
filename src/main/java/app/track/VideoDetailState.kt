/*
 * Holds the whole state of a video detail screen: where it was opened from, the paged video list
 * with its current index, and the playback, subtitle, translation and panel settings. Some
 * defaults are read from StudyVideoConfig and the language helpers each time an instance is built.
 * Derived getters find the current video through pager[index], course data through string keys in
 * sceneMap, and time spent through startTime.
 */
package app.track

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.study.video.translate.getDefaultLanguage
import com.cyvarix.taoliapp.study.video.translate.getSupportedLanguages
import app.prefs.StudyVideoConfig
import playernode.VideoUiState

data class VideoDetailState(
    val isFirstPage: Boolean = true,
    var startTime: Long = TimeUtils.getNowMills(),
    /** 从哪里进入视频页面 */
    val from: String = "",
    val sceneMap: Map<String, Any> = mapOf(),
    val index: Int = 0, // 当前在播放列表的索引
    val pager: List<VideoUiState> = mutableListOf(),
    val pageNumber: Int = 0,
    val pageIndex: Int = 1,
    val isSubPlaylist: Boolean = false,
    val autoPlay: Boolean = false, // 当前是否自动播放
    val prefetchVideoUrls: Set<String> = mutableSetOf(),
    val looping: Boolean = false, // 是否单个循环
    val showTranslation: Boolean = false, // 是否展示字幕翻译
    val translateEnabled: Boolean = StudyVideoConfig.LanguageConfigDefaults.isTranslateEnabled(),
    val translateLanguage: LanguageEntity = getDefaultLanguage(), // 翻译语言
    val translatable: Boolean = false, // 当前视频是否支持翻译字幕
    val translatableLanguages: List<LanguageEntity> = getSupportedLanguages(),
    val autoTranslate: Boolean = false, // 字幕翻译是否自动
    val subtitleIndex: Int = 0, // 当前字幕行索引
    val sentenceCap: SentenceCapEntity? = null,
    val speed: Float = 1f, // 当前视频播放速度
    val muted: Boolean = false, // 是否静音
    val visibleSecond: Int = Int.MAX_VALUE, // 可视化的秒数
    val totalSeconds: Int = 10,
    val fullscreen: Boolean = false,
    val shouldFullscreen: Boolean = false, // 是否横屏全屏
    val titleViewAlpha: Float = 1f,
    val pagerHandler: Int = 0, // 页内视频（点赞、收藏、字幕）变更计数
    val isPlaylistOpening: Boolean = false,
    val isSettingsOpening: Boolean = false,
    val isLanguageSettingOpening: Boolean = false,
    val isShowPinyin: Boolean = StudyVideoConfig.isShowPinyin,
    val isSharing: Boolean = false,
    val isTranslating: Boolean = false,
    val translatingIndex: Int = 0,
    val translatingSentence: SentenceCapEntity? = null,
    val visibleSecondAddByShare: Int = 0, // 分享后增加的可视秒数
) {

    // True when either fullscreen or shouldFullscreen is set.
    val isFullscreen: Boolean
        get() = fullscreen || shouldFullscreen

    /**
     * What the pager's observers read beside the pager: the count of changes within its pages, so
     * that a page whose video keeps its id (equal by id) but gains captions or counts is drawn again.
     */
    val scrollState: Int
        get() = pagerHandler

    val isTranslateLanguageSetting: Boolean
        get() = isLanguageSettingOpening

    // The as? cast turns a missing key or a value of another type into null instead of throwing.
    val pinyinCourse: PinyinCourseEntity?
        get() = sceneMap["pinyin_course"] as? PinyinCourseEntity

    // A missing or non-String value yields an empty string.
    val courseId: String
        get() = sceneMap["course_id"] as? String ?: ""

    val elapsedMillis: Long
        get() = System.currentTimeMillis() - startTime

    // Integer division truncates, so 2,500 ms gives 2 seconds.
    val elapsedSeconds: Long
        get() = elapsedMillis.div(1000)

    // Uses the same index as the pager to pick a lesson; no course, or an index past the lesson
    // list, gives an empty string.
    val currentLessonId: String
        get() = pinyinCourse?.lessons?.getOrNull(index)?.id ?: ""

    val currentVideoUiState: VideoUiState
        get() {
            // An empty pager yields a placeholder with a blank VideoEntity, so video and videoId
            // still return a value.
            if (pager.isEmpty()) {
                return VideoUiState(video = VideoEntity())
            }
            // Precondition: index must lie within 0 until pager.size here, or the list lookup
            // throws.
            return pager[index]
        }

    /** 视频信息 */
    val video: VideoEntity
        get() = currentVideoUiState.video

    val videoCourseId: String
        get() = currentVideoUiState.video.getCourseIdCompat()

    /** 当前视频 id */
    val videoId: String
        get() = currentVideoUiState.video.getIdCompat()

    val nextPageNumber: Int
        get() = pageNumber + 1

    // Each source check compares from exactly, so any other string makes all three of these false.
    val isCollectedVideoList: Boolean
        get() = from == "collected-video-list"

    val isDiscoverCorner: Boolean
        get() = from == "discover-corner"

    val isPinyinCourse: Boolean
        get() = from == "pinyin-course"

    val isNotFirstPage: Boolean
        get() = !isFirstPage

    /** 不是首页，并且不是拼音课程 */
    val shouldShowPinyinCourse: Boolean
        get() = !isPinyinCourse && !isFirstPage

    // Prints only a few fields, and getOrNull gives null instead of throwing when index is out of
    // range.
    override fun toString(): String {
        return "VideoDetailState(index=$index, pager.size=${pager.size}, pageIndex=$pageIndex, " +
            "isSubPlaylist=$isSubPlaylist, visibleSecond=$visibleSecond, " +
            "videoUiState=${pager.getOrNull(index)})"
    }
}
