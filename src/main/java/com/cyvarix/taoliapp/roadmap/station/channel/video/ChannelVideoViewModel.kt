/*
 * Drives the station channel video screen as an MVI view model: events passed to process update an
 * immutable state by copy, and one-off actions go out through effect. A Load event stores the ids
 * and URL, then fetches details from the video repository that fill in the title, cover, share
 * count and captions. Player progress on a Chinese segment pauses into a translation overlay,
 * saving the earlier player state so the Translate event can restore it. Most setting changes also
 * write to StudyVideoConfig or send a StationChannelTracker event carrying the grade, station,
 * chapter and video ids, so those events carry whatever ids state holds at the time.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import androidx.lifecycle.viewModelScope

import cn.sharesdk.framework.Platform

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker

import mobtech.ErrorMapper

import app.share.ShareProxy

import container.AppContainer

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.prefs.StudyVideoConfig

import app.net.fetchApi

import app.course2.CourseAnalytics
import app.course2.buildVideoUrl

class ChannelVideoViewModel : MviViewModel<ChannelVideoState, ChannelVideoAction, ChannelVideoEffect>() {

    init {
        // The starting URL and captions depend on two VideoFlags switches; with both off, state
        // starts with an empty URL and no captions until a Load event fills them.
        state = ChannelVideoState(
            videoUrl = if (VideoFlags.fullScreen) {
                "https://gray-cdn.example/video/2023-02-22/8be46c0b9b714c779e31cd1bb0e16e1d.mp4"
            } else {
                ""
            },
            captions = if (VideoFlags.paused) {
                SimulationChannelCaptions()
            } else {
                emptyList()
            }
        )
        // Called from init, so the guide timer starts once for each view model instance.
        showCaptionGuide()
    }

    /**
     * Both lifecycle hooks report the ids state holds at that moment, which are whatever
     * ChannelVideoState starts with until Load has run.
     */
    override fun active(isResume: Boolean?,
                        isFirstCreate: Boolean?) {
        StationChannelTracker.trackHomeVideoView(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId)
    }

    override fun inactive(isDestroy: Boolean?) {
        super.inactive(isDestroy)
        StationChannelTracker.trackHomeVideoStay(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId)
    }

    override fun process(event: ChannelVideoEffect) {
        super.process(event)
        when (event) {
            is ChannelVideoEffect.Load -> {
                // All ids and the URL are copied into state before the fetch, because
                // fetchVideoDetail reads state.videoId; autoPlay is kept as isPlayVideoOnly, which
                // is later sent with the play-finished event.
                state = state.copy(
                    stationId = event.stationId,
                    stationPosition = event.stationPosition,
                    chapterId = event.chapterId,
                    gradeCode = event.gradeCode,
                    gradeId = event.gradeId,
                    isPlayVideoOnly = event.autoPlay,
                    videoId = event.videoId,
                    videoUrl = event.videoUrl,
                )
                fetchVideoDetail()
            }

            is ChannelVideoEffect.ShareCountChanged -> {
                // The event's videoShareCount value is passed to share as the platform tag, not
                // used as a count.
                share(event.videoShareCount)
            }

            is ChannelVideoEffect.SpeedChanged -> {
                setPlaybackSpeed(speed = event.speed)
            }

            is ChannelVideoEffect.CaptionTypeChanged -> {
                setCaptionType4(type = event.playerCaptionType)
            }

            is ChannelVideoEffect.PinyinToggled -> {
                // Goes to setAutoPlay, whose body only changes the pinyin setting.
                setAutoPlay(event.showPinyin)
            }

            is ChannelVideoEffect.LoopChanged -> {
                setLoopMode(event.loopNum)
            }

            is ChannelVideoEffect.PlayingChanged -> {
            }

            is ChannelVideoEffect.PlayerProgress -> {
                // currentPosition is used as the caption sentence index and duration as the
                // segment index inside that sentence.
                renderTranslate(event.currentPosition, event.duration)
            }

            ChannelVideoEffect.Translate -> {
                // 关闭翻译
                val playerState = state.playerStateBeforeTranslate ?: state.playerState
                state = state.copy(
                    playerState = playerState,
                    isShowTranslating = false,
                    playerStateBeforeTranslate = null,
                )
            }

            ChannelVideoEffect.Dismiss -> {
                resetProgress()
            }

            ChannelVideoEffect.Replay -> {
                openCaptionEffect()
            }

            ChannelVideoEffect.Exit -> {
                CourseAnalytics.trackCourseClick(
                    1,
                    state.stationId,
                    state.chapterId,
                    state.videoId)
                // Clear is emitted only after the click has been tracked.
                effect = ChannelVideoAction.Clear
            }

            is ChannelVideoEffect.PlayerStateChanged -> {
                setDisplayMode(event.playerState)
            }
        }
    }

    /**
     * Takes a player state value, despite the parameter name. Nothing changes when the value
     * equals the current one, so repeated reports of the same state never send a second
     * play-finished event. On completion the translation overlay is hidden as well, while any
     * other state keeps its visibility unchanged.
     */
    private fun setDisplayMode(
        shareCount: Int,
    ) {
        // 更新显示内容和模式
        val currentPlayerState = state.playerState
        if (shareCount != currentPlayerState) {
            val isTranslateState = PlayerState.isCompleted(shareCount)
            state = state.copy(
                playerState = shareCount,
                isShowPlayCompleted = isTranslateState,
                isShowTranslating = if (isTranslateState) {
                    false
                } else {
                    state.isShowTranslating
                },
            )
            // 记录跟踪事件
            if (isTranslateState) {
                StationChannelTracker.trackPlayFinished(state.isPlayVideoOnly)
            }
        }
    }

    private fun fetchVideoDetail() {
        // The first block is the request and the second holds the result handlers; on success the
        // detail is copied into state, with captions set to an empty list when the response has
        // none, and canRetry answers true.
        viewModelScope.fetchApi(
            {
                AppContainer.instance.videoRepository().run {
                    getVideoDetail(
                        state.videoId,
                        StudyVideoConfig.translateLanguageCode)
                }
            },
            {
                onSingleFallback {
                    state = state.copy(
                        videoUrl = it.getStreamUrlCompat(),
                        videoTitle = it.getTitleCompat(),
                        videoCoverUrl = it.getCoverUrl(),
                        videoShareCount = it.getShareCount(),
                        captions = it.captions ?: emptyList())
                }
                canRetry { true }
            }
        )
    }

    private fun renderTranslate(
        currentPosition: Int,
        duration: Int,
    ) {
        // 获取当前句子和片段
        val sen = state.captions[currentPosition]
        // A missing segment gives null and so empty text, which is not Chinese and only logs.
        // Example: a sentence with 3 segments and a duration of 5 gives empty text.
        val seg = sen.segments.getOrNull(duration)
        val text = seg?.hanzi ?: ""

        // 判断是否启用翻译
        val isChineseText = text.isChinese()
        // Only Chinese text pauses the player and opens the overlay, which records the segment
        // index and its sentence for display.
        if (isChineseText) {
            // The current playerState is saved before it is overwritten with 4, so that Translate
            // can restore it. If translation starts again while already translating, the earlier
            // saved value is kept.
            state = state.copy(
                playerState = PlayerState.STATE_PAUSED,
                isShowPlayCompleted = false, // 关闭播放完成
                isShowTranslating = true,
                playerStateBeforeTranslate = if (state.isShowTranslating) {
                    state.playerStateBeforeTranslate
                } else {
                    state.playerState
                },
                translatingIndex = duration,
                translatingSentence = sen,
            )
        } else {
            LogHelper.logDebug("renderTranslate: not zh of $text", tag = "Translate")
        }
    }

    /**
     * Stores the pinyin choice in StudyVideoConfig, mirrors it in state, and replaces
     * captionsHandler with nextCaptionsHandler before tracking the new value.
     */
    private fun setAutoPlay(showPinyin: Boolean) {
        StudyVideoConfig.isShowPinyin = showPinyin
        state = state.copy(
            isShowPinyin = showPinyin,
            captionsHandler = state.nextCaptionsHandler,
        )
        StationChannelTracker.trackDubbingOpenInApp(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            state.isShowPinyin)
    }

    /**
     * Emits a Load action rebuilt from the stored station, chapter and grade ids, then tracks with
     * the value 2; resetProgress sends the same tracking event with 1.
     */
    private fun openCaptionEffect() {
        effect = 
            ChannelVideoAction.Load(
                state.stationId,
                state.stationPosition,
                state.chapterId,
                state.gradeCode,
                state.gradeId)
        StationChannelTracker.trackDubbingBottomOpenInApp(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            2)
    }

    private fun setCaptionType4(
        type: Int,
    ) {
        state.run {
            // newCaptions refers to the same list as captions, so the loop changes captionType on
            // the existing items in place, and the copy then carries that list together with the
            // new type.
            val newCaptions = captions
            newCaptions.forEach {
                it.captionType = type
            }
            state = copy(
                playerCaptionType = type,
                captionsHandler = nextCaptionsHandler,
                captions = newCaptions,
            )
        }
        // playerCaptionType is read back after the copy, so it equals type.
        StationChannelTracker.trackDubbingShareClose(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            state.playerCaptionType)
    }

    private fun resetProgress() {
        // Puts the player back into the started state and hides the play-completed view.
        state = state.copy(
            playerState = PlayerState.STATE_STARTED,
            isShowPlayCompleted = false,
        )

        StationChannelTracker.trackDubbingBottomOpenInApp(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            1)
    }

    private fun setPlaybackSpeed(
        speed: Float,
    ) {
        state = state.copy(speed = speed)
        StationChannelTracker.trackSpeedChange(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            state.speed)
    }

    private fun setLoopMode(
        loopNum: Int,
    ) {
        state = state.copy(loopNum = loopNum)
        // Int.MAX_VALUE picks the repeat-one message and 3 picks the repeat-three message; any
        // other count, such as 1, shows the normal-mode message. The loop count is stored in state
        // before the toast in every case.
        val tipsResId = when (loopNum) {
            Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
            3 -> R.string.video_detail_loop_model_repeat_3
            else -> R.string.video_detail_loop_model_normal
        }
        updateToastEffect(tipsResId)
        StationChannelTracker.trackDubbingMiddleDeDub(
            state.gradeId,
            state.stationId,
            state.chapterId,
            state.videoId,
            state.loopNum)
    }

    /**
     * On failure the shown count goes up by one locally; on success it is replaced by the value
     * getVideoLikeCount returns.
     */
    private fun reportShareOfCount() {
        viewModelScope.fetchApi(
            {
                AppContainer.instance.videoRepository().run {
                    getVideoLikeCount(state.videoId)
                }
            },
            {
                onError {
                    state = state.copy(videoShareCount = state.videoShareCount + 1)
                }
                onSingleFallback {
                    state = state.copy(videoShareCount = it)
                }
            }
        )
    }

    private fun share(shareItemTag: Int) {
        // shareItemTag is used both as the platform inside the built link and to choose the
        // ShareProxy target.
        val url = buildVideoUrl(
            from = "station-channel",
            videoId = state.videoId,
            platform = shareItemTag,
            type = 5
        )
        ShareProxy(shareItemTag).shareUrl(
            url = url,
            urlTitle = state.videoTitle,
            description = getFormattedString(R.string.station_lesson_share_desc),
            coverUrl = state.videoCoverUrl
        ) {
            // 分享结果回调在这里
            onComplete { platform: Platform?, action: Int, res: Map<String, Any>? ->
                LogHelper.logInfo("share: success")
                // Only a completed share refreshes the count.
                reportShareOfCount()
            }
            onError { platform: Platform?, action: Int, t: Throwable? ->
                viewModelScope.launch {
                    // The error and cancel paths both wait 200 ms in viewModelScope before the
                    // toast, so the toast is dropped if the view model is cleared first.
                    delay(200)
                    updateToastEffect(ErrorMapper.getShareErrorMessage(shareItemTag, t))
                }
            }
            onCancel { platform: Platform?, action: Int ->
                viewModelScope.launch {
                    delay(200)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

    private fun showCaptionGuide() {
        // The flag is set only when the guide appears, so if the view model is cleared within the
        // first 5 seconds the guide is scheduled again next time.
        if (!StudyVideoConfig.isGuidedTranslate) {
            viewModelScope.launch {
                // 首次进入 5 秒后显示字幕引导，3 秒后隐藏
                delay(5_000)
                state = state.copy(isCaptionGuideShowing = true)
                StudyVideoConfig.isGuidedTranslate = true
                // isCaptionGuideShowing stays true from 5 s to 8 s after the view model is
                // created.
                delay(3_000)
                state = state.copy(isCaptionGuideShowing = false)
            }
        }
    }
}
