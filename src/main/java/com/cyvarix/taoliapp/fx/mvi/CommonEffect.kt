/*
 * A sealed set of common one-off effects, holding just a toast text.
 */
package com.cyvarix.taoliapp.fx.mvi

sealed class CommonEffect {
    class Toast(val text : String) : CommonEffect() {
        override fun toString(): String {
            return "Toast(text='$text')"
        }
    }
}
