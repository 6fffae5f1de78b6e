/*
 * Maps a touch's coordinates to a character offset and looks for a ClickableSpan there; on down it
 * selects the span, and on up it calls its onClick. Touches off a link return false so the view
 * passes them on.
 */
package movement

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Handles taps on the links (ClickableSpans) of a text; a touch anywhere else is left to the
 * text's parent, so the bubble around the text still takes its own clicks.
 */
class ClickableMovementMethod : BaseMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val layout = widget.layout ?: return false
        // Turns view coordinates into layout coordinates by subtracting padding and adding scroll,
        // e.g. a tap at x=50 with 16 px left padding and no scroll lands at 34.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        if (link == null) {
            // Clears a highlight left by an earlier down on a link.
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
        }
        return true
    }

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    companion object {
        private val sInstance by lazy { ClickableMovementMethod() }

        fun getInstance(): ClickableMovementMethod = sInstance
    }
}
