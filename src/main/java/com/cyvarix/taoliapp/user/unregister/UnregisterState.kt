/*
 * Holds the unregister screen state, whose position starts at zero.
 */
package com.cyvarix.taoliapp.user.unregister

data class UnregisterState(val position: Int = 0)
