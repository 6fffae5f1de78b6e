/*
 * Extension helpers for Android views: typed reads of the plain and keyed tags with fallbacks,
 * visibility toggles and on-screen checks, padding shifts, debounced clicks handed to ClickUtils,
 * and outline clipping and color filters for rounded or grayscale display. Each typed tag getter
 * uses a safe cast, so a tag of another type reads as null, and the Or variants turn that null
 * into the caller's default.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ClickUtils

/**
 * 获取 tag 对象中的 Int 数据
 *
 * @param def 默认值
 * @return Int
 */
fun View.getIntTagOr(def: Int): Int {
    return getIntegerTag() ?: def
}

/**
 * 获取 tag 对象中的 String 数据
 *
 * @param def 默认值
 * @return String
 */
fun View.getStringTagOr(def: String): String {
    return getStringTag() ?: def
}

/**
 * 防抖动点击事件
 */
fun View.setDebouncingClick(intervalTime: Long = 1000, listener: View.OnClickListener) {
    com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(this, intervalTime, listener)
}

fun Array<View?>.setDebouncingClick(intervalTime: Long = 1000, listener: View.OnClickListener) {
    com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(this, intervalTime, listener)
}

/**
 * 设置View的显示与隐藏状态
 * @param isVisible true：显示
 *                  false：隐藏
 */
fun setVisibleOrGone(isVisible: Boolean, vararg views: View) {
    views.forEach { view ->
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

fun View?.isVisibleOnScreen(): Boolean {
    return if (this == null) {
        false
    } else try {
        // isShown also requires every ancestor to be visible and the view to be attached, and
        // getGlobalVisibleRect is false when the view is fully clipped or off screen; any
        // exception reads as not visible.
        this.visibility == View.VISIBLE && (this.isShown && this.getGlobalVisibleRect(Rect()))
    } catch (ignored: Exception) {
        false
    }
}

/**
 * 安全获取 ViewGroup 中的 View
 *
 * @param index 子 view 的下标
 * @return 子 view
 */
fun ViewGroup?.getChildAtOrNull(index: Int): View? {
    // Indexes outside 0 until childCount give null rather than reaching getChildAt.
    return if (this == null || index !in 0 until childCount) {
        null
    } else {
        getChildAt(index)
    }
}

/**
 * 获取 tag 对象中的 Boolean 数据
 *
 * @return Boolean
 */
fun View.getBooleanTag(): Boolean? {
    return tag as? Boolean
}

fun View.getBooleanTagByKey(key: Int): Boolean? {
    return getTag(key) as? Boolean
}

fun View.getBooleanTagByKeyOr(key: Int, def: Boolean): Boolean {
    return getBooleanTagByKey(key) ?: def
}

fun View.getFloatTag(): Float? {
    return tag as? Float
}

/**
 * 获取 tag 对象中的 Int 数据
 *
 * @return Int
 */
fun View.getIntegerTag(): Int? {
    return tag as? Int
}

fun View.getLongTag(): Long? {
    return tag as? Long
}

fun View.getStringTag(): String? {
    return tag as? String
}

fun View.getStringTagByKey(key: Int): String? {
    return getTag(key) as? String
}

fun View.getStringTagByKeyOr(key: Int, def: String): String {
    return getStringTagByKey(key) ?: def
}

/**
 * 获取可见高度与总的高度的比值
 *
 * @return View 的高度可见高度
 */
fun View.getVisibleHeightRatio(): Float {
    val r = Rect()
    val visible = getLocalVisibleRect(r)
    // A 200 px tall view with 50 px in its local visible rect gives 0.25; zero height or no
    // visible part gives 0, which also avoids dividing by zero.
    return if (height != 0 && visible) r.height() * 1f / height else 0f
}

/**
 * （隐藏）或者（显示）一组 view
 *
 * @param isInVisible 是否隐藏
 */
fun setInvisibleOrVisible(isInVisible: Boolean, vararg views: View) {
    views.forEach { view ->
        view.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
    }
}

/**
 * view 是否显示
 *
 * @return view 是否显示
 */
val View?.isVisible: Boolean
    get() = this != null && visibility == View.VISIBLE

/**
 * Shifts rather than grows padding: left 10 and right 10 with amount 4 become 6 and 14, so the
 * total stays the same and the content moves left by amount.
 */
fun View.expandHorizontalPadding(amount: Int) {
    setPadding(
        paddingLeft - amount,
        paddingTop,
        paddingRight + amount,
        paddingBottom,
    )
}

/**
 * Same shift vertically: top drops by amount and bottom grows by it, moving content up.
 */
fun View.expandVerticalPadding(amount: Int) {
    setPadding(
        paddingLeft,
        paddingTop - amount,
        paddingRight,
        paddingBottom + amount,
    )
}

fun View.setBackgroundCompat(drawable: Drawable) {
    ViewCompat.setBackground(this, drawable)
}

/** Shows the text in the bold style of its current typeface. */
fun TextView.setTextBold() {
    setTypeface(typeface, Typeface.BOLD)
}

fun View.setRoundCorners(cornerRadius: Int) {
    // A zero or negative radius returns early, leaving any existing outline provider and clipping
    // unchanged.
    if (cornerRadius <= 0) {
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getDrawingRect(rect)
            // getDrawingRect includes the scroll offset, so the rect is moved back to the origin
            // to match the view's own bounds.
            rect.set(
                0,
                0,
                rect.right - rect.left,
                rect.bottom - rect.top,
            )

            // The radius is capped at half the shorter side: a 100x40 view with cornerRadius 30
            // gets min(20, 30) = 20, a full pill shape.
            val radius = rect.width().coerceAtMost(rect.height()) / 2
            outline.setRoundRect(rect, radius.coerceAtMost(cornerRadius).toFloat())
        }
    }

    // Without clipToOutline the outline shapes only the shadow, and content would still draw past
    // the rounded corners.
    clipToOutline = true
}

fun View?.setVisibleOrHidden(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.setHorizontalPadding(padding: Int) {
    // Top and bottom padding are reset to 0, not kept.
    setPadding(padding, 0, padding, 0)
}

fun ImageView.setImageResOrClear(@DrawableRes resId: Int?) {
    if (resId != null) {
        setImageResource(resId)
    } else {
        setImageDrawable(null)
    }
}

fun ImageView.setGrayscale(isNormal: Boolean, changeRatio: Float = 0.05F) {
    val matrix = if (isNormal) null else ColorMatrix().apply {
        // Saturation 0.05 leaves almost no color; when isNormal is true the filter is null and the
        // image draws in its own colors.
        setSaturation(changeRatio)
    }
    colorFilter = matrix?.let { ColorMatrixColorFilter(it) }
}

fun View.setVerticalPadding(padding: Int) {
    setPadding(0, padding, 0, padding)
}

fun View.getBooleanTagOr(default: Boolean): Boolean {
    return getBooleanTag() ?: default
}

fun View.getFloatTagOr(default: Float): Float {
    return getFloatTag() ?: default
}
