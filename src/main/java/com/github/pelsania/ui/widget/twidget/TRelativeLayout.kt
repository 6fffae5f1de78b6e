/*
 * Relative layout that lets a helper paint an underlay before its content and an overlay after its
 * children, and tells the helper of drawable state changes.
 */
package com.github.pelsania.ui.widget.twidget

import viewhelper.TViewHelper
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

open class TRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * 获取控件的绘制代理辅助类
     *
     * @return 控件的绘制代理辅助类
     */
    val viewHelper: TViewHelper

    init {
        viewHelper = TViewHelper(this)
        // Only the helper is given defStyleRes; the superclass constructor takes the first three
        // arguments.
        viewHelper.init(context, attrs, defStyleAttr, defStyleRes)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // 绘制控件的前景部分
        viewHelper.drawOverlay(canvas)
    }

    public override fun onDraw(canvas: Canvas) {
        // 绘制控件的背景部分
        viewHelper.drawUnderlay(canvas)
        super.onDraw(canvas)
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // The helper is assigned in the init block, after the superclass constructor, which may
        // already call this method, so it can still be null.
        @Suppress("UNNECESSARY_SAFE_CALL", "SENSELESS_COMPARISON")
        viewHelper?.refreshState()
    }
}
