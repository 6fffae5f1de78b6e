package thirdpart

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * The collapsed float entry's touch handling: a tap (the finger lifted where it went down) expands the entry; a
 * touch that moves away is not a tap.
 */
class ExpandTouchListener(private val expand: () -> Unit) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (abs(event.rawX - downX) <= slop && abs(event.rawY - downY) <= slop) {
                    expand()
                }
            }
        }
        return true
    }
}
