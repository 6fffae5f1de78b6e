/*
 * Counts activities between onActivityStarted and onActivityStopped, resuming the shared audio
 * player when the first one becomes visible and pausing it when the last one stops; the other
 * callbacks do nothing.
 */
package app.course2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager

/**
 * 按前台 Activity 数量恢复或暂停音频播放
 */
internal class AudioLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private val tag = AudioLifecycleTracker::class.java.simpleName
    /**
     * Resume fires only when the count goes from 0 to 1, and pause only when it goes from 1 to 0.
     * Android starts the next activity before it stops the old one, so switching activities does
     * not interrupt playback.
     */
    private var activeCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activeCount++
        if (activeCount == 1) {
            AudioPlayerManager.resume()
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        activeCount--
        if (activeCount == 0) {
            AudioPlayerManager.pause()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
