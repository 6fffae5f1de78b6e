/*
 * Holds two integer fields, both starting at the STATE_ZERO constant.
 */
package counter

class Counter {

    var first: Int = STATE_ZERO
    var second: Int = STATE_ZERO


    companion object {
        const val STATE_ZERO = 0
        const val STATE_ONE = 1
    }

}
