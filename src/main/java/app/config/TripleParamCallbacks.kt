/*
 * Adds to the base request callbacks one suspend action taking three values.
 */
package app.config

class TripleParamCallbacks<A, B, C> : RequestCallbacks() {
    var onTripleAction: (suspend (A, B, C) -> Unit)? = null

    fun onTripleAction(block: suspend (A, B, C) -> Unit) {
        onTripleAction = block
    }
}
