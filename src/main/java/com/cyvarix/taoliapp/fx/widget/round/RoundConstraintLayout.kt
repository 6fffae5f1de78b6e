/*
 * Gives a ConstraintLayout rounded or circular corners, a background and a shadow by handing that
 * work to a RoundCircleViewImpl built from the XML attributes. Drawing, layout and every
 * background setter are routed to that delegate. The delegate is created only after the super
 * constructor returns, so a background requested earlier waits in pendingBackground and is applied
 * when initRound runs.
 */
package com.cyvarix.taoliapp.fx.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.round.policy.RoundCircleViewImpl
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

class RoundConstraintLayout : ConstraintLayout, IRoundView {
    /**
     * Assigned once by initRound; the background setters check isInitialized because they can be
     * called before that.
     */
    private lateinit var roundCircleViewImpl: RoundCircleViewImpl

    // Background set while the super constructor runs, before roundCircleViewImpl exists
    private var pendingBackground: Drawable? = null

    /**
     * Delegates to the two-argument constructor with no attributes, so the delegate falls back to
     * whatever defaults it has.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRound(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRound(this, context, attrs)
    }

    private fun initRound(view: View, context: Context, attrs: AttributeSet?) {
        // The index list gives circle flag, radius, four corner radii, background color and
        // drawable, center-crop flag, then shadow size, color and X and Y offsets; the other round
        // layouts pass the same order.
        roundCircleViewImpl = RoundCircleViewImpl(
            view, context, attrs, R.styleable.RoundConstraintLayout, intArrayOf(
                R.styleable.RoundConstraintLayout_rl_isCircle,
                R.styleable.RoundConstraintLayout_rl_radius,
                R.styleable.RoundConstraintLayout_rl_topLeft,
                R.styleable.RoundConstraintLayout_rl_topRight,
                R.styleable.RoundConstraintLayout_rl_bottomLeft,
                R.styleable.RoundConstraintLayout_rl_bottomRight,
                R.styleable.RoundConstraintLayout_rl_backgroundColor,
                R.styleable.RoundConstraintLayout_rl_backgroundDrawable,
                R.styleable.RoundConstraintLayout_rl_bgCenterCrop,
                R.styleable.RoundConstraintLayout_rl_shadowSize,
                R.styleable.RoundConstraintLayout_rl_shadowColor,
                R.styleable.RoundConstraintLayout_rl_shadowOffsetX,
                R.styleable.RoundConstraintLayout_rl_shadowOffsetY
            )
        )
        // Replays the background captured before the delegate existed; null means none was set or
        // the last request cleared it.
        pendingBackground?.let {
            roundCircleViewImpl.setBackground(it)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The delegate is handed the canvas both before and after the children draw, so its work
        // wraps theirs.
        roundCircleViewImpl.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        roundCircleViewImpl.afterDispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        // The layout's own drawing runs only when the delegate returns true.
        if (roundCircleViewImpl.onDraw(canvas)) {
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the children are placed, handing the final bounds to the delegate.
        roundCircleViewImpl.onLayout(changed, left, top, right, bottom)
    }

    /**
     * No background setter here calls super, so the framework background stays unset and the
     * delegate alone keeps it.
     */
    override fun setBackground(background: Drawable?) {
        if (!this::roundCircleViewImpl.isInitialized) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    override fun setBackgroundColor(color: Int) {
        if (!this::roundCircleViewImpl.isInitialized) {
            pendingBackground = ColorDrawable(color)
        } else {
            // A color becomes a ColorDrawable so every setter ends in the same delegate call.
            roundCircleViewImpl.setBackground(ColorDrawable(color))
        }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        if (!this::roundCircleViewImpl.isInitialized) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * A resid of 0 gives null, which is passed through like clearing the background.
     */
    override fun setBackgroundResource(resid: Int) {
        if (!this::roundCircleViewImpl.isInitialized) {
            // The drawable is resolved now from the view's context, which already exists once the
            // super constructor has started.
            pendingBackground = if (resid == 0) null else ContextCompat.getDrawable(context, resid)
        } else {
            roundCircleViewImpl.setBackground(if (resid == 0) null else ContextCompat.getDrawable(context, resid))
        }
    }

}
