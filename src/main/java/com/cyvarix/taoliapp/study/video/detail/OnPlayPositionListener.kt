/*
 * Receives playback positions through a single callback that takes an Int.
 */
package com.cyvarix.taoliapp.study.video.detail

interface OnPlayPositionListener {

    fun onPlayToPosition(position: Int)
}
