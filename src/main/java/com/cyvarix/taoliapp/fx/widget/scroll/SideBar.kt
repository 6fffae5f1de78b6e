package com.cyvarix.taoliapp.fx.widget.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside a grouped list (the country list): the letters A to Z and "#" top to
 * bottom; touching or dragging over it reports the letter under the finger, and the list's current
 * group is highlighted.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface OnLetterChangeListener {
        fun onLetterChanged(letter: String)

        fun onLetterReleased()
    }

    var onLetterChangeListener: OnLetterChangeListener? = null

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var currentIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    /** Highlights [letter] (the group now at the top of the list); an unknown letter clears it. */
    fun setCurrentIndex(letter: String) {
        currentIndex = letters.indexOf(letter)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        val itemHeight = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == currentIndex) Color.parseColor("#F9485C") else Color.parseColor("#6C727F")
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.lastIndex)
                if (index != currentIndex || event.actionMasked == MotionEvent.ACTION_DOWN) {
                    currentIndex = index
                    invalidate()
                    onLetterChangeListener?.onLetterChanged(letters[index])
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onLetterChangeListener?.onLetterReleased()
        }
        return true
    }
}
