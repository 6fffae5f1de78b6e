/*
 * Empty implementation of every seek-bar callback. Subclasses override only the events they need
 * and can be passed to addOnSeekBarChangedListener.
 */
package com.cyvarix.taoliapp.feat.player

import android.widget.SeekBar

open class OnSeekBarChangedListenerAdapter : OnSeekBarChangedListener {

    override fun onStartTrackingTouch(seekBar: SeekBar, duration: Long) {
        //ignore
    }

    override fun onProgressChanged(seekBar: SeekBar, duration: Long, fromUser: Boolean) {
        //ignore
    }

    override fun onStopTrackingTouch(seekBar: SeekBar, duration: Long) {
        //ignore
    }

}
