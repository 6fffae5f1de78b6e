package com.cyvarix.taoliapp.study.video.dubber

import app.prefs.StudyVideoConfig
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.study.video.translate.getSupportedLanguages
import java.io.File

/**
 * Immutable screen state for the dubbing page; each default is the value a fresh page starts with,
 * and some defaults read saved StudyVideoConfig preferences.
 */
data class DubState constructor(
    //来源
    val from: String = "",
    //自动播放
    val autoPlay: Boolean = false,
    //显示字幕
    val showSubtitle: Boolean = false,
    //显示翻译
    val isShowPinyin: Boolean = StudyVideoConfig.isShowPinyin,
    //翻译语言
    val translateLanguage: LanguageEntity = LanguageEntity(
        StudyVideoConfig.translateLanguageCode,
        StudyVideoConfig.translateLanguageName
    ),
    //是否处于录音状态
    val recording: Boolean = false,
    //翻译语言列表
    val translatableLanguages: List<LanguageEntity> = getSupportedLanguages(),
    //视频id
    val initVideoId: String = "",
    //视频实体信息
    val video: VideoEntity = VideoEntity(),
    //句子编号,显示用
    val sentenceIndex: Int = 0,
    //是否静音
    val muted: Boolean = false,
    //是否锁定
    val locked: Boolean = false,
    //句子位置
    val position: Int = 0,
    //是否处于配音
    val dubbing: Boolean = false,
    //是否已翻译
    val translated: Boolean = false,
    //播放模式
    val playerMode: Int = 0,
    //循环模式
    val loopMode: Int = 1,
    //自动滚动
    val autoScroll: Boolean = false,
    //配音结果
    val dubResult: DubResult = DubResult(),
    //重试次数
    val retryCount: Int = 2,
    //请求id
    val requestId: String = (TimeUtils.getNowMills()).toString(),
    //请求时间
    val requestTime: Long = TimeUtils.getNowMills(),
    // the panels and steps the dubbing screen shows (settings, translation languages, share, exit tips, generating, result)
    val isSettingsOpening: Boolean = false,
    val isTranslateLanguageSetting: Boolean = false,
    val isSharing: Boolean = false,
    val isTipsExit: Boolean = false,
    val isGenerating: Boolean = false,
    val isResultShowing: Boolean = false,
    // the work was published before and no sentence was dubbed again since
    val publishedButNotUpdate: Boolean = false,
    // counts the loads of the video, so that the player takes the same video again
    val videoHandler: Int = 0,
) {
    // the names the screen reads: the focused sentence, play (odd) or pause (even), dubbing
    val sentenceFocusPosition: Int get() = position
    val playState: Int get() = loopMode
    val isDubbing: Boolean get() = dubbing

    /**
     * Depends on isSequential twice: when sequential it equals nextIndex, which is 2; otherwise
     * loopMode plus 2.
     */
    val currentIndex: Int
        get() = if (isSequential) nextIndex else skipIndex

    val nextIndex: Int
        get() = if (isSequential) 2 else loopMode + 1

    val skipIndex: Int
        get() = if (isSequential) loopMode + 1 else loopMode + 2

    //视频字幕
    val captions: List<SentenceCapEntity>
        get() = video.captions ?: emptyList()

    //current sentence
    val currentSentence: SentenceCapEntity?
        get() = video.captions?.getOrNull(position)

    /**
     * Null when there is no current sentence or its dub voice URL is blank, so no cache lookup is
     * made for sentences without dubbed audio.
     */
    val audioFileName: String?
        get() = currentSentence?.let {
            val url = it.dubVoiceUrlCompat
            if (url.isNullOrBlank()) null
            else "${videoId}_${it.id}_${EncryptUtils.encryptMD5ToString(url)}.aac"
        }

    /**
     * Falls back to initVideoId while the video entity has no id yet, keeping cache file names
     * stable before the video loads.
     */
    val videoId: String
        get() = video.getIdCompat()
            .let { if (it.isNullOrBlank()) initVideoId else it }

    /**
     * 本地缓存的配音音频地址,先查外部缓存目录,再查内部缓存目录
     */
    val localAudioPath: String?
        get() = audioFileName?.let { fileName ->
            File(Utils.getApp().externalCacheDir, "audio/$fileName").let {
                // The external cache directory is checked first; the internal cache is tried only
                // when that file fails the FileUtils.isFileExists check.
                if (FileUtils.isFileExists(it)) it.absolutePath else null
            } ?: File(Utils.getApp().cacheDir, "audio/$fileName").let {
                if (FileUtils.isFileExists(it)) it.absolutePath else null
            }
        }

    val nextSentenceIndex: Int
        get() = sentenceIndex + 1

    val sentenceId: String
        get() = currentSentence?.id.orEmpty()

    /**
     * Sequential whenever DubberTabs.isEven accepts loopMode; the default loopMode of 1 feeds that
     * check.
     */
    val isSequential: Boolean
        get() = DubberTabs.isEven(loopMode)

    /**
     * Always the negation of isSequential, not a player flag.
     */
    val isPlaying: Boolean get() = this.isSequential.not()

    override fun toString(): String =
        "DubState(position=$position, dubbing=$dubbing, video=$video," +
                " sentence=${this.currentSentence}, playerMode=$playerMode, isPlaying=$isPlaying, )"
}
