/*
 * Runs queued callbacks one at a time. enqueue starts a task at once when the queue is idle, and
 * each later task starts only after onTaskFinished. Example: A starts immediately, B waits, and
 * when A finishes, B runs.
 */
package app.queue

import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import java.util.LinkedList

class TaskQueue {
    private val tasks = LinkedList<() -> Unit>()

    private var running = false

    val isRunning: Boolean
        get() = running

    val size: Int
        get() = tasks.size

    fun enqueue(task: () -> Unit) {
        tasks.add(task)
        drain(false)
    }

    /**
     * Wraps the task so that it runs through MainThreadUtils.post and calls onTaskFinished itself
     * afterwards.
     */
    fun enqueuePosted(task: () -> Unit) {
        tasks.add {
            postTask(task, this)
        }
        drain(false)
    }

    fun onTaskFinished() {
        drain(true)
    }

    /**
     * fromFinished skips the running check, so it must be passed only once per completed task. An
     * empty queue resets running to false.
     */
    fun drain(fromFinished: Boolean) {
        if (tasks.size > 0) {
            // Run next task.
            if (fromFinished || !running) {
                running = true
                val task: () -> Unit = tasks.removeAt(0)
                task.invoke()
            }
        } else {
            running = false
        }
    }

    companion object {
        private fun postTask(task: () -> Unit, queue: TaskQueue) {
            MainThreadUtils.post {
                runTask(task, queue)
            }
        }

        private fun runTask(task: () -> Unit, queue: TaskQueue) {
            task.invoke()
            queue.onTaskFinished()
        }
    }
}
