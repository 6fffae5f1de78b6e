/*
 * Keeps per-key playback speeds in a single process-wide map and returns 1.0 for any key without
 * an entry. takeSpeed reads a key's speed and removes it in one call.
 */
package app.audio

object PlaybackSpeedHelper {

    const val TAG = "AudioPlaybackSpeedHelper"

    // 手动设置的播放速度
    private val speeds = hashMapOf<String, Float>()

    fun setSpeed(key: String, speed: Float) {
        speeds[key] = speed
    }

    fun getSpeed(key: String): Float = speeds[key] ?: 1.0f

    fun removeSpeed(key: String) {
        speeds.remove(key)
    }

    fun takeSpeed(key: String): Float {
        val speed = getSpeed(key)
        removeSpeed(key)
        return speed
    }

    fun clear() {
        speeds.clear()
    }
}
