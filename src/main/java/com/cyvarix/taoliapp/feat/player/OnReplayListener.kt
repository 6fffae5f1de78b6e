/*
 * Single-method callback for a request to replay from the control bar.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnReplayListener {
    fun onReplay()
}
