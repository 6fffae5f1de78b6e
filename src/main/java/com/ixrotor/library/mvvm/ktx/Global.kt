/*
 * Small View helpers: visibility setters that accept null, one click listener shared by many
 * views, and sizing and placing a compound drawable on a TextView. It also widens a view's touch
 * area through its parent's TouchDelegate. expandTouchArea hands applyTouchDelegate to a posted
 * runnable, so getHitRect is read later rather than during the call.
 */
package com.ixrotor.library.mvvm.ktx

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * gone
 */
fun View?.setGone() {
    this?.visibility = View.GONE
}

/**
 * visible
 */

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * invisible
 */

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 点击监听 可同时设置多个View
 */
fun setOnClickListeners(vararg v: View?, listener: View.OnClickListener) {
    for (view in v) {
        // Null entries are skipped, and every non-null view gets the same listener instance.
        view?.setOnClickListener(listener)
    }
}

/**
 * 点击监听 可同时设置多个View
 */
fun setOnClickListeners(vararg v: View?, block: (View) -> Unit) {
    // One listener wraps block and is shared by all the views, so block receives whichever view
    // was clicked.
    val listener = View.OnClickListener {
        block(it)
    }
    for (view in v) {
        view?.setOnClickListener(listener)
    }
}

/**
 * 点击监听 可同时设置多个View
 */
inline fun setOnClickListenerAll(listener: View.OnClickListener, vararg v: View?) {
    for (view in v) {
        view?.setOnClickListener(listener)
    }
}

fun TextView.setCompoundDrawable(
    context: Context,
    @DrawableRes resId: Int,
    width: Int,
    height: Int,
    position: DrawablePosition = DrawablePosition.LEFT // 默认是左边
) {
    // setCompoundDrawables draws at the drawable's own bounds, so they are set here; a null
    // drawable clears the chosen side.
    val drawable: Drawable? = ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, width, height)
    }

    // Every branch passes null for the other three sides, which removes any drawables already
    // there.
    when (position) {
        DrawablePosition.LEFT -> {
            setCompoundDrawables(drawable, null, null, null)
        }

        DrawablePosition.TOP -> {
            setCompoundDrawables(null, drawable, null, null)
        }

        DrawablePosition.RIGHT -> {
            setCompoundDrawables(null, null, drawable, null)
        }

        DrawablePosition.BOTTOM -> {
            setCompoundDrawables(null, null, null, drawable)
        }
    }
}

fun View.expandTouchArea(size: Int) {
    val parentView = parent as? View ?: return
    post { applyTouchDelegate(this, size, parentView) }
}

fun applyTouchDelegate(view: View, size: Int, parentView: View) {
    val rect = Rect()
    view.getHitRect(rect)
    // Grows the hit rect by size on every side, in the parent's coordinates: a 48x48 rect with
    // size 10 becomes 68x68.
    rect.top -= size
    rect.bottom += size
    rect.left -= size
    rect.right += size
    val touchDelegate = TouchDelegate(rect, view)
    // Replaces any delegate the parent already had, so only one child per parent keeps an expanded
    // area.
    parentView.touchDelegate = touchDelegate
}

/** The side of a TextView a compound drawable goes on. */
enum class DrawablePosition { LEFT, TOP, RIGHT, BOTTOM }
