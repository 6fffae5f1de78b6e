/*
 * Declares the single outcome the unregister view model can emit.
 */
package com.cyvarix.taoliapp.user.unregister

sealed class UnregisterEffect {
    /**
     * 注销成功
     */
    object Completed : UnregisterEffect()
}
