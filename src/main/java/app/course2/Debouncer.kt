/*
 * Runs a block once delayMs passes without another call, on AppCoroutineScope; each call cancels
 * the pending job, so only the last call in a burst runs.
 */
package app.course2

import app.net.AppCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Debouncer {

    const val DEFAULT_DELAY_MS = 300L

    var job: Job? = null

    fun debounce(delayMs: Long = DEFAULT_DELAY_MS, block: () -> Unit) {
        // 取消上一次的延迟任务
        job?.cancel()
        // 启动新的延迟任务
        job = AppCoroutineScope.scope.launch {
            delay(delayMs)

            block()

            job = null
        }
    }
}
