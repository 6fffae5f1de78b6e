package app.audio

/**
 * The state of one sound played by the shared audio player; only onStop must be handled.
 */
interface AudioPlayerListener {
    fun onPlay() {}

    fun onPause() {}

    fun onResume() {}

    fun onBuffering() {}

    /** Sent when playback stops for any reason: stopped, replaced, failed or ended. */
    fun onStop()

    /** Sent after onStop when the sound played to its end. */
    fun onComplete() {}
}
