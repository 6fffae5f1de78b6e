package com.cyvarix.taoliapp.fx.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that folds to its first [shrinkLines] lines, the last one cut with an ellipsis so that
 * the given room stays free at its end (for an arrow), and unfolds to the whole text again.
 */
class ShrinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var shrinkLines = 2

    private var fullText: CharSequence? = null
    private var shrunkText: CharSequence? = null

    /** Folds the text; [endSpace] pixels stay free at the end of its last line. */
    fun shrink(endSpace: Int) {
        val full = wholeText()
        val layout = layout
        if (layout == null || layout.lineCount <= shrinkLines) {
            maxLines = shrinkLines
            return
        }
        val start = layout.getLineStart(shrinkLines - 1)
        val room = (width - compoundPaddingLeft - compoundPaddingRight - endSpace).coerceAtLeast(0).toFloat()
        val lastLine = TextUtils.ellipsize(
            full.subSequence(start, full.length).toString().replace('\n', ' '),
            paint, room, TextUtils.TruncateAt.END
        )
        val shrunk = TextUtils.concat(full.subSequence(0, start), lastLine)
        shrunkText = shrunk
        maxLines = shrinkLines
        text = shrunk
    }

    /** Shows the whole text. */
    fun unfold() {
        val full = wholeText()
        shrunkText = null
        maxLines = Int.MAX_VALUE
        text = full
    }

    /** The text as last set by the screen (not the folded form this view made of it). */
    private fun wholeText(): CharSequence {
        val current = text ?: ""
        if (shrunkText == null || current.toString() != shrunkText.toString()) fullText = current
        return fullText ?: current
    }
}
