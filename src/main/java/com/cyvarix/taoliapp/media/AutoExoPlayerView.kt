/*
 * Plays media in a loop on a TextureView, driving an ExoPlayer from PlayerManager and acting as
 * its Player.Listener. play() builds the player on first use and loads videoUri; start() and
 * pause() branch on whether the URI ends in ".mp4": those are paused and resumed on the same
 * player, anything else is stopped, released and later rebuilt. localPlaying is what the view
 * asked for and playerPlaying what the player confirmed; isPlaying needs both. The texture view is
 * hidden on pause or stop and shown again once the player reports playWhenReady.
 */
package com.cyvarix.taoliapp.media

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader

class AutoExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    private val coverView: ImageView
    private val textureView: TextureView

    private var videoPlayer: ExoPlayer? = null

    var autoPlay: Boolean = false

    var videoUri: String? = null

    private val hasSetVideoUri: Boolean
        get() = !videoUri.isNullOrBlank()

    /**
     * Case-sensitive suffix check: "clip.mp4" counts as video, while "clip.MP4" or a URL with a
     * query after the extension does not.
     */
    private val isVideo: Boolean
        get() = videoUri?.endsWith(".mp4") == true

    /**
     * Applied at once when a player exists; otherwise stored and applied in setupPlayer().
     */
    var mute: Boolean = true
        set(value) {
            field = value
            videoPlayer?.volume = if (value) 0f else 1f
        }

    private var hasWindowFocus = true

    private var localPlaying = false
    private var playerPlaying = false
    val isPlaying: Boolean
        get() = localPlaying && playerPlaying
    private var playTimes = 0

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_auto_play_video, this)
        coverView = view.requireViewById<ImageView>(R.id.ivCover)
        textureView = view.requireViewById<TextureView>(R.id.textureView)
    }

    /**
     * Clearing the local flag also clears the player flag, so isPlaying turns false at once
     * instead of waiting for a player callback.
     */
    private fun setLocalPlaying(value: Boolean) {
        localPlaying = value
        if (!localPlaying) playerPlaying = false
    }

    fun loadCover(coverUrl: String?) {
        ImageLoader.with(context)
            .load(coverUrl)
            .into(coverView)
    }

    fun play() {
        "play: videoUri=${videoUri}".logd(TAG)
        setLocalPlaying(true)
        setupPlayer()
    }

    private fun setupPlayer() {
        "setupPlayer: videoUri=${videoUri}".logd(TAG)
        if (hasSetVideoUri) {
            var player = videoPlayer
            if (player == null) {
                player = PlayerManager.generateExoPlayer()
                player.addListener(this)
                videoPlayer = player
            }
            player.run {
                setVideoTextureView(textureView)
                // The media item is replaced on every call, so calling play() again reloads the
                // source even when the player is reused.
                setMediaItem(MediaItem.fromUri(Uri.parse(videoUri)))
                volume = if (mute) 0f else 1f
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
                play()
            }
        }
    }

    private fun startPlayer() {
        "startPlayer: videoUri=${videoUri}".logd(TAG)
        setLocalPlaying(true)
        // Resumes an existing player; with none, as after stop(), it falls back to play(), which
        // builds one.
        videoPlayer?.play() ?: play()
    }

    fun start() {
        if (isVideo) {
            startPlayer()
        } else {
            play()
        }
    }

    fun pause() {
        if (isVideo) {
            pausePlayer()
        } else {
            stop()
        }
    }

    private fun pausePlayer() {
        "pausePlayer: videoUri=${videoUri}".logd(TAG)
        setLocalPlaying(false)
        textureView.alpha = 0f
        videoPlayer?.pause()
    }

    fun stop() {
        "stop: videoUri=${videoUri}".logd(TAG)
        setLocalPlaying(false)
        textureView.alpha = 0f
        videoPlayer?.run {
            // The listener is removed before stopping, so this release triggers none of the
            // callbacks below.
            removeListener(this@AutoExoPlayerView)
            stop()
            release()
        }
        videoPlayer = null
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        "onPlayWhenReadyChanged: playWhenReady=${playWhenReady}, reason=${reason}".logd(TAG)
        if (playWhenReady) {
            playerPlaying = true
            textureView.alpha = 1f
        } else {
            // For non-".mp4" sources a drop in playWhenReady is reversed immediately; their own
            // pause path goes through stop(), which detaches this listener first.
            if (!isVideo) {
                videoPlayer?.play()
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            playTimes++
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            playTimes++
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException) {
            when (error.type) {
                // Source and remote errors rerun play() only when the device reports no network
                // and both playing flags are set.
                ExoPlaybackException.TYPE_SOURCE, ExoPlaybackException.TYPE_REMOTE -> {
                    if (!NetworkUtils.isConnected()) {
                        if (isPlaying) play()
                    }
                }

                ExoPlaybackException.TYPE_RENDERER, ExoPlaybackException.TYPE_UNEXPECTED -> {
                    if (localPlaying) play()
                }
            }
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        "onSurfaceSizeChanged: width=${width}, height=${height}".logd(TAG)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        updateTextureViewSize(videoSize.width, videoSize.height)
    }

    /**
     * TextureView stretches the frame to fill the view; scaling each axis by scale/ratio around
     * the centre restores the video's aspect while covering the view and cropping the overflow.
     * Example: view 1080x1920, video 1920x1080 gives wRatio 0.5625, hRatio 1.778, scale 1.778, so
     * x is scaled by 3.16 and y by 1.
     */
    private fun updateTextureViewSize(width: Int, height: Int) {
        val videoWidth: Float = textureView.width.toFloat()
        val videoHeight: Float = textureView.height.toFloat()
        val targetWidth = width.toFloat()
        val targetHeight = height.toFloat()
        val msg = "updateTextureViewSize: target: $width x $height, view: $videoWidth x $videoHeight"
        msg.logd(TAG)

        // Returns without a transform when the view is not laid out or the video size is unknown;
        // nothing retries until the video size changes again.
        if (targetWidth <= 0 || targetHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return
        // 按照最大缩放比例缩放
        val wRatio = videoWidth / targetWidth
        val hRatio = videoHeight / targetHeight
        val scale = maxOf(wRatio, hRatio)
        val matrix = Matrix()
        matrix.postScale(scale / wRatio, scale / hRatio, videoWidth / 2, videoHeight / 2)
        // 设置给纹理视图
        textureView.setTransform(matrix)
        textureView.postInvalidate()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        this.hasWindowFocus = hasWindowFocus
        // Regaining focus does not resume playback; a caller must call start().
        if (!hasWindowFocus) {
            // 焦点消失，先暂停
            pause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases the player, so a reattached view needs play() or start() again.
        stop()
    }
}

private const val TAG = "AutoExoPlayerView"
