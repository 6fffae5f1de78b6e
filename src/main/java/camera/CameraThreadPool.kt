package camera

import java.util.concurrent.ExecutorService

/** The worker threads of the photo translation camera; released with the camera page. */
object CameraThreadPool {
    private var executor: ExecutorService? = null

    @Synchronized
    fun release() {
        executor?.shutdownNow()
        executor = null
    }
}
