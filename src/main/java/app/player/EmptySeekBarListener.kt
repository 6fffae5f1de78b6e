/*
 * Gives empty bodies for all three seek bar callbacks, so an open subclass overrides only the ones
 * it needs.
 */
package app.player

import android.widget.SeekBar
import com.cyvarix.taoliapp.feat.player.OnSeekBarChangedListener

/**
 *  空实现监听器
 */
open class EmptySeekBarListener : OnSeekBarChangedListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Long, isFromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar, progress: Long) {}
    override fun onStopTrackingTouch(seekBar: SeekBar, progress: Long) {}
}
