/*
 * Reports analytics events for the video detail page through StatManager. Each method sends a
 * fixed event name with a small parameter map, most of them keyed by video_id. Because the object
 * is a process-wide singleton, pageStart and pageEnd work on the same pageDuration instance and
 * bracket one visit. The remaining methods keep no state; they only turn numeric arguments into
 * display labels before sending.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object VideoDetailStat {

    /**
     * Only pageStart and pageEnd use this, so visits that overlap share one StatDuration.
     */
    private var pageDuration = StatDuration()

    fun pageStart() {
        pageDuration.start()
    }

    /**
     * Starts a mutable map with video_id, copies in every entry from pageDuration.endMap(), and
     * sends the result as a single event.
     */
    fun pageEnd(videoId: String) {
        // duration entries are added after the video id and may overwrite it
        val map = mutableMapOf<String, Any>("video_id" to videoId)
        for ((key, value) in pageDuration.endMap()) {
            // Each duration value is converted with toLong(), so the event carries whole numbers.
            map[key] = value.toLong()
        }
        StatManager.statEvent("leave_homepage_video_stay", map)
    }

    /**
     * Sends a one-key map holding only video_id. The fullscreen, words, switch, playlist and
     * dubbing clicks below send the same shape.
     */
    fun settingsClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_setting",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    /**
     * Maps 0 to the no-subtitles label and 2 to the Chinese-only label. Every other value falls to
     * the Chinese-and-English label, so 1 and 3 send the same text.
     */
    fun captionTypeClick(videoId: String, captionType: Int) {
        StatManager.statEvent(
            "click_homepage_video_subtitle",
            mapOf(
                "video_id" to videoId,
                "subtitle_type" to when (captionType) {
                    0 -> "不显示字幕"
                    2 -> "显示中文"
                    else -> "显示中英"
                }
            )
        )
    }

    /**
     * Float's string form always has a decimal part, so 1.5f sends "1.5X" and 1f sends "1.0X".
     */
    fun speedClick(videoId: String, speed: Float) {
        StatManager.statEvent(
            "click_homepage_video_speed",
            mapOf(
                "video_id" to videoId,
                "speed" to "${speed}X"
            )
        )
    }

    /**
     * Appends P to the raw number: 720 is sent as "720P".
     */
    fun clarityClick(videoId: String, clarity: Int) {
        StatManager.statEvent(
            "click_homepage_video_clarity",
            mapOf(
                "video_id" to videoId,
                "clarity" to "${clarity}P"
            )
        )
    }

    fun fullscreenClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_fullscreen",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    fun wordsClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_words",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    /**
     * The label goes under the key "toast". 2 means loop three times, 1 means loop one sentence,
     * and any other value, including 0, means sequential play.
     */
    fun loopModeClick(videoId: String, loopModel: Int) {
        StatManager.statEvent(
            "click_homepage_video_play_mode",
            mapOf(
                "video_id" to videoId,
                "toast" to when(loopModel) {
                    2 -> "循环3次"
                    1 -> "单句循环"
                    else -> "顺序播放"
                }
            )
        )
    }

    fun switchSentenceClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_switch",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    fun playlistClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_playlist",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    fun dubbingClick(videoId: String) {
        StatManager.statEvent(
            "click_homepage_video_dubbing",
            mapOf(
                "video_id" to videoId,
            )
        )
    }

    /**
     * Uses the same video_id and vocabulary keys as collectWordClick, so the popover view and the
     * collect tap carry the same fields.
     */
    fun translateVisible(videoId: String, word: String) {
        StatManager.statEvent(
            "view_homepage_video_trans_popover",
            mapOf(
                "video_id" to videoId,
                "vocabulary" to word
            )
        )
    }

    fun collectWordClick(videoId: String, word: String) {
        StatManager.statEvent(
            "click_homepage_video_trans_popover_collect",
            mapOf(
                "video_id" to videoId,
                "vocabulary" to word
            )
        )
    }

    /**
     * The channel is the name Router.getPlatformName returns for the raw platform int, not the int
     * itself.
     */
    fun sharePlatformClick(videoId: String, platformType: Int) {
        StatManager.statEvent(
            "click_homepage_video_share_channel",
            mapOf(
                "video_id" to videoId,
                "channel" to Router.getPlatformName(platformType)
            )
        )
    }

    /**
     * Sends both the current video and the tapped playlist video, each under its own key.
     */
    fun playlistItemClick(videoId: String, playlistVideoId: String) {
        StatManager.statEvent(
            "click_homepage_video_playlist_click",
            mapOf(
                "video_id" to videoId,
                "playlist_video_id" to playlistVideoId
            )
        )
    }

    /**
     * Unlike the per-video clicks, this sends no video_id, only the status "on" or "off".
     */
    fun spellToggle(on: Boolean) {
        StatManager.statEvent(
            "click_homepage_video_setting_popover_pinyin",
            mapOf(
                "status" to if (on) "on" else "off"
            )
        )
    }

    /**
     * Sends the event name alone, with no parameter map.
     */
    fun languageEntryClick() {
        StatManager.statEvent("click_homepage_video_setting_popover_language")
    }

    fun languageClick(languageName: String) {
        StatManager.statEvent(
            "click_homepage_video_language_popover_choose",
            mapOf(
                "language" to languageName
            )
        )
    }

    /**
     * None of the mask layer events below sends any parameters, so unlike the clicks above they
     * carry no video_id.
     */
    fun vipVisible() {
        StatManager.statEvent("view_homepage_video_mask_layer")
    }

    fun vipShareClick() {
        StatManager.statEvent("click_homepage_video_mask_layer_share")
    }

    fun vipOpenClick() {
        StatManager.statEvent("click_homepage_video_mask_layer_VIP")
    }

    fun vipLoginClick() {
        StatManager.statEvent("click_homepage_video_mask_layer_login")
    }

    fun vipBackClick() {
        StatManager.statEvent("click_homepage_video_mask_layer_return")
    }

}
