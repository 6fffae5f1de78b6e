/*
 * A drawable that paints nothing and only clips the canvas it is handed to the stored path. Alpha
 * and colour filter calls are ignored, and it reports itself as translucent. Used as a view
 * background, it clips only the background drawing pass.
 */
package com.cyvarix.taoliapp.fx.widget.chat

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ClipPathDrawable(private val path: Path) : Drawable() {

        override fun draw(canvas: Canvas) {
            canvas.clipPath(path)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
