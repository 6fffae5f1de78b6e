/*
 * A FrameLayout that inflates a cover image and a TextureView and plays videoUri into the texture
 * as a looping, muted-by-default video. play and setupPlayer create an ExoPlayer on demand and
 * register the view as its listener. The texture is hidden (alpha 0) on pause or stop and shown
 * again when playWhenReady turns true. URIs ending in ".mp4" are paused and resumed on the
 * existing player, while others are stopped, released and rebuilt (pauseOrStop and playOrStart).
 * Losing window focus pauses or stops playback, detaching always releases the player, and every
 * video size change rescales the texture to center-crop the view.
 */
package com.cyvarix.taoliapp.feat.player.auto

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.player.R
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import image.ImageLoader
import media.player.ExoPlayerFactory

private const val TAG = "AutoExoPlayerView"

@SuppressLint("UnsafeOptInUsageError")
class AutoExoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {
    val textureView: TextureView
    val cover: ImageView
    var videoUri: String? = null
    private var player: ExoPlayer? = null
    var isAutoPlay: Boolean = false
    /**
     * Starts muted; change it through setMute so a live player follows.
     */
    var isMute = true
        private set
    private val hasSetVideoUri: Boolean
        get() = videoUri.isNullOrBlank().not()

    /**
     * The setter clears the ready flag whenever playback is no longer wanted, so readiness must be
     * earned again after the next play.
     */
    private var localPlaying: Boolean = false
        set(value) {
            field = value
            if (!value) {
                isLocalPlayingReady = false
            }
        }
    /**
     * The getter ANDs with localPlaying, so setting this true while not playing reads back false.
     */
    var isLocalPlayingReady: Boolean = false
        get() = localPlaying && field
        private set

    /**
     * The suffix check is case-sensitive and sees the whole string, so "a.MP4" or "a.mp4?x=1"
     * counts as not mp4 and gets stopped rather than paused.
     */
    val isMp4: Boolean
        get() = videoUri?.endsWith(".mp4") ?: false

