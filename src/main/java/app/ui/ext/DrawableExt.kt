/*
 * Null-tolerant intrinsic-size helpers for drawable arrays and single drawables, plus optional
 * tinting.
 */
package app.ui.ext

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Only indices 0 and 2 are read, so heights of 24 and null give 24.
 */
val Array<Drawable?>.maxIntrinsicHeight get() = this[0].h.coerceAtLeast(this[2].h)

fun Array<Drawable?>.sumIntrinsicWidth() = this[0].w + this[2].w
fun Array<Drawable?>.hasAnyDrawable() = this[0] != null || this[2] != null

val Drawable?.h get() = this?.intrinsicHeight ?: 0
val Drawable?.w get() = this?.intrinsicWidth ?: 0

/**
 * A null color skips tinting, and the receiver is returned for chaining.
 */
fun Drawable.tintDrawable(@ColorInt color: Int?) = apply {
    color?.let { DrawableCompat.setTintList(DrawableCompat.wrap(this), ColorStateList.valueOf(color)) }
}
