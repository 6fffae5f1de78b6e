package com.yy.mobile.rollingtextview.strategy

import progress.NextProgress
import progress.Progress

/**
 * Decides which characters each column rolls through and how the rolling progresses.
 */
interface RollingStrategy {
    /**
     * Based on the character to be reached calculates a list of temporary character through which
     * animation must go at the current time. Also calculates the scroll direction.
     *
     * @param sourceText   Current text.
     * @param targetText   Targeted text.
     * @param currentIndex index from left of the character being calculated.
     * @param charPool     the entire target character pool
     *
     * @return the sequence of temporary characters to rotate through, and the direction
     * @see Direction
     */
    fun computeColumns(
        sourceText: CharSequence,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<Collection<Char>>
    ): Pair<List<Char>, Direction>

    /**
     * 开始滚动前的初始化准备，若 [RollingStrategy.computeColumns] 会缓存数据则需要实现该方法。
     */
    fun prepare(
        sourceText: CharSequence,
        targetText: CharSequence,
        charPool: List<Collection<Char>>
    ) {
    }

    /**
     * 依据 [previousProgress] 计算下一个状态
     */
    fun nextProgress(
        previousProgress: Progress,
        number: Int,
        columns: List<List<Char>>,
        index: Int
    ): NextProgress

    /**
     * Resets the strategy.
     */
    fun reset() {
    }
}
