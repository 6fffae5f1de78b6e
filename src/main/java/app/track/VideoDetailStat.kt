/*
 * Turns user actions on the video playback screen into analytics events. Each method builds a
 * small string-keyed map and sends an event name either to StatManager.trackEventBasic or to
 * logDebug. Most methods branch on the from string. The exact value "pinyin-course" selects a
 * pinyin-page event sent through logDebug with course_id added. Other sources get either a
 * homepage event through StatManager or, when TrackSourceFilter.isFromDiscoverList accepts them, a
 * discover-page event. One StopWatch is shared by the whole object, so viewPage has to run before
 * recordLeaveDuration for a stay duration to be reported.
 */
package app.track

import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerDefinition
import app.route.AppRoutes
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object VideoDetailStat {

    /**
     * This is one timer for every caller of the object. It is never reassigned in these methods:
     * viewPage only starts it, and recordLeaveDuration checks it and stops it.
     */
    private var stayTimer = StopWatch()

    // click_homepage_video_mask_layer_share
    // 点击分享
    fun clickMaskLayerShare() {
        StatManager.trackEventBasic("click_homepage_video_mask_layer_share")
    }

    // view_homepage_video_mask_layer
    // 浏览蒙层页面
    fun viewMaskLayer() {
        StatManager.trackEventBasic("view_homepage_video_mask_layer")
    }

    // click_homepage_video_words
    // 点击单词
    fun clickVideoWords(videoId: String) {
        StatManager.trackEventBasic("click_homepage_video_words", arrayMapOf("video_id" to videoId))
    }

    // click_homepage_video_dubbing
    // 点击去配音按钮
    fun clickDubbing(videoId: String, from: String, courseId: String, lessonId: String) {
        // Only the exact string "pinyin-course" takes this branch. Every other value, an empty
        // string included, takes the else branch, which records two events for one click: the
        // homepage event and a second logDebug event.
        if (from == "pinyin-course") {
            // click_拼音视频播放页_进入练习
            logDebug("click_拼音视频播放页_进入练习", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else {
            StatManager.trackEventBasic("click_homepage_video_dubbing", arrayMapOf("video_id" to videoId))
            logDebug("click_配音视频页_去配音", arrayMapOf("video_id" to videoId))
        }
    }

    // click_homepage_video_subtitle
    // 切换字幕
    fun clickSubtitleType(videoId: String, subtitleType: Int) {
        StatManager.trackEventBasic(
            "click_homepage_video_subtitle",
            arrayMapOf("video_id" to videoId, "subtitle_type" to IxrotorPlayerCaptionType.captionLabel(subtitleType))
        )
    }

    // 收藏
    fun clickFavorite(videoId: String, from: String, courseId: String, lessonId: String) {
        // Only sources accepted by the discover-list filter produce an event. A favorite from any
        // other source, the pinyin course included, records nothing here.
        if (TrackSourceFilter.isFromDiscoverList(from)) {
            logDebug("click_趣味视频播放页_收藏", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        }
    }

    // click_homepage_video_trans_popover_collect
    // 收藏到单词本
    fun clickTransPopoverCollect(videoId: String, word: String) {
        StatManager.trackEventBasic(
            "click_homepage_video_trans_popover_collect",
            arrayMapOf("video_id" to videoId, "vocabulary" to word)
        )
    }

    // click_homepage_video_clarity
    // 切换清晰度
    fun clickClarity(videoId: String, definition: Int, from: String, courseId: String, lessonId: String) {
        // The label is computed once before the branch, so both events report the same clarity
        // text for a given definition.
        val clarity = IxrotorPlayerDefinition.toLabel(definition)
        if (from == "pinyin-course") {
            // click_拼音视频播放页_切换清晰度
            logDebug("click_拼音视频播放页_切换清晰度", arrayMapOf("video_id" to videoId, "clarity" to clarity, "course_id" to courseId))
        } else {
            StatManager.trackEventBasic("click_homepage_video_clarity", arrayMapOf("video_id" to videoId, "clarity" to clarity))
        }
    }

    // click_拼音退出弹窗_确认退出
    fun clickExitConfirm(videoId: String, from: String, courseId: String, lessonId: String) {
        // For any source other than the pinyin course this method sends nothing.
        if (from == "pinyin-course") {
            logDebug("click_拼音退出弹窗_确认退出", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        }
    }

    // click_homepage_video_fullscreen
    fun clickFullscreen(videoId: String, from: String, courseId: String, lessonId: String) {
        if (from == "pinyin-course") {
            // click_拼音视频播放页_点击全屏
            logDebug("click_拼音视频播放页_点击全屏", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else {
            StatManager.trackEventBasic("click_homepage_video_fullscreen", arrayMapOf("video_id" to videoId))
        }
    }

    // click_homepage_video_language_popover_choose
    // 切换原语言译文语言
    fun clickLanguageChoose(languageName: String) {
        StatManager.trackEventBasic("click_homepage_video_language_popover_choose", arrayMapOf("language" to languageName))
    }

    // click_homepage_video_setting_popover_language
    // 设置弹窗中点击语言
    fun clickSettingLanguage() {
        StatManager.trackEventBasic("click_homepage_video_setting_popover_language")
    }

    // 点赞
    fun clickLike(videoId: String, from: String, courseId: String, lessonId: String) {
        // Two sources share the same fun-video event name. Every unlisted source maps to an empty
        // name, which the blank check below turns into no event at all.
        val eventName = when (from) {
            "collected-video-list" -> "click_趣味视频播放页_点赞"
            "discover-funny" -> "click_趣味视频播放页_点赞"
            "discover-corner" -> "click_视频课程播放页_点赞"
            else -> ""
        }
        if (eventName.isNotBlank()) {
            logDebug(eventName, arrayMapOf("video_id" to videoId, "course_id" to courseId))
        }
    }

    // 切换循环模式
    fun clickPlayMode(videoId: String, action: Int, from: String, courseId: String, lessonId: String) {
        // Action 1 gives single-sentence loop and 2 gives loop three times. Any other value, such
        // as 0 or -1, reports sequential play. Both branches below store the mode under the key
        // "toast".
        val mode = when (action) {
            1 -> "单句循环"
            2 -> "循环3次"
            else -> "顺序播放"
        }

        if (from == "pinyin-course") {
            // click_拼音视频播放页_切换循环模式
            logDebug("click_拼音视频播放页_切换循环模式", arrayMapOf("video_id" to videoId, "toast" to mode, "course_id" to courseId))
        } else {
            StatManager.trackEventBasic("click_homepage_video_play_mode", arrayMapOf("video_id" to videoId, "toast" to mode))
        }
    }

    // 计时已开始时上报停留时长
    fun recordLeaveDuration(videoId: String, from: String, courseId: String, lessonId: String) {
        // Without a prior viewPage the timer has not started and nothing is reported. stopAsPair
        // is called only inside the two branches below, so for a source that matches neither, the
        // timer keeps running.
        if (stayTimer.isStarted) {
            if (from == "pinyin-course") {
                // leave_拼音视频播放页_停留时长
                logDebug(
                    "leave_拼音视频播放页_停留时长",
                    arrayMapOf(stayTimer.stopAsPair(), "video_id" to videoId, "course_id" to courseId)
                )
            } else if (TrackSourceFilter.isFromDiscoverList(from)) {
                logDebug("leave_趣味视频播放页_停留时长", arrayMapOf(stayTimer.stopAsPair(), "video_id" to videoId, "course_id" to courseId))
            }
        }
    }

    fun viewPage(videoId: String, from: String, courseId: String, lessonId: String) {
        // The pinyin check runs first, so "pinyin-course" never reaches the discover filter. The
        // timer start below runs for every source, including sources that log no view event.
        if (from == "pinyin-course") {
            // view_拼音视频播放页
            logDebug("view_拼音视频播放页", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else if (TrackSourceFilter.isFromDiscoverList(from)) {
            logDebug("view_趣味视频播放页", arrayMapOf("video_id" to videoId))
        }
        // The timer is started after the view event, so recordLeaveDuration measures the stay from
        // this view; calling viewPage again restarts the measurement.
        stayTimer.start()
    }

    // click_homepage_video_setting_popover_pinyin
    fun clickPinyinSetting(open: Boolean) {
        // The Boolean is reported as the text "on" or "off" instead of true or false.
        StatManager.trackEventBasic(
            "click_homepage_video_setting_popover_pinyin",
            arrayMapOf("status" to if (open) "on" else "off")
        )
    }

    fun viewPlayFinished(videoId: String, from: String, courseId: String, lessonId: String) {
        // Unlike the pinyin branch, the discover event leaves out course_id. Sources that match
        // neither condition produce no event.
        if (from == "pinyin-course") {
            // view_拼音视频播放页_播放完毕
            logDebug("view_拼音视频播放页_播放完毕", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else if (TrackSourceFilter.isFromDiscoverList(from)) {
            logDebug("view_趣味视频播放页_播放完毕", arrayMapOf("video_id" to videoId))
        }
    }

    fun clickCatalog(videoId: String, from: String, courseId: String, lessonId: String) {
        if (from == "pinyin-course") {
            // click_拼音视频播放页_查看目录
            logDebug("click_拼音视频播放页_查看目录", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else {
            // Outside the pinyin course, a catalog click is reported under the homepage "playlist"
            // event name.
            StatManager.trackEventBasic("click_homepage_video_playlist", arrayMapOf("video_id" to videoId))
        }
    }

    // click_homepage_video_playlist_click
    // 分集选择
    fun clickPlaylistItem(videoId: String, playlistVideoId: String) {
        StatManager.trackEventBasic(
            "click_homepage_video_playlist_click",
            arrayMapOf("video_id" to videoId, "playlist_video_id" to playlistVideoId)
        )
    }

    /**
     * This always goes to the homepage event and takes no source, so it fires the same way for
     * pinyin and discover pages.
     */
    fun clickSetting(videoId: String) {
        StatManager.trackEventBasic(
            "click_homepage_video_setting",
            arrayMapOf("video_id" to videoId)
        )
    }

    fun clickShare(videoId: String, from: String, courseId: String, lessonId: String) {
        // The mapping is the same as in clickLike. The two fun-video sources share one name, and
        // any other source yields an empty name that suppresses the event.
        val eventName = when (from) {
            "collected-video-list" -> "click_趣味视频播放页_分享"
            "discover-funny" -> "click_趣味视频播放页_分享"
            "discover-corner" -> "click_视频课程播放页_分享"
            else -> ""
        }
        if (eventName.isNotBlank()) {
            logDebug(eventName, arrayMapOf("video_id" to videoId, "course_id" to courseId))
        }
    }

    fun selectShareChannel(
        videoId: String,
        from: String,
        courseId: String,
        lessonId: String,
        channel: Int
    ) {
        // Only these two sources report a share channel. The integer channel is turned into a name
        // by AppRoutes.platformName before logging. Every other source, including
        // "discover-funny", records nothing.
        val eventName = when (from) {
            "pinyin-course" -> "click_拼音视频播放页_选择分享渠道"
            "discover-corner" -> "click_视频课程播放页_分享渠道"
            else -> ""
        }
        if (eventName.isNotBlank()) {
            logDebug(eventName, arrayMapOf("video_id" to videoId, "channel" to AppRoutes.platformName(channel), "course_id" to courseId))
        }
    }

    fun changeSpeed(videoId: String, speed: Float, from: String, courseId: String, lessonId: String) {
        if (from == "pinyin-course") {
            // The speed uses Kotlin's Float-to-string conversion plus "X": 1.5f becomes "1.5X" and
            // 1f becomes "1.0X". The homepage branch below formats it the same way.
            logDebug("click_拼音视频播放页_切换倍速", arrayMapOf("video_id" to videoId, "speed" to "${speed}X", "course_id" to courseId))
        } else {
            StatManager.trackEventBasic(
                "click_homepage_video_speed",
                arrayMapOf("video_id" to videoId, "speed" to "${speed}X")
            )
        }
    }

    fun switchSentence(videoId: String, from: String, courseId: String, lessonId: String) {
        // The pinyin course logs a page-specific event with course_id. Every other source sends
        // the homepage switch event with only the video id.
        if (from == "pinyin-course") {
            logDebug("click_拼音视频播放页_切换句子", arrayMapOf("video_id" to videoId, "course_id" to courseId))
        } else {
            StatManager.trackEventBasic("click_homepage_video_switch", arrayMapOf("video_id" to videoId))
        }
    }

    fun viewTransPopover(videoId: String, word: String) {
        // This uses the same "video_id" and "vocabulary" keys as clickTransPopoverCollect, so the
        // view and collect events for a word carry matching fields.
        StatManager.trackEventBasic(
            "view_homepage_video_trans_popover",
            arrayMapOf(
                "video_id" to videoId,
                "vocabulary" to word
            )
        )
    }

    /**
     * This and the two mask-layer methods below send a bare event name with no parameters, so no
     * video id or source is attached.
     */
    fun clickMaskLayerReturn() {
        StatManager.trackEventBasic("click_homepage_video_mask_layer_return")
    }

    fun clickMaskLayerLogin() {
        StatManager.trackEventBasic("click_homepage_video_mask_layer_login")
    }

    fun clickMaskLayerVip() {
        StatManager.trackEventBasic("click_homepage_video_mask_layer_VIP")
    }

}
