package com.cyvarix.taoliapp.feat.player

/**
 * Called when the share menu is pressed.
 */
fun interface OnShareListener {
    fun onShare()
}
