package app.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

/**
 * A MediaRecorder for [context] (the context-bound constructor from Android 12 on).
 */
object MediaRecorderFactory {
    fun create(context: Context): MediaRecorder? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
}
