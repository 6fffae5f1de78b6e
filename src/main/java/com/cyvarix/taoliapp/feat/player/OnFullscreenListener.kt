/*
 * Single-method callback reporting whether the player is now fullscreen.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnFullscreenListener {

    fun onChange(isFullscreen: Boolean)
}
