package com.cyvarix.taoliapp.fx.widget.round.policy

import android.annotation.TargetApi
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * 圆角背景处理策略接口类
 */
interface IRoundPolicy {

    /**
     * 绘制圆角背景在onDraw前，以尽可能多的让原本的内容得到裁剪。
     * @param canvas
     * @return true：继续调用View的onDraw()，false：否则
     */
    fun onDraw(canvas: Canvas): Boolean

    /**
     * 使用rect调用canvas的裁剪，以保证内容只存在于圆角之中
     * @param canvas
     */
    fun beforeDispatchDraw(canvas: Canvas)

    /**
     * 使用rect调用canvas的裁剪，以保证内容只存在于圆角之中
     * @param canvas
     */
    fun afterDispatchDraw(canvas: Canvas)

    /**
     * 设置view的颜色
     * @param color
     */
    fun setBackgroundColor(color: Int)

    /**
     * 设置Drawable背景
     * @param background
     */
    fun setBackgroundDrawable(background: Drawable?)

    /**
     * API > 16
     * @param background
     */
    @TargetApi(16)
    fun setBackground(background: Drawable?)

    /**
     * 设置资源id
     * @param resId
     */
    fun setBackgroundResource(resId: Int)

    /**
     * 是否是自定义圆角模式
     */
    fun isCustomRound(): Boolean

    /**
     * 这个方法只允许在未设置背景的情况下使用，同时，该策略没有被其他layer设置了背景
     * 这次的drawable会直接被圆角背景绘制
     */
    fun setNativeDrawable(drawable: Drawable)

    /**
     * 可能需要阴影
     */
    fun onLayout(left: Int, top: Int, right: Int, bottom: Int)

}
