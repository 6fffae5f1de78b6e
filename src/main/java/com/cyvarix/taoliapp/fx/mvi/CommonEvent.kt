/*
 * Sealed visibility events: Active carries optional first-visible and re-visible flags, and
 * Inactive carries an optional re-invisible flag, each defaulting to null.
 */
package com.cyvarix.taoliapp.fx.mvi

sealed class CommonEvent {
    class Active(val isFirstVisible: Boolean? = null, val isReVisible: Boolean? = null) : CommonEvent() {
        override fun toString(): String {
            return "Active(isFirstVisible=$isFirstVisible, isReVisible=$isReVisible)"
        }
    }

    class Inactive(val isReInvisible: Boolean? = null) : CommonEvent() {
        override fun toString(): String {
            return "Inactive(isReInvisible=$isReInvisible)"
        }
    }

}
