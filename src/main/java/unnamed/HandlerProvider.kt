package unnamed

import android.os.Handler
import android.os.HandlerThread

/**
 * Handlers on one shared background thread, for work that must leave the main thread (parsing
 * room messages); results go back with LiveData.postValue.
 */
object HandlerProvider {

    private val thread: HandlerThread by lazy { HandlerThread("HandlerProvider").apply { start() } }

    fun obtainHandler(): Handler = Handler(thread.looper)
}