    private var loopCount: Int = 0
    private var windowFocused = true

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.player_ixrotor_player_auto, this)
        cover = contentView.requireViewById<ImageView>(R.id.ivCover)
        textureView = contentView.requireViewById<TextureView>(R.id.textureView)
    }

    fun loadCover(url: String?) {
        ImageLoader.with(context).load(url).into(cover)
    }

    /**
     * An mp4 player is kept for a cheap resume; any other source is released.
     */
    fun pauseOrStop() {
        if (isMp4) {
            pausePlayer()
        } else {
            stopPlayer()
        }
    }

    fun pausePlayer() {
        LogHelper.logDebug("pausePlayer: videoUri=${this.videoUri}", TAG)
        localPlaying = false
        textureView.alpha = 0.0f
        player?.let {
            it.pause()
        }
    }

    fun play() {
        LogHelper.logDebug("play: videoUri=${this.videoUri}", TAG)
        localPlaying = true
        setupPlayer()
    }

    fun setupPlayer() {
        LogHelper.logDebug("setupPlayer: videoUri=${this.videoUri}", TAG)
        val videoUri = this.videoUri
        // The null check lets videoUri smart-cast to non-null, and hasSetVideoUri also rejects a
        // blank string.
        if (videoUri == null || hasSetVideoUri.not()) {
            return
        }

        val isMute = isMute
        // An existing player is reused; otherwise a new one is created, stored, and given this
        // view as listener.
        val player = player ?: run {
            val thePlayer = ExoPlayerFactory.createPlayer()
                .apply {
                    addListener(this@AutoExoPlayerView)
                }
            this.player = thePlayer

            thePlayer
        }
        // The media item is set again on every call, so play() restarts from the beginning even
        // when the player is reused.
        player.apply {
            setVideoTextureView(textureView)
            setMediaItem(MediaItem.fromUri(Uri.parse(videoUri)))
            volume = if (isMute) 0.0f else 1.0f
            // 设置播放循环
            repeatMode = Player.REPEAT_MODE_ALL
            // 默认立即开始播放
            prepare()
            play()
        }
    }

    fun playOrStart() {
        if (isMp4) {
            startPlayer()
        } else {
            play()
        }
    }

    fun startPlayer() {
        LogHelper.logDebug("startPlayer: videoUri=${this.videoUri}", TAG)
        localPlaying = true

        // If the player exists, play() returns non-null Unit and ends the expression; if the
        // player was released, play() is called to build a new one.
        player?.play() ?: play()
    }

    fun stopPlayer() {
        LogHelper.logDebug("stop: videoUri=${this.videoUri}", TAG)
        localPlaying = false
        textureView.alpha = 0.0f
        player?.let {
            // The listener is removed before stop(), so the state changes from stopping and
            // releasing never reach this view.
            player?.removeListener(this)
            player?.stop()
            player?.release()
        }
        // Nulling the field makes the next setupPlayer create a fresh player.
        player = null
    }

    /**
     * TextureView stretches the frame to the view, so the post-scale makes the net scale uniform
     * at the larger factor, centered. For a 1080x1920 view and 1920x1080 video: sx=0.5625,
     * sy=1.778, s=1.778, so x scales by 3.16 and y by 1, cropping the sides.
     */
    fun updateTextureViewSize(videoWidth: Int, videoHeight: Int) {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()

        LogHelper.logDebug("updateTextureViewSize: target: $videoWidth x $videoHeight, view: $viewWidth x $viewHeight", TAG)

        // Before layout the view size is 0, so no transform is applied.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        val sx = viewWidth / videoWidth.toFloat()
        val sy = viewHeight / videoHeight.toFloat()
        val s = maxOf(sx, sy)
        val matrix = Matrix()
        matrix.postScale(s / sx, s / sy, viewWidth / 2f, viewHeight / 2f)
        textureView.setTransform(matrix)
        textureView.postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases the player for every source type, not only non-mp4.
        stopPlayer()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        LogHelper.logDebug("onPlayWhenReadyChanged: playWhenReady=$playWhenReady, reason=$reason", TAG)

        // When playWhenReady drops for a non-mp4 source, play() is issued straight away on the
        // same player.
        when (playWhenReady) {
            true -> {
                // 播放开始，显示视频
                isLocalPlayingReady = true
                textureView.alpha = 1.0f
            }

            false -> {
                if (!isMp4) {
                    player?.play()
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> {}
            Player.STATE_READY -> {}
            Player.STATE_ENDED -> {
                loopCount++
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onPlayerError(error: PlaybackException) {
        when (error) {
            is ExoPlaybackException -> when (error.type) {
                // Source and remote failures replay only when the device is offline and playback
                // had already become ready.
                ExoPlaybackException.TYPE_SOURCE, ExoPlaybackException.TYPE_REMOTE -> {
                    // 网络问题
                    if (NetworkUtils.isConnected().not() && isLocalPlayingReady) {
                        play()
                    }
                }

                // Renderer and unexpected failures rebuild and replay whenever playback is still
                // wanted.
                ExoPlaybackException.TYPE_RENDERER, ExoPlaybackException.TYPE_UNEXPECTED -> {
                    if (localPlaying) {
                        play()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Under REPEAT_MODE_ALL each wrap to the start is reported with this reason.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            loopCount++
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        LogHelper.logDebug("onSurfaceSizeChanged: width=$width, height=$height", TAG)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        updateTextureViewSize(videoSize.width, videoSize.height)
    }

    /**
     * Regaining focus does not restart playback here; only the loss is handled.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        windowFocused = hasWindowFocus
        if (hasWindowFocus.not()) {
            pauseOrStop()
        }
    }

    fun setMute(mute: Boolean) {
        isMute = mute
        // The volume applies to a live player at once, and setupPlayer reads the stored value for
        // the next player.
        player?.volume = if (mute) 0.0f else 1.0f
    }
}
