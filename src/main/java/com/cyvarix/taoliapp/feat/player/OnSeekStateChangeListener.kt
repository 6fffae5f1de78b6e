/*
 * Single-method callback reporting whether seeking is now active or has ended.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnSeekStateChangeListener {
    fun onStateChange(isSeek: Boolean)
}
