/*
 * Declares the only input the unregister view model reacts to.
 */
package com.cyvarix.taoliapp.user.unregister

sealed class UnregisterEvent {
    /**
     * 提交注销
     */
    object Submit : UnregisterEvent()
}
