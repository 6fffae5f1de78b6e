/*
 * Edit text drawn with a helper's underlay and overlay, whose plain text colors gain dimmed
 * disabled and pressed variants unless the helper's background has one state.
 */
package com.github.pelsania.ui.widget.twidget

import viewhelper.TViewHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.ColorUtils

/**
 *     desc   :可以进行绘制控件
 */
class TEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    var viewHelper: TViewHelper

    init {
        viewHelper = TViewHelper(this)
        viewHelper.init(context, attrs, 0, 0)

        // 设置文本颜色，需要注意的是一定要放在初始化代码块之后
        if (viewHelper.getBackground() != null && viewHelper.getBackground()!!.isOneState()) {
            // Any color set while the superclass constructor ran passed through the overrides
            // below with the helper still null and was wrapped in a state list; with a one-state
            // background, its default color replaces that list.
            super.setTextColor(textColors.defaultColor)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        viewHelper.drawOverlay(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        viewHelper.drawUnderlay(canvas)
        super.onDraw(canvas)
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // 父类构造期间调用时辅助类尚未创建
        if (viewHelper != null) {
            viewHelper.refreshState()
        }
    }

    override fun setTextColor(color: Int) {
        if (viewHelper != null && viewHelper.getBackground() != null && viewHelper.getBackground()!!.isOneState()) {
            super.setTextColor(color)
        } else {
            // The first matching state set wins, so a disabled pressed field takes the disabled
            // color, and the empty set stays last as fallback. Alpha 110 and 128 replace the
            // color's own; 0xFF333333 gives 0x6E333333 and 0x80333333.
            val colors = arrayOf<IntArray>(
                intArrayOf(-android.R.attr.state_enabled),  // 禁用状态
                intArrayOf(android.R.attr.state_pressed), intArrayOf()
            )
            super.setTextColor(
                ColorStateList(
                    colors, intArrayOf(
                        ColorUtils.setAlphaComponent(color, 110),  // 禁用状态
                        ColorUtils.setAlphaComponent(color, 128),  // 按压状态
                        color // 默认状态
                    )
                )
            )
        }
    }

    override fun setTextColor(colors: ColorStateList) {
        // A single-color list goes through the int overload so it also gets the derived variants.
        if (!colors.isStateful()) {
            setTextColor(colors.getDefaultColor())
        } else {
            super.setTextColor(colors)
        }
    }
}
