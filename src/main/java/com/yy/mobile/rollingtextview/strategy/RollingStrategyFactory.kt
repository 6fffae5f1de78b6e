package com.yy.mobile.rollingtextview.strategy

/** The rolling strategies the screens set on their rolling text views. */
object RollingStrategyFactory {
    /** Each column rolls along its character order, down when the target comes later in it, else up. */
    @JvmStatic
    fun create(): RollingStrategy = CharScrollPlanner()

    /** Every column rolls in [direction]. */
    @JvmStatic
    fun forDirection(direction: Direction): RollingStrategy = DirectionStrategy(direction)
}
