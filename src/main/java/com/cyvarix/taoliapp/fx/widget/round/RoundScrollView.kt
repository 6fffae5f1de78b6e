/*
 * Wraps a ScrollView so that a RoundCircleViewImpl helper shares in its drawing, layout and
 * background handling. The helper is created during construction from the RoundScrollView
 * styleable. Each dispatchDraw calls the helper before and after the child is drawn, and the
 * helper's onDraw result decides whether the ScrollView's own onDraw runs. All background setters
 * go to the helper, and a value set before it exists waits in pendingBackground until creation.
 */
package com.cyvarix.taoliapp.fx.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.round.policy.RoundCircleViewImpl
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

class RoundScrollView : ScrollView, IRoundView {

    /**
     * Set only at the end of initRoundImpl. The background setters guard with isInitialized; the
     * drawing and layout methods do not.
     */
    private lateinit var roundCircleViewImpl: RoundCircleViewImpl

    // Holds a background set before the round helper exists (e.g. from the super constructor)
    private var pendingBackground: Drawable? = null

    /**
     * Forwards null attrs, so the helper is created without XML attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRoundImpl(this, context, attrs)
    }

    /**
     * defStyleAttr is consumed by the superclass only.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRoundImpl(this, context, attrs)
    }

    private fun initRoundImpl(view: View, context: Context, attrs: AttributeSet?) {
        val segment: IntArray = R.styleable.RoundScrollView
        // The thirteen indices are identified solely by position in this array, so their order
        // must be kept.
        val styleablePosition = intArrayOf(
            R.styleable.RoundScrollView_rl_isCircle,
            R.styleable.RoundScrollView_rl_radius,
            R.styleable.RoundScrollView_rl_topLeft,
            R.styleable.RoundScrollView_rl_topRight,
            R.styleable.RoundScrollView_rl_bottomLeft,
            R.styleable.RoundScrollView_rl_bottomRight,
            R.styleable.RoundScrollView_rl_backgroundColor,
            R.styleable.RoundScrollView_rl_backgroundDrawable,
            R.styleable.RoundScrollView_rl_bgCenterCrop,
            R.styleable.RoundScrollView_rl_shadowSize,
            R.styleable.RoundScrollView_rl_shadowColor,
            R.styleable.RoundScrollView_rl_shadowOffsetX,
            R.styleable.RoundScrollView_rl_shadowOffsetY
        )

        // Only a non-null pending drawable is replayed into the new helper.
        roundCircleViewImpl = RoundCircleViewImpl(view, context, attrs, segment, styleablePosition).also {
            pendingBackground?.let { drawable ->
                it.setBackground(drawable)
            }
        }
    }

    /**
     * The child is drawn between two helper calls on one canvas, so canvas state applied by the
     * first call covers it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundCircleViewImpl.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        roundCircleViewImpl.afterDispatchDraw(canvas)
    }

    /**
     * The ScrollView's own drawing is skipped when the helper returns false.
     */
    override fun onDraw(canvas: Canvas) {
        if (roundCircleViewImpl.onDraw(canvas)) {
            super.onDraw(canvas)
        }
    }

    /**
     * The helper follows the superclass layout pass with the same bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundCircleViewImpl.onLayout(changed, l, t, r, b)
    }

    /**
     * Before init, the last setter call wins. After init, backgrounds go only to the helper, never
     * to the superclass.
     */
    override fun setBackground(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * Wraps the color in a new ColorDrawable each time.
     */
    override fun setBackgroundColor(color: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = ColorDrawable(color)
        } else {
            roundCircleViewImpl.setBackground(ColorDrawable(color))
        }
    }

    /**
     * Deprecated setter, treated like setBackground.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = background
        } else {
            roundCircleViewImpl.setBackground(background)
        }
    }

    /**
     * resId 0 becomes null in both branches; any other id is loaded via ContextCompat.
     */
    override fun setBackgroundResource(resId: Int) {
        if (::roundCircleViewImpl.isInitialized.not()) {
            pendingBackground = if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId)
        } else {
            roundCircleViewImpl.setBackground(if (resId == 0) null else ContextCompat.getDrawable(getContext(), resId))
        }
    }

}
