/*
 * Wraps a RecyclerView so that a RoundCircleViewImpl helper joins its drawing, layout and
 * background handling. The constructors create the helper from the RoundRecyclerView styleable.
 * Each dispatchDraw then surrounds the drawing of the item views with the helper's before and
 * after calls, and the helper's onDraw result gates the list's own onDraw. Background setters
 * never reach the superclass. Before the helper exists they store a pending drawable, which is
 * handed over right after creation.
 */
package com.cyvarix.taoliapp.fx.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.round.policy.RoundCircleViewImpl
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

class RoundRecyclerView : RecyclerView, IRoundView {

    /**
     * Set only inside initRoundImpl. Only the background setters guard against it being unset.
     */
    private lateinit var roundCircleViewImpl: RoundCircleViewImpl

    // Holds a background set before the round helper exists (e.g. from the super constructor)
    private var pendingBackground: Drawable? = null

    /**
     * Passes null attrs, so every attribute the helper reads falls back to whatever defaults it
     * uses.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initRoundImpl(this, context, attrs)
    }

    /**
     * defStyleAttr goes only to the superclass and is not forwarded to the helper.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initRoundImpl(this, context, attrs)
    }

    private fun initRoundImpl(view: View, context: Context, attrs: AttributeSet?) {
        val segment: IntArray = R.styleable.RoundRecyclerView
        // Thirteen indices into segment, meaningful only by position; adding or reordering entries
        // changes which attribute lands in which slot.
        val styleablePosition = intArrayOf(
            R.styleable.RoundRecyclerView_rl_isCircle,
            R.styleable.RoundRecyclerView_rl_radius,
            R.styleable.RoundRecyclerView_rl_topLeft,
            R.styleable.RoundRecyclerView_rl_topRight,
            R.styleable.RoundRecyclerView_rl_bottomLeft,
            R.styleable.RoundRecyclerView_rl_bottomRight,
            R.styleable.RoundRecyclerView_rl_backgroundColor,
            R.styleable.RoundRecyclerView_rl_backgroundDrawable,
            R.styleable.RoundRecyclerView_rl_bgCenterCrop,
            R.styleable.RoundRecyclerView_rl_shadowSize,
            R.styleable.RoundRecyclerView_rl_shadowColor,
            R.styleable.RoundRecyclerView_rl_shadowOffsetX,
            R.styleable.RoundRecyclerView_rl_shadowOffsetY
        )

        // The replay only happens when pendingBackground is non-null, so a stored null produces no
        // helper call.
        roundCircleViewImpl = RoundCircleViewImpl(view, context, attrs, segment, styleablePosition).also {
            pendingBackground?.let { drawable ->
                it.setBackground(drawable)
            }
        }
    }

    /**
     * Item views are drawn between the helper's two calls on the same canvas. Canvas state applied
     * in beforeDispatchDraw therefore covers every item.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundCircleViewImpl.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        roundCircleViewImpl.afterDispatchDraw(canvas)
    }

    /**
     * A false result from the helper suppresses the RecyclerView's own onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        if (roundCircleViewImpl.onDraw(canvas)) {
            super.onDraw(canvas)
        }
    }

    /**
     * The helper sees the same bounds only after the superclass has positioned its children.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundCircleViewImpl.onLayout(changed, l, t, r, b)
    }

    /**
     * Until the helper exists, each setter replaces pendingBackground, so only the last call
     * before init is kept.
     */
    override fun setBackground(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * A fresh ColorDrawable is built per call and handed on like any drawable.
     */
    override fun setBackgroundColor(color: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = ColorDrawable(color)
        } else {
            roundCircleViewImpl.setBackground(ColorDrawable(color))
        }
    }

    /**
     * Deprecated variant, handled identically to setBackground.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * resId 0 maps to null both before and after init; other ids are resolved with ContextCompat
     * against this view's context.
     */
    override fun setBackgroundResource(resId: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId)
        } else {
            roundCircleViewImpl.setBackground(if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId))
        }
    }

}
