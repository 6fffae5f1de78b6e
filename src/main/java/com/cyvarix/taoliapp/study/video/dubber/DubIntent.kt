/*
 * Defines every user action the dubbing screen can send as one sealed type, so a `when` over
 * DubIntent can handle all cases without an else branch. Actions with no data are singleton
 * objects. Actions with data are classes carrying an Int, a flag or a language. LoadVideo is the
 * only intent with logic: it holds the video as raw JSON and decodes it into a VideoEntity only
 * when toVideoEntity is called.
 */
package com.cyvarix.taoliapp.study.video.dubber

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import app.common2.Formatter

sealed class DubIntent {

    class LoadVideo(
        val from: String,
        val videoId: String,
        val videoJson: String
    ) : DubIntent() {
        /**
         * Subclassing Gson's TypeToken keeps VideoEntity's type at runtime, so decodeType knows
         * what type to build from the JSON text.
         */
        class VideoEntityTypeToken : TypeToken<VideoEntity>()

        /**
         * Returns null without decoding when videoJson is empty or only whitespace. Otherwise it
         * returns whatever decodeType gives back for the text.
         */
        fun toVideoEntity(): VideoEntity? {
            val type = VideoEntityTypeToken().type
            return videoJson.ifBlank { null }?.let {
                Formatter.jsonHelper().decodeType(it, type)
            }
        }
    }

    object ShareClicked : DubIntent()

    object ShareDismissed : DubIntent()

    class SharePlatformSelected(val value: Int) : DubIntent()

    object MoreClicked : DubIntent()

    object BackPressed : DubIntent()

    object SettingsCloseClicked : DubIntent()

    // 收藏
    object CollectClicked : DubIntent()

    // 播放
    object PlayerClicked : DubIntent()

    // 播放状态变更
    class PlayerPlaybackChanged(val value: Int) : DubIntent()

    class CaptionSeek(val value: Int) : DubIntent()

    class CaptionScrolled(
        val fromUser: Boolean,
        val position: Int
    ) : DubIntent() {
        /**
         * A plain class's default toString shows no fields, so this override puts fromUser and
         * position into logs under its own label.
         */
        override fun toString(): String {
            return "UpdateSentenceFocusPosition(fromUser=$fromUser, position=$position)"
        }
    }

    class SentenceClicked(val value: Int) : DubIntent()

    // 配音
    class DubClicked(val value: Int) : DubIntent()

    // 声音选择
    class VoiceClicked(val value: Int) : DubIntent()

    // 平台选择
    class PlatformClicked(val value: Int) : DubIntent()

    // 展示分数规则
    object RuleClicked : DubIntent()

    object GenerateClicked : DubIntent()

    // 结果界面点击分享按钮
    object ResultShareClicked : DubIntent()

    // 点击翻译语言文本
    object TranslateLanguageClicked : DubIntent()

    // 从翻译语言面板选择翻译语言
    class TranslateLanguageSelected(val language: LanguageEntity) : DubIntent()

    // 点击乌龟跟读按钮
    object TurtleSpeedClicked : DubIntent()

    // 点击显示拼音开关
    object ShowPinyinClicked : DubIntent()

    object ExitSaveClicked : DubIntent()

    object ExitStayClicked : DubIntent()
}
