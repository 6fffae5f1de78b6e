/*
 * Adds to the base request callbacks one suspend action taking two values.
 */
package app.config

class DoubleParamCallbacks<A, B> : RequestCallbacks() {
    var onDoubleAction: (suspend (A, B) -> Unit)? = null

    fun onDoubleAction(block: suspend (A, B) -> Unit) {
        onDoubleAction = block
    }
}
