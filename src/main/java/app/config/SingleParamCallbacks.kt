/*
 * Extends the base request callbacks with a main suspend action and a fallback, each taking one
 * value of type T.
 */
package app.config

class SingleParamCallbacks<T> : RequestCallbacks() {
    var onSingleAction: (suspend (T) -> Unit)? = null
    var onSingleFallback: (suspend (T) -> Unit)? = null

    fun onSingleAction(block: suspend (T) -> Unit) {
        onSingleAction = block
    }

    fun onSingleFallback(block: suspend (T) -> Unit) {
        onSingleFallback = block
    }
}
