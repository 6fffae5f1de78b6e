/*
 * Copies a Builder's settings into a RecyclerView decoration when it is constructed, so later
 * builder changes don't reach a built decoration, except through the shared margins array.
 * getItemOffsets and onDraw look up each child's adapter position and hand it, with the item
 * count, to the subclass's setItemOffsets and getDrawRectBounds. The paint takes Builder.color.
 */
package com.cyvarix.taoliapp.fx.common.util.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list dividers: the subclass places the gap after each item ([setItemOffsets]) and
 * the rectangles to paint in it ([getDrawRectBounds]); the gap is [Builder.setSpacing] pixels
 * (no gap after the last item), painted in the builder's colour (transparent by default).
 */
abstract class BaseItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    /** Size of the gap for one item, when it differs from item to item. */
    fun interface SizeProvider {
        /**
         * Its result replaces the builder's fixed size for that one item.
         */
        fun getSize(position: Int, parent: RecyclerView): Int
    }

    val orientation: Int = builder.orientation
    private val dividerSize: Int = builder.dividerSize
    private val margins: IntArray = builder.margins
    private val headerSpace: Int = builder.headerSpace
    private val footerSpace: Int = builder.footerSpace
    private val showHeaderDivider: Boolean = builder.showHeaderDivider
    private val useItemBounds: Boolean = builder.useItemBounds
    private val sizeProvider: SizeProvider? = builder.sizeProvider
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.color }

    /**
     * A set sizeProvider always wins; the fixed dividerSize is used only when no provider was
     * given.
     */
    fun getDividerSize(position: Int, parent: RecyclerView): Int =
        sizeProvider?.getSize(position, parent) ?: dividerSize

    fun getSizeProvider(): SizeProvider? = sizeProvider

    /** Left, top, right and bottom margins of the painted divider. */
    fun dividerMargins(): IntArray = margins

    fun headerSpace(): Int = headerSpace

    fun footerSpace(): Int = footerSpace

    fun showHeaderDivider(): Boolean = showHeaderDivider

    fun useItemBounds(): Boolean = useItemBounds

    /**
     * False only for the last item and for empty lists: with itemCount 5, positions 0 to 3 get a
     * divider and 4 does not.
     */
    fun hasDivider(position: Int, itemCount: Int): Boolean = position < itemCount - 1

    fun logTag(): String = javaClass.simpleName

    abstract fun setItemOffsets(position: Int, itemCount: Int, outRect: Rect, view: View, parent: RecyclerView)

    abstract fun getDrawRectBounds(position: Int, itemCount: Int, view: View, parent: RecyclerView): ArrayList<Rect>

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child that is being removed or is not yet bound has no adapter position, so the
        // subclass gives it no offsets.
        if (position == RecyclerView.NO_POSITION) return
        setItemOffsets(position, state.itemCount, outRect, view, parent)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Colour 0 is fully transparent and is the builder's default, so nothing would show.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Follows the same rule as the gaps: the last item and unbound children paint nothing.
            if (position == RecyclerView.NO_POSITION || !hasDivider(position, state.itemCount)) continue
            getDrawRectBounds(position, state.itemCount, child, parent).forEach { c.drawRect(it, paint) }
        }
    }

    abstract class Builder(val context: Context, val orientation: Int) {
        var dividerSize = 0
        /**
         * Holds left, top, right and bottom. The decoration keeps this same array, so writing into
         * it after build() changes the built decoration too.
         */
        var margins = IntArray(4)
        var headerSpace = 0
        var footerSpace = 0
        var showHeaderDivider = false
        var useItemBounds = false
        var sizeProvider: SizeProvider? = null
        @ColorInt var color = 0

        /**
         * apply returns the builder for chaining; space and setDividerSize are the same setter.
         */
        fun setSpacing(px: Int) = apply { dividerSize = px }
        fun space(px: Int) = setSpacing(px)
        fun setDividerSize(px: Int) = setSpacing(px)

        abstract fun build(): BaseItemDecoration
    }
}
