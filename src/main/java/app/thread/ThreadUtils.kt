/*
 * Wraps a main-thread Handler and an unbounded thread pool, so callers can run work on the main
 * thread, in the background or after a delay, and can cancel delayed Runnables.
 */
package app.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadUtils {
    private const val CORE = 3

    /**
     * A SynchronousQueue holds no tasks, so every execute that finds no idle thread starts a new
     * one without limit. Idle threads above three end after 60 seconds.
     */
    private val executor = ThreadPoolExecutor(
        CORE,
        Int.MAX_VALUE,
        60,
        TimeUnit.SECONDS,
        SynchronousQueue<Runnable>()
    )
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    fun runOnMain(block: () -> Unit) {
        if (isMainThread()) {
            // On the main thread the block runs before runOnMain returns; on other threads it is
            // queued.
            block.invoke()
        } else {
            mainHandler.post { block.invoke() }
        }
    }

    fun runInBackground(block: () -> Unit) {
        executor.execute { block.invoke() }
    }

    fun post(block: () -> Unit) {
        mainHandler.post { block.invoke() }
    }

    @JvmStatic
    fun postDelayed(block: () -> Unit, delay: Long) {
        // The block is wrapped in a new lambda, so a post made here cannot be cancelled with
        // removeCallbacks. The Runnable overload allows cancelling.
        mainHandler.postDelayed({ block.invoke() }, delay)
    }

    fun sleep(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (ignored: Exception) {
            // Restores the interrupt status so code up the stack can still see the interruption.
            if (ignored is InterruptedException) Thread.currentThread().interrupt()
            ignored.printStackTrace()
        }
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(runnable, delay)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
