/*
 * Runs work on a shared thread pool and delivers results on the main thread through one Handler.
 * executeTwo and executeThree start a coordinator task on the pool. It launches each task as its
 * own pool task, waits on a CountDownLatch that is counted down in finally blocks, then posts the
 * combined results to the main thread. The timing helpers log elapsed wall-clock time through
 * Logger2, and the timer helpers wrap CountDownTimer to report how many intervals have passed.
 * Runnables from postDelayedTask can be handed to cancelCallbacks to drop them before they run.
 */
package app.async

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Async {
    /**
     * 3 core threads, no upper bound, and idle extra threads die after 60 s; SynchronousQueue
     * stores nothing, so each submission goes to an idle thread or a new one and never waits in a
     * queue.
     */
    val executor = ThreadPoolExecutor(3, Int.MAX_VALUE, 60L,TimeUnit.SECONDS, SynchronousQueue())
    /**
     * Every main-thread delivery in this object goes through this Handler, which is what
     * cancelCallbacks removes from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayedTask(delay: Long, task: () -> Unit): Runnable {
        // Wrapping in a new Runnable gives the caller a handle it can pass to cancelCallbacks.
        val runnable = Runnable { task() }
        mainHandler.postDelayed(runnable, delay)
        return runnable
    }

    fun executeTask(task: () -> Unit): Runnable {
        val runnable = Runnable { task() }
        // The returned Runnable went to the pool, not the handler, so cancelCallbacks has no
        // effect on it.
        executor.execute(runnable)
        return runnable
    }

    /**
     * The coordinator plus the three tasks occupy four pool threads at once.
     */
    fun <T, S, V> executeThree(task: () -> T, task2: () -> S, task3: () -> V, result: (T, S, V) -> Unit) {
        executor.execute {
            val countDownLatch = CountDownLatch(3)
            // Written by the worker lambdas and read after await; countDown and await order those
            // writes before the read.
            var data: T? = null
            var data2: S? = null
            var data3: V? = null
            executor.execute {
                try {
                    data = task()
                } finally {
                    // Counting down in finally keeps the coordinator from waiting forever when a
                    // task throws.
                    countDownLatch.countDown()
                }
            }
            executor.execute {
                try {
                    data2 = task2()
                } finally {
                    countDownLatch.countDown()
                }
            }
            executor.execute {
                try {
                    data3 = task3()
                } finally {
                    countDownLatch.countDown()
                }
            }
            try {
                // Blocks the coordinator pool thread, never the main thread.
                countDownLatch.await()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { result(data!!, data2!!, data3!!) }
        }
    }


    /**
     * Same pattern as executeThree, with a latch of two.
     */
    fun <T, S> executeTwo(task: () -> T, task2: () -> S, result: (T, S) -> Unit) {
        executor.execute {
            val countDownLatch = CountDownLatch(2)
            var data: T? = null
            var data2: S? = null
            executor.execute {
                try {
                    data = task()
                } finally {
                    countDownLatch.countDown()
                }
            }
            executor.execute {
                try {
                    data2 = task2()
                } finally {
                    countDownLatch.countDown()
                }
            }
            try {
                countDownLatch.await()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { result(data!!, data2!!) }
        }
    }

    fun <T> executeWithResult(task: () -> T, result: (T) -> Unit) {
        executor.execute {
            val now = System.currentTimeMillis()
            val data = task()
            // Elapsed time is measured and logged on the worker thread, before the result is
            // posted.
            Logger2.info("use time = ${System.currentTimeMillis() - now}")
            mainHandler.post { result(data) }
        }
    }

    fun <T> executeWithDelay(minDelay: Long, task: () -> T, result: (T) -> Unit) {
        // The clock starts before submission, so minDelay covers pool hand-off too. Example: with
        // minDelay 800 and a task done after 300 ms, the result is posted 500 ms later; after 1000
        // ms it is posted at once.
        val now = System.currentTimeMillis()
        executor.execute {
            val data = task()
            val diff = System.currentTimeMillis() - now
            if (diff < minDelay) {
                postDelayedTask(minDelay - diff) { result(data) }
            }else{
                mainHandler.post { result(data) }
            }
        }
    }

    fun runOnMainThread(run: () -> Unit) {
        // On the main thread run executes synchronously before this returns; elsewhere it is
        // posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run()
        }else{
            mainHandler.post { run() }
        }
    }

    fun postToMain(task: () -> Unit) {
        // Posts even when already on the main thread, so the task runs after the current message.
        mainHandler.post { task() }
    }

    fun postDelayedRunnable(delay: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, delay)
    }

    fun runTimed(tag: String, task: () -> Unit) {
        val now = System.currentTimeMillis()
        task()
        Logger2.info("$tag: use time ${System.currentTimeMillis() - now}ms")
    }

    fun createIntervalTimer(interval: Long, tick: (finishNum: Long) -> Unit): CountDownTimer {
        // A Long.MAX_VALUE duration means the timer effectively never finishes, so onFinish is
        // left empty.
        val timer = object: CountDownTimer(Long.MAX_VALUE, interval) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                // Counts whole intervals elapsed. Example: interval 1000 and millisUntilFinished =
                // Long.MAX_VALUE - 2050 give 2.
                val finishNum = (Long.MAX_VALUE - millisUntilFinished) / interval
                tick(finishNum)
            }
        }
        timer.start()
        return timer
    }

    fun createCountdownTimer(interval: Long, totalNum: Long, tick: (finishNum: Long) -> Unit): CountDownTimer {
        // Example: interval 1000 and totalNum 5 run for 5000 ms.
        val timer = object: CountDownTimer(interval * totalNum, interval) {
            override fun onFinish() {
                // The final value the callback sees is always totalNum.
                tick(totalNum)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 5000 ms total with 2990 left gives (5000 - 2990) / 1000 = 2.
                val finishNum = (interval * totalNum - millisUntilFinished) / interval
                tick(finishNum)
            }
        }
        timer.start()
        return timer
    }

    fun cancelCallbacks(runnable: Runnable?) {
        runnable?.run {
            // Removes only pending posts of this exact Runnable from mainHandler; null does
            // nothing.
            mainHandler.removeCallbacks(this)
        }
    }
}
