/*
 * Holds optional hooks for stages of a request and a retry predicate; each same-named function
 * only stores its block, so the last one set wins.
 */
package app.config

import com.cyvarix.taoliapp.fx.protocol.IxrotorException

abstract class RequestCallbacks {
    var onStart: (() -> Unit)? = null
    var onSuccess: (() -> Unit)? = null
    var onSuspendAction: (suspend () -> Unit)? = null
    var onError: ((IxrotorException) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    /**
     * Not nullable: with no block set, retry is refused.
     */
    var canRetry: () -> Boolean = { false }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: () -> Unit) {
        onSuccess = block
    }

    fun onSuspendAction(block: suspend () -> Unit) {
        onSuspendAction = block
    }

    fun onError(block: (IxrotorException) -> Unit) {
        onError = block
    }

    fun onFinish(block: () -> Unit) {
        onFinish = block
    }

    fun canRetry(block: () -> Boolean) {
        canRetry = block
    }
}
