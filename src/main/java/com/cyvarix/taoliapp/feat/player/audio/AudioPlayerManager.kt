/*
 * A process-wide singleton that plays one audio clip at a time through a lazily built ExoPlayer
 * and relays its state to a single optional AudioPlayerListener. playUri and its string, asset and
 * raw-resource wrappers swap in the new listener, set the media item and prepare with
 * playWhenReady already on. onPlaybackStateChanged then maps each player state to listener calls,
 * and requests or releases audio focus through AudioFocusHelper. The same object is the
 * focus-change listener, which only records the focus state in the helper. The player is created
 * on the first read of `player`, so any method that touches it creates it.
 */
package com.cyvarix.taoliapp.feat.player.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.audio.AudioPlayerListener
import app.audio2.AudioFocusHelper
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import media.player.ExoPlayerFactory

@SuppressLint("UnsafeOptInUsageError")
object AudioPlayerManager : Player.Listener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Focus is requested with alarm usage, which is separate from the player's own
     * AudioAttributes.DEFAULT set in createPlayer.
     */
    private val focusHelper: AudioFocusHelper = run {
        val audioManager =
            getApplicationContext2().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val focusAudioAttr = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .build()
        AudioFocusHelper(audioManager, AudioPlayerManager, focusAudioAttr)
    }

    /**
     * SYNCHRONIZED makes concurrent first callers share one player instance.
     */
    private val playerLazy: Lazy<ExoPlayer> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createPlayer() }

    private var speed: Float = 1f

    private var callback: AudioPlayerListener? = null

    private fun createPlayer(): ExoPlayer {
        return ExoPlayerFactory.createPlayer().apply {
            // Passing false for handleAudioFocus keeps ExoPlayer from managing focus itself;
            // focusHelper does it in onPlaybackStateChanged instead.
            setAudioAttributes(androidx.media3.common.AudioAttributes.DEFAULT, false)
            addListener(AudioPlayerManager)
        }
    }

    fun setSpeed(speed: Float) {
        AudioPlayerManager.speed = speed
        player.setPlaybackSpeed(speed)
    }

    val player: ExoPlayer
        get() = playerLazy.value

    fun getPlaybackState(): Int {
        return player.playbackState
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun pause() {
        player.pause()
        callback?.onPause()
    }

    fun resume() {
        // Both checks must fail before anything happens, so after pause() one resume sets
        // playWhenReady and fires onResume once, and a second call does nothing.
        if (!player.playWhenReady && !isPlaying()) {
            player.playWhenReady = true

            callback?.onResume()
        }
    }

    fun stop() {
        val wasIdle = player.playbackState == Player.STATE_IDLE
        player.stop()
        // When the player was not idle, stop() moves it to IDLE and onPlaybackStateChanged fires
        // onStop, so it is only sent here for the already-idle case.
        if (wasIdle) callback?.onStop()
    }

    /**
     * 播放媒体文件
     *
     * @param uri      媒体文件 URI
     * @param callback 播放状态监听器
     */
    fun playUri(uri: Uri, callback: AudioPlayerListener? = null) {
        // The outgoing listener is told to stop before it is replaced, because later events go to
        // the new one.
        if (isPlaying()) {
            AudioPlayerManager.callback?.onStop()
        }

        // A null argument still replaces the current listener, leaving none.
        AudioPlayerManager.callback = callback
        player.setMediaItem(MediaItem.fromUri(uri))
        player.playWhenReady = true
        // playWhenReady is set before prepare, so reaching READY starts playback, requests focus
        // and fires onPlay.
        player.prepare()
    }

    fun playUriString(uriStr: String, callback: AudioPlayerListener? = null) {
        playUri(Uri.parse(uriStr), callback)
    }

    /**
     * 播放 assets 目录中的媒体文件。
     *
     * @param path     assets 目录下媒体文件的路径
     * @param callback 播放状态监听
     */
    fun playAsset(path: String, callback: AudioPlayerListener? = null) {
        playUri(Uri.parse("asset:///$path"), callback)
    }

    /**
     * 播放 raw 目录中的媒体文件。
     *
     * @param id       res 目录下媒体文件的 id
     * @param callback 播放状态监听
     */
    fun playRawResource(id: Int, callback: AudioPlayerListener? = null) {
        playUri(Uri.parse("rawresource:///$id"), callback)
    }

    fun removeCallback(callback: AudioPlayerListener?) {
        // The listener is cleared only if it is still the current one, so a stale owner cannot
        // detach a newer caller's listener.
        if (AudioPlayerManager.callback == callback) {
            AudioPlayerManager.callback = null
        }
    }

    fun release() {
        // Only the listener is dropped; the player and any held focus stay as they are.
        callback = null
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Errors reach the listener as onStop; there is no separate error callback.
        callback?.onStop()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> {
                focusHelper.release()
                callback?.onStop()
            }

            Player.STATE_BUFFERING -> callback?.onBuffering()
            Player.STATE_READY -> {
                //请求音频焦点
                focusHelper.requestFocus()
                //是否正在播放，否则为暂停状态
                if (player.playWhenReady) {
                    callback?.onPlay()
                } else {
                    callback?.onPause()
                }
            }

            // The order is onStop, then onComplete, with focus released first.
            Player.STATE_ENDED -> {
                focusHelper.release()
                callback?.onStop()
                callback?.onComplete()
            }
        }
    }

    /**
     * Every loss variant, including can-duck, maps to STATE_IDLE and every gain variant maps to
     * STATE_HELD; playback itself is not paused or resumed here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                -> focusHelper.setFocusState(AudioFocusHelper.STATE_IDLE) // 焦点丢失

            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
                -> focusHelper.setFocusState(AudioFocusHelper.STATE_HELD) // 获得焦点
        }
    }
}
