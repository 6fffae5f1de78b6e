package com.yy.mobile.rollingtextview.strategy

import progress.NextProgress
import progress.Progress
import lists.PaddedList
import lists.SlicedList
import pairs.PairFactory
import kotlin.math.max

open class StrategyDecorator(private val strategy: RollingStrategy) : RollingStrategy {
    /**
     * Stays true across computeColumns calls only while every column so far has passed the front
     * check; prepare sets it back to true.
     */
    private var oflowFront = true
    private var oflowBack = true

    override fun computeColumns(
        sourceText: CharSequence,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<Collection<Char>>
    ): Pair<List<Char>, Direction> {
        // 1.0 compute as normal, get the columns
        val (columns, direction) = strategy.computeColumns(
            sourceText,
            targetText,
            currentIndex,
            charPool
        )

        val maximum = max(sourceText.length, targetText.length)

        // 2.0 find the leading and trailing zero positions
        val leadingZero: Int = findLeadingIndex(columns)
        val trailingZero: Int = findTrailingIndex(columns)

        // 3.0 pad the columns with an empty char in front or in back if necessary
        val isLeadingChec = oflowFront && (leadingZero != -1) && (currentIndex != maximum - 1)
        if (!isLeadingChec) {
            oflowFront = false
        }
        val isTrailingCheck = oflowBack && (trailingZero != -1) && (currentIndex != maximum - 1)
        if (!isTrailingCheck) {
            oflowBack = false
        }

        var newColumns: List<Char> = columns
        newColumns = when {
            isLeadingChec && isTrailingCheck -> {
                PaddedList(
                    newColumns,
                    '\u0000',
                    '\u0000',
                    { leadingZero },
                    { trailingZero })
            }

            isLeadingChec -> {
                PaddedList(
                    newColumns,
                    '\u0000',
                    null,
                    { leadingZero },
                    { trailingZero })
            }

            isTrailingCheck -> {
                PaddedList(
                    newColumns,
                    null,
                    '\u0000',
                    { leadingZero },
                    { trailingZero })
            }

            else -> columns
        }

        // 4.0 compute and set offset if we need to start/end from a middle index
        if (isLeadingChec && isTrailingCheck) {
            newColumns = SlicedList(
                newColumns,
                trailingZero - leadingZero + 1, leadingZero
            )
        } else if (isLeadingChec) {
            // Uses the size of the padded list, not of the delegate's columns.
            newColumns = SlicedList(
                newColumns,
                newColumns.size - leadingZero, leadingZero
            )
        } else if (isTrailingCheck) {
            newColumns = SlicedList(newColumns, trailingZero + 1)
        }

        return PairFactory.create(
            newColumns,
            direction
        )
    }

    override fun reset() {
        strategy.reset()
    }

    override fun nextProgress(
        previousProgress: Progress,
        number: Int,
        columns: List<List<Char>>,
        index: Int
    ): NextProgress =
        strategy.nextProgress(previousProgress, number, columns, index)

    override fun prepare(
        sourceText: CharSequence,
        targetText: CharSequence,
        charPool: List<Collection<Char>>
    ) {
        strategy.prepare(sourceText, targetText, charPool)

        // Set after the delegate prepares, so the front and back checks start fresh for the new
        // text pair.
        oflowFront = true
        oflowBack = true
    }

    fun findLeadingIndex(columns: List<Char>): Int {
        var i = 0
        for (c in columns) {
            if (c == '0') {
                return i
            }
            if (c != '\u0000') {
                break
            }
            i++
        }
        return -1
    }

    fun findTrailingIndex(columns: List<Char>): Int {
        val iterator = columns.listIterator(columns.size)
        var i = columns.size
        while (iterator.hasPrevious()) {
            val c = iterator.previous()
            i--
            if (c == '0') {
                return i
            }
            if (c != '\u0000') {
                break
            }
        }
        return -1
    }
}
