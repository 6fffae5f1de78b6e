/*
 * Single-method callback receiving the caption type the user switched to.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnCaptionTypeChangeListener {

    /**
     * 切换字幕
     */
    fun onChange(type: Int)
}
