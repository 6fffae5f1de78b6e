/*
 * Extension helpers for views: checking on-screen visibility, measuring the visible fraction,
 * clipping to rounded corners, setting an image or gray filter, and toggling visibility on many
 * views at once. The functions share no state and can be called in any order.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.annotation.TargetApi
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.core.view.ViewCompat

/**
 * True only for a non-null view that is VISIBLE, shown through its ancestors and has some part in
 * the global visible rect. Any exception yields false.
 */
fun View?.checkVisible(): Boolean {
    return try {
        this != null && visibility == View.VISIBLE && isShown
                && getGlobalVisibleRect(Rect())
    } catch (e: Exception) {
        false
    }
}

/**
 * Fraction of the height inside the local visible rect. For example, 50 visible rows of a 200 px
 * view give 0.25. A zero height returns 0 rather than dividing by zero.
 */
val View.visiblePercent: Float
    get() {
        val bounds = Rect()
        val isVisible = getLocalVisibleRect(bounds)
        return if (height != 0 && isVisible) {
            (1f * bounds.height()) / (1f * height)
        } else {
            0f
        }
    }

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun View.setCorner(radius: Int) {
    if (radius > 0) {
        // 设置四个圆角
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val rect = Rect()
                view.getDrawingRect(rect)
                val paddingValue = 0 // 内缩
                val outlineRect = Rect(paddingValue, paddingValue,
                    rect.right - rect.left - paddingValue,
                    rect.bottom - rect.top - paddingValue)
                // The radius is capped at half the shorter side, so a 100x40 view asked for 30
                // gets 20 and the corners never overlap.
                val fixedRadius = (outlineRect.width() / 2).coerceAtMost(outlineRect.height() / 2).coerceAtMost(radius)
                outline.setRoundRect(outlineRect, fixedRadius.toFloat())
            }
        }
        // Without clipToOutline the outline only shapes shadows and does not clip content. A
        // radius of 0 or less leaves the view untouched.
        clipToOutline = true
    }
}

fun ImageView.setImageResourceOrNull(resId: Int?) {
    if (resId != null) {
        setImageResource(resId)
    } else {
        setImageDrawable(null)
    }
}

fun ImageView.setHighlightFilter(highlight: Boolean) {
    colorFilter = if (highlight) {
        null
    } else {
        // A saturation of 0.05 renders the image almost gray when it is not highlighted.
        val matrix = ColorMatrix().apply { setSaturation(0.05f) }
        ColorMatrixColorFilter(matrix)
    }
}

/**
 * INVISIBLE keeps the views' layout space, while visibleViews uses GONE and frees it.
 */
fun invisibleViews(isInvisible: Boolean, vararg views: View) {
    views.forEach {
        it.visibility = if (isInvisible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}

fun visibleViews(isVisible: Boolean, vararg views: View) {
    views.forEach {
        it.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
