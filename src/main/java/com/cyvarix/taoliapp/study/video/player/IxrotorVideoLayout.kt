/*
 * A FrameLayout that inflates its own layout, plays one video URI at a time through an ExoPlayer
 * from PlayerManager, and drives a custom control bar with play/pause, seekbar, time label and
 * fullscreen toggle. play() replaces any earlier player, starts playback and a 60 ms timer that
 * syncs seekbar and time text on the UI thread unless the user is dragging. The bar hides six
 * seconds after playback starts and reappears on pause or fullscreen taps. As a lifecycle observer
 * it pauses in onPause and frees player, timer and pending hide in onDestroy.
 */
package com.cyvarix.taoliapp.study.video.player

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.WindowUtils
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.stat.StatManager
import com.cyvarix.taoliapp.fx.widget.image.ExpendTouchAreaImageView
import com.cyvarix.taoliapp.media.PlayerManager

import java.util.Timer
import java.util.TimerTask

/**
 * Delay in milliseconds before the control bar hides, used after drag release, playback start and
 * fullscreen taps.
 */
private const val HIDE_CONTROL_BAR_INTERVAL = 6_000L

class IxrotorVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private var player: ExoPlayer? = null

    private val playerView: StyledPlayerView by lazy { requireViewById<StyledPlayerView>(R.id.player) }

    private val fullscreenIcon by lazy { requireViewById<ExpendTouchAreaImageView>(R.id.fullscreen) }

    private val timeTv by lazy { requireViewById<TextView>(R.id.time) }

    private val seekbar by lazy { requireViewById<SeekBar>(R.id.seekbar) }

    private val controlBar by lazy { requireViewById<View>(R.id.controlBar) }

    private val playIcon by lazy { requireViewById<ExpendTouchAreaImageView>(R.id.play) }

    /**
     * Only one timer is kept; startSeekbarTimer cancels the previous one before storing the new
     * one.
     */
    private var seekbarTimer: Timer? = null

    private val hideControlBarHandler = Handler(Looper.getMainLooper())
    private val hideControlBarAction = Runnable {
        controlBar.isVisible = false
    }

    /**
     * Set when playback reaches STATE_ENDED and cleared by the timer once the position is before
     * the end; playVideo reads it to restart from zero.
     */
    private var isPlayComplete = false

    /**
     * True while the user drags the seekbar, so the timer doesn't overwrite the thumb being
     * dragged.
     */
    private var seeking = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ixrotor_video, this, true)

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Holds the last reported value so the player seeks once on release rather than on
            // every change during the drag.
            private var progress = 0
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 停止自动隐藏
                hideControlBarHandler.removeCallbacks(hideControlBarAction)

                // 播放进度变化的定时器也停止
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 播放进度变化的定时器也恢复运行
                seeking = false

                // 拖拽进度条
                seekTo(progress)

                // 开始自动隐藏
                hideControlBarHandler.postDelayed(hideControlBarAction, HIDE_CONTROL_BAR_INTERVAL)
            }
        })
        playIcon.setOnClickListener {
            switchPlay()
        }

        // Tapping the video surface pauses, which also brings the control bar back.
        playerView.setOnClickListener {
            pauseVideo()
        }

        fullscreenIcon.setOnClickListener {
            showControlBar()

            // Reads the current orientation first, so the flip works from the state before the
            // switch and the icon and layout show the state after it.
            val isLandscape = WindowUtils.isScreenInLandscape(ActivityUtils.getActivityByContext(context))
            WindowUtils.setActivityOrientation(ActivityUtils.getActivityByContext(context), !isLandscape)
            setScreenRotationUi(!isLandscape)
        }
    }

    /**
     * Visibility changes of this view or an ancestor start or pause playback; both calls do
     * nothing before play() has created a player.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            playVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Restarts the progress timer, replacing any running one, after a configuration change such as
     * rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        startSeekbarTimer()
    }

    /**
     * Releases any earlier player before building a new one, so only one is held; each time the
     * new player reaches STATE_READY, the time since this call is reported by statSpeed.
     */
    fun play(videoUri: String, videoId: String) {
        val start = System.currentTimeMillis()
        this.player?.release()
        val player = PlayerManager.generateExoPlayer().apply {
            setMediaItem(MediaItem.fromUri(videoUri))
            prepare()

            addListener(
                object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        when (state) {
                            Player.STATE_READY -> {
                                statSpeed(start, videoUri, videoId)
                            }

                            Player.STATE_ENDED -> {
                                isPlayComplete = true
                            }
                        }
                    }
                })
        }
        this.player = player
        playerView.player = player

        playVideo()

        startSeekbarTimer()
    }

    /**
     * Sends the elapsed milliseconds with the URI and id as rd_video_speed; video_replay is always
     * false here.
     */
    private fun statSpeed(start: Long, videoUri: String, videoId: String) {
        val end = System.currentTimeMillis()
        val duration = end - start
        "video-speed: duration = $duration, start=$start, end=$end".logd()
        StatManager.statEvent(
            "rd_video_speed", mapOf(
                "duration" to duration,
                "url" to videoUri,
                "video_id" to videoId,
                "video_replay" to false
            )
        )
    }

    /**
     * Treats progress as a percentage of the duration: for a 200000 ms video, progress 25 gives
     * 200000 * 25 / 100 = 50000 ms.
     */
    fun seekTo(progress: Int) {
        player?.apply {
            val targetDuration: Float = duration * progress / 100f
            seekTo(targetDuration.toLong())
        }
    }

    /**
     * Fires at once and then every 60 ms; TimerTask runs on the Timer's background thread, so the
     * work is posted to the UI thread where the player and views are touched.
     */
    private fun startSeekbarTimer() {
        stopSeekbarTimer()

        Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        updatePlayIcon()

                        // seeking 时暂停自动更新
                        if (seeking) {
                            return@runOnUiThread
                        }

                        // 同步时间、进度条
                        player ?: return@runOnUiThread

                        // Skips while the duration is unknown or zero, which also keeps the
                        // division below from dividing by zero.
                        val duration = player!!.duration
                        if (duration <= 0) {
                            return@runOnUiThread
                        }

                        val curDuration = player!!.currentPosition
                        // Any position before the end clears the completion flag, for example
                        // after the user seeks back from the end.
                        if (curDuration < duration) {
                            isPlayComplete = false
                        }
                        // At 30000 ms of 120000 ms the bar shows 25 and the label reads
                        // 00:30/02:00.
                        val progress = curDuration * 100f / duration
                        seekbar.progress = progress.toInt()


                        val desc = "${TimeUtils.millis2String(curDuration, "mm:ss")}" +
                                "/${TimeUtils.millis2String(duration, "mm:ss")}"
                        timeTv.text = desc

                    }
                }
            }, 0, 60)
            seekbarTimer = this
        }
    }

    private fun stopSeekbarTimer() {
        seekbarTimer?.cancel()
        seekbarTimer = null
    }

    /**
     * A null player counts as not playing and shows the resume icon.
     */
    private fun updatePlayIcon() {
        val isPlaying = player?.isPlaying ?: false
        val resId = if (isPlaying) R.drawable.video_ic_pause else R.drawable.video_ic_resume
        playIcon.setImageResource(resId)
    }

    private fun switchPlay() {
        if (player?.isPlaying == true) {
            pauseVideo()
        } else {
            playVideo()
        }
    }

    /**
     * Does nothing without a player or while already playing; after a finished run it seeks to 0
     * first so play restarts instead of staying at the end, then schedules the bar to hide.
     */
    private fun playVideo() {
        player ?: return

        if (player!!.isPlaying) return

        if (isPlayComplete) {
            seekTo(0)
        }

        player?.play()
        updatePlayIcon()

        hideControlBarDelayed()
    }

    private fun hideControlBarDelayed() {
        hideControlBarHandler.removeCallbacks(hideControlBarAction)
        hideControlBarHandler.postDelayed(hideControlBarAction, HIDE_CONTROL_BAR_INTERVAL)
    }

    /**
     * Leaves the control bar shown so the paused state and resume button stay reachable.
     */
    fun pauseVideo() {
        player ?: return

        player!!.pause()
        updatePlayIcon()

        controlBar.isVisible = true
    }

    /**
     * Shows the bar and restarts its six-second hide countdown, dropping any earlier pending hide.
     */
    private fun showControlBar() {
        controlBar.isVisible = true
        hideControlBarDelayed()
    }

    /**
     * Landscape fills the parent; portrait uses a 16:9 height from screen width, e.g. 1080 px wide
     * gives 1080 * 9 / 16 = 607.5, truncated to 607 px.
     */
    fun setScreenRotationUi(isLandscape: Boolean) {
        fullscreenIcon.setImageResource(
            if (isLandscape) R.drawable.video_ic_not_fullscreen else R.drawable.video_ic_fullscreen
        )
        playerView.layoutParams.apply {
            height =
                if (isLandscape) ViewGroup.LayoutParams.MATCH_PARENT else
                    (ScreenUtils.getScreenWidth() * 9 / 16f).toInt()
        }
    }

    /**
     * Frees the player, stops the timer and removes any pending hide so no callback touches the
     * view after destruction.
     */
    private fun release() {
        player?.release()

        stopSeekbarTimer()

        hideControlBarHandler.removeCallbacks(hideControlBarAction)
    }

    /**
     * Lifecycle pause only pauses playback; the player stays ready to resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        pauseVideo()
    }

    /**
     * Lifecycle destroy is the only path here that calls release.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
