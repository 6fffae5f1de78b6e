/*
 * Wraps another strategy and keeps the characters it computes for each column, but replaces its
 * direction with the fixed one given at construction; only computeColumns is overridden here.
 */
package com.yy.mobile.rollingtextview.strategy

/**
 * A [RollingStrategy] which overrides the default scroll direction.
 */
class DirectionStrategy(
    direction: Direction
    , otherStrategy: RollingStrategy = RollingStrategyFactory.create()
) :
    TextScrollBase() {
    private val direction: Direction = direction

    override fun computeColumns(
        sourceText: CharSequence,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<Collection<Char>>
    ): Pair<List<Char>, Direction> {
        // Only the first element of the delegate's pair is used, and its direction is dropped.
        val columns = otherStrategy.computeColumns(sourceText, targetText, currentIndex, charPool).first
        return Pair(
            columns,
            direction
        )
    }

    private val otherStrategy: RollingStrategy

    init {
        this.otherStrategy = otherStrategy
    }
}
