package app.mapper

import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_COLOR
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_COLOR_GREEN
import com.cyvarix.taoliapp.practice.widget.PRACTICE_TEXT_COLOR_RED

/** The practice texts' plain colour. */
fun defaultTextColor(): Int = PRACTICE_TEXT_COLOR

/** A score grade's text colour, as the practice text view colours grades: 1 right (green), 2 plain, others wrong (red). */
fun Int.toTextColor(): Int = when (this) {
    1 -> PRACTICE_TEXT_COLOR_GREEN
    2 -> PRACTICE_TEXT_COLOR
    else -> PRACTICE_TEXT_COLOR_RED
}
