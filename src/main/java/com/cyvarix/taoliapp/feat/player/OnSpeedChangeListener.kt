/*
 * Single-method callback receiving the new playback speed as a float rate.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnSpeedChangeListener {
    fun onChange(speed: Float)
}
