/*
 * Declares the background setters and layout callback an implementing view must expose, with the
 * same signatures as Android View's methods, so they can be called through this interface.
 */
package com.cyvarix.taoliapp.fx.widget.round.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

interface IRoundView {
    fun setBackground(background: Drawable?)

    fun setBackgroundResource(@DrawableRes resId: Int)

    fun setBackgroundColor(@ColorInt color: Int)

    fun setBackgroundDrawable(background: Drawable?)

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
}
