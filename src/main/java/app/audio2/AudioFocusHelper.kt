/*
 * Wraps audio focus request and release so one call path works on every Android version and
 * remembers whether focus is held. requestFocus takes the API 26+ branch, which builds one
 * AudioFocusRequest lazily and reuses it, or the older listener and stream type calls, then stores
 * held or idle from the result; release checks that state and abandons through the matching
 * branch.
 */
package app.audio2

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.annotation.RequiresApi

/**
 * 通用音频焦点管理器 - 轻量级封装，兼容所有 Android 版本
 *
 * 作用：
 *   1. API 26+: 管理 AudioFocusRequest 生命周期（创建/缓存/销毁）
 *   2. API <26: 封装 deprecated 的 requestAudioFocus/abandonAudioFocus
 *   3. 释放前校验焦点状态
 */
class AudioFocusHelper(
    private val audioManager: AudioManager,
    private val focusListener: AudioManager.OnAudioFocusChangeListener,
    // API 26+ 专用：所需的音频属性（需与 AudioAttributes 匹配）
    private val audioAttributes: AudioAttributes,
    // API <26 专用：流类型（如 AudioManager.STREAM_MUSIC）
    private val streamType: Int = AudioManager.STREAM_ALARM
) {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_HELD = 1
    }

    /**
     * Only requestFocus, release and setFocusState change it; any value other than STATE_IDLE
     * makes release abandon focus.
     */
    private var focusState = STATE_IDLE
    private var focusRequest: AudioFocusRequest? = null
    private var requestDirty = false

    /**
     * 请求音频焦点。
     *
     * @param focusGain [AudioManager.AUDIOFOCUS_GAIN]、[AudioManager.AUDIOFOCUS_GAIN_TRANSIENT] 等
     * @return [AudioManager.AUDIOFOCUS_REQUEST_GRANTED] 或 [AudioManager.AUDIOFOCUS_REQUEST_FAILED]
     */
    fun requestFocus(focusGain: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT): Int {
        val result = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            requestFocusRequest(focusGain)
        } else {
            @Suppress("DEPRECATION")
            requestLegacyFocus(focusGain)
        }
        // Any result but GRANTED leaves the helper idle, so a following release makes no system
        // call.
        focusState = if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) STATE_HELD else STATE_IDLE
        return result
    }

    /**
     * 释放焦点。
     * 处于 [STATE_IDLE] 时直接返回。
     */
    fun release() {
        // A second release, or one after a failed request, returns here without abandoning.
        if (focusState == STATE_IDLE) return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            abandonFocusRequest()
        } else {
            @Suppress("DEPRECATION")
            abandonFocus()
        }
        focusState = STATE_IDLE
    }

    /**
     * 更新焦点状态。
     */
    fun setFocusState(state: Int) {
        if (focusState == state) return
        focusState = state
    }

    // ── API 26+ 实现 ──────────────────────────────

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun requestFocusRequest(focusGain: Int): Int {
        val currentRequest = focusRequest
        // Built only on first use or when marked dirty; otherwise the cached request is reused, so
        // its focus gain stays that of the first call even if focusGain changes.
        if (currentRequest == null || requestDirty) {
            focusRequest = (if (currentRequest == null) {
                @Suppress("DEPRECATION")
                AudioFocusRequest.Builder(focusGain)
            } else {
                AudioFocusRequest.Builder(currentRequest)
            })
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            requestDirty = false
        }
        @Suppress("DEPRECATION")
        return audioManager.requestAudioFocus(focusRequest!!)
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun abandonFocusRequest() {
        // Does nothing if no request was ever built.
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }

    // ── API <26 实现 ──────────────────────────────

    @Suppress("DEPRECATION")
    private fun requestLegacyFocus(focusGain: Int): Int {
        return audioManager.requestAudioFocus(
            focusListener,
            streamType,
            focusGain
        )
    }

    @Suppress("DEPRECATION")
    private fun abandonFocus() {
        // Keyed by the listener, the same instance passed to the legacy request.
        audioManager.abandonAudioFocus(focusListener)
    }
}
