/*
 * Tracks the app-wide media (music) stream volume and publishes it through volumeLiveData. The
 * Application and AudioManager are looked up lazily on first use. Calling registerVolumeReceiver
 * starts listening for the system volume-changed broadcast, which pushes each new music volume
 * into the LiveData, and unregisterVolumeReceiver stops it. refreshVolume reads the volume on
 * demand and can push it as well.
 */
package com.cyvarix.taoliapp.fx.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@SuppressLint("StaticFieldLeak")
object AudioVolumeController {

    private const val TAG = "AudioVolumeController"

    private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"

    /**
     * Lazy, so Utils.getApp() is not called until the controller is first used.
     */
    private val application: Application by lazy { resolveApplication() }
    private val audioManager by lazy { resolveAudioManager() }

    private fun resolveAudioManager(): AudioManager {
        return application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun resolveApplication(): Application {
        return Utils.getApp()
    }

    /**
     * Non-null exactly while volumeReceiver is registered, so it doubles as the registration flag
     * and makes repeated register or unregister calls no-ops.
     */
    private var filter: IntentFilter? = null

    fun refreshVolume(updateLiveData: Boolean = false): Int {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        if (updateLiveData) volumeLiveData.value = volume
        return volume
    }

    val volumeLiveData = MutableLiveData<Int>()

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerVolumeReceiver() {
        if (filter == null) {
            filter = IntentFilter(VOLUME_CHANGED_ACTION)
            application.registerReceiver(volumeReceiver, filter)
        }
    }

    fun unregisterVolumeReceiver() {
        if (filter != null) {
            filter = null
            application.unregisterReceiver(volumeReceiver)
        }
    }

    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == VOLUME_CHANGED_ACTION) {
                // The broadcast fires for every stream; the -1 default means an intent without the
                // extra never matches STREAM_MUSIC.
                if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) ==
                    AudioManager.STREAM_MUSIC
                ) {
                    // The volume is read back from AudioManager rather than from the intent's
                    // extras.
                    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    volumeLiveData.value = currentVolume
                }
            }
        }
    }
}
