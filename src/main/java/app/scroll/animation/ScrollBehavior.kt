package app.scroll.animation

import com.github.pelsania.ui.widget.scroll.widget.ScrollLayout

/**
 * What ScrollLayout asks of the view it pulls: whether the content can still scroll itself in the
 * pull's direction, and to follow and release the pull.
 */
interface ScrollBehavior {
    fun attach(layout: ScrollLayout)

    fun canPullDown(): Boolean

    fun canPullUp(): Boolean

    fun onScroll(value: Int)

    fun onRelease(startY: Int)
}
