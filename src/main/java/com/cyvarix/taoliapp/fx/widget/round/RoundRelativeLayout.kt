/*
 * Wraps a RelativeLayout so that a RoundCircleViewImpl helper is involved in drawing, layout and
 * backgrounds. Construction reads the styleable attributes into the helper. Every dispatchDraw
 * runs the helper before and after the children are drawn, and the helper's onDraw result decides
 * whether the layout's own onDraw runs. Background setters are redirected to the helper, with a
 * pending drawable bridging calls made before it is created.
 */
package com.cyvarix.taoliapp.fx.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.round.policy.RoundCircleViewImpl
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

class RoundRelativeLayout : RelativeLayout, IRoundView {

    /**
     * Initialised only by initRoundImpl. The background setters test isInitialized first, while
     * drawing and layout use it directly.
     */
    private lateinit var roundCircleViewImpl: RoundCircleViewImpl

    // Holds a background set before the round helper exists (e.g. from the super constructor)
    private var pendingBackground: Drawable? = null

    /**
     * Delegates with null attrs, so the helper gets no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initRoundImpl(this, context, attrs)
    }

    /**
     * defStyleAttr is used only by the superclass constructor.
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

        // A pending drawable is passed on only if non-null; a stored null leads to no
        // setBackground call.
        roundCircleViewImpl = RoundCircleViewImpl(view, context, attrs, segment, styleablePosition).also {
            pendingBackground?.let { drawable ->
                it.setBackground(drawable)
            }
        }
    }

    /**
     * Both helper calls use the same canvas around the child drawing, so changes the first call
     * makes to the canvas apply to all children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundCircleViewImpl.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        roundCircleViewImpl.afterDispatchDraw(canvas)
    }

    /**
     * The layout's own onDraw runs only when the helper returns true.
     */
    override fun onDraw(canvas: Canvas) {
        if (roundCircleViewImpl.onDraw(canvas)) {
            super.onDraw(canvas)
        }
    }

    /**
     * Called after the superclass has placed its children, with unchanged bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundCircleViewImpl.onLayout(changed, l, t, r, b)
    }

    /**
     * Before init, any of the four setters overwrites pendingBackground, so the last one wins.
     * After init, the superclass setter is never called from here.
     */
    override fun setBackground(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * Each call creates a new ColorDrawable so the color takes the drawable path.
     */
    override fun setBackgroundColor(color: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = ColorDrawable(color)
        } else {
            roundCircleViewImpl.setBackground(ColorDrawable(color))
        }
    }

    /**
     * Deprecated setter, sent through the same branch as setBackground.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * resId 0 yields null in both branches, and other ids are loaded via ContextCompat.
     */
    override fun setBackgroundResource(resId: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId)
        } else {
            roundCircleViewImpl.setBackground(if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId))
        }
    }

}
