package com.yy.mobile.rollingtextview.strategy

import progress.NextProgress
import progress.Progress
import kotlin.math.max

/**
 * A [RollingStrategy] that plans each column from one source and one target character: the texts
 * are aligned on the right, as the digits of a number, and a column that one text lacks holds the
 * empty char '\u0000'. The character order passed on is the first of the pool holding both.
 */
abstract class TextScrollBase : RollingStrategy {

    override fun computeColumns(
        sourceText: CharSequence,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<Collection<Char>>
    ): Pair<List<Char>, Direction> {
        val length = max(sourceText.length, targetText.length)
        val source = charAt(sourceText, length, currentIndex)
        val target = charAt(targetText, length, currentIndex)
        val order = charPool.firstOrNull { source in it && target in it }
        return getScrollPlan(source, target, currentIndex, order)
    }

    /** The characters the column passes through from [sourceChar] to [targetChar], and its direction. */
    open fun getScrollPlan(
        sourceChar: Char,
        targetChar: Char,
        index: Int,
        order: Iterable<Char>?
    ): Pair<List<Char>, Direction> =
        Pair(if (sourceChar == targetChar) listOf(targetChar) else listOf(sourceChar, targetChar), Direction.SCROLL_DOWN)

    /** The column's character at the animation's progress, and how far it has moved on to the next one. */
    override fun nextProgress(
        previousProgress: Progress,
        number: Int,
        columns: List<List<Char>>,
        index: Int
    ): NextProgress {
        val position = previousProgress.progress * (columns[index].size - 1).coerceAtLeast(0)
        val charIndex = position.toInt()
        return NextProgress(charIndex, position - charIndex, previousProgress.progress)
    }

    private fun charAt(text: CharSequence, length: Int, index: Int): Char {
        val i = index - (length - text.length)
        return if (i in text.indices) text[i] else '\u0000'
    }
}
