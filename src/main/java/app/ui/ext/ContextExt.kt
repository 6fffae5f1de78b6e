/*
 * Shorthand Context extensions for resolving colors, drawables and dimensions, plus a check for
 * whether the context is finishing.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.getColorOf(resId: Int) = ContextCompat.getColor(this, resId)

fun Context.getDrawableOf(resId: Int) = AppCompatResources.getDrawable(this, resId)

/**
 * Returns the raw float, while the PixelSize variant returns a rounded whole-pixel int.
 */
fun Context.getDimension3(@DimenRes id: Int) = resources.getDimension(id)
fun Context.getDimensionPixelSize3(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

/**
 * Any non-Activity context, such as an application context, reports false.
 */
fun Context.isActivityFinishing() = this is Activity && isFinishing
