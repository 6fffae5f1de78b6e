/*
 * Wraps a NestedScrollView so that a RoundCircleViewImpl helper takes part in its drawing, layout
 * and background handling. Each constructor builds the helper from this view's styleable
 * attributes. After that, every draw pass brackets the child drawing with the helper's before and
 * after calls, and the helper's result decides whether the scroll view's own onDraw runs. All four
 * background setters send their drawable to the helper instead of the superclass. A background set
 * before the helper exists is held and replayed once it is created.
 */
package com.cyvarix.taoliapp.fx.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.round.policy.RoundCircleViewImpl
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

class RoundNestedScrollView : NestedScrollView, IRoundView {

    /**
     * Assigned only at the end of initRoundImpl. The background setters check isInitialized before
     * using it, while the draw and layout overrides assume it is already set.
     */
    private lateinit var roundCircleViewImpl: RoundCircleViewImpl

    // Holds a background set before the round helper exists (e.g. from the super constructor)
    private var pendingBackground: Drawable? = null

    /**
     * Delegates with null attrs, so the helper is built without any XML attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRoundImpl(this, context, attrs)
    }

    /**
     * defStyleAttr reaches only the superclass; initRoundImpl reads attrs without it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRoundImpl(this, context, attrs)
    }

    private fun initRoundImpl(view: View, context: Context, attrs: AttributeSet?) {
        val segment: IntArray = R.styleable.RoundNestedScrollView
        // Holds thirteen attribute indices into segment. The array carries no names, so each entry
        // is identified only by its position and the order must stay as listed.
        val styleablePosition = intArrayOf(
            R.styleable.RoundNestedScrollView_rl_isCircle,
            R.styleable.RoundNestedScrollView_rl_radius,
            R.styleable.RoundNestedScrollView_rl_topLeft,
            R.styleable.RoundNestedScrollView_rl_topRight,
            R.styleable.RoundNestedScrollView_rl_bottomLeft,
            R.styleable.RoundNestedScrollView_rl_bottomRight,
            R.styleable.RoundNestedScrollView_rl_backgroundColor,
            R.styleable.RoundNestedScrollView_rl_backgroundDrawable,
            R.styleable.RoundNestedScrollView_rl_bgCenterCrop,
            R.styleable.RoundNestedScrollView_rl_shadowSize,
            R.styleable.RoundNestedScrollView_rl_shadowColor,
            R.styleable.RoundNestedScrollView_rl_shadowOffsetX,
            R.styleable.RoundNestedScrollView_rl_shadowOffsetY
        )

        // Only a non-null pending drawable is replayed, so a pending null, for example from
        // setBackgroundResource(0), results in no setBackground call on the helper.
        roundCircleViewImpl = RoundCircleViewImpl(view, context, attrs, segment, styleablePosition).also {
            pendingBackground?.let { drawable ->
                it.setBackground(drawable)
            }
        }
    }

    /**
     * The helper is called on the same canvas before and after the children are drawn, so anything
     * its first call applies to the canvas is in effect for all child drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundCircleViewImpl.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        roundCircleViewImpl.afterDispatchDraw(canvas)
    }

    /**
     * The scroll view's own drawing is skipped whenever the helper's onDraw returns false.
     */
    override fun onDraw(canvas: Canvas) {
        if (roundCircleViewImpl.onDraw(canvas)) {
            super.onDraw(canvas)
        }
    }

    /**
     * Runs after the superclass has laid out its children and passes on the same bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundCircleViewImpl.onLayout(changed, l, t, r, b)
    }

    /**
     * Before init, the latest call to any of the four setters overwrites pendingBackground. After
     * init, none of them reach the superclass setter.
     */
    override fun setBackground(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * The color is wrapped in a new ColorDrawable on every call, so it follows the same helper
     * path as a drawable.
     */
    override fun setBackgroundColor(color: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = ColorDrawable(color)
        } else {
            roundCircleViewImpl.setBackground(ColorDrawable(color))
        }
    }

    /**
     * Deprecated platform setter, routed exactly like setBackground.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    override fun setBackgroundResource(resId: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            // A resId of 0 leaves a null drawable.
            pendingBackground = if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId)
        } else {
            // Once the helper exists the same rule applies: resId 0 passes null, and any other id
            // is loaded through ContextCompat.
            roundCircleViewImpl.setBackground(if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId))
        }
    }

}
