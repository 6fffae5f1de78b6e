/*
 * Callback that receives the current playback position as a Long.
 */
package com.cyvarix.taoliapp.feat.player.util

interface OnProgressChangeListener {
    fun onProgress(progress: Long)
}
