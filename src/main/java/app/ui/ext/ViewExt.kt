/*
 * Circular-reveal helpers and small view geometry utilities. Reveals are posted so they run after
 * layout gives the view its size, and each skips detached views.
 */
package app.ui.ext

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.MainThread
import kotlin.math.max
import kotlin.PublishedApi

@MainThread
fun View.revealAfterLayout(duration: Long) {
    // The view stays hidden until the posted reveal starts, so it is not shown fully drawn first.
    visibility = View.INVISIBLE
    post { startReveal(this, duration) }
}

fun startReveal(view: View, duration: Long) {
    if (view.isAttachedToWindow) {
        view.visibility = View.VISIBLE
        // Expands from the center: a 200x100 view grows from radius 0 at (100, 50) to radius 200.
        ViewAnimationUtils
            .createCircularReveal(view, view.width / 2, view.height / 2, 0F, max(view.width, view.height).toFloat())
            .apply { this.duration = duration }
            .start()
    }
}

@MainThread
@PublishedApi internal
fun View.revealAndRunOnFinish(duration: Long, doAfterFinish: () -> Unit) {
    post {
        // Reverse reveal shrinking from the larger side down to 0; if the view is detached,
        // doAfterFinish never runs.
        if (this@revealAndRunOnFinish.isAttachedToWindow) {
            ViewAnimationUtils
                .createCircularReveal(this@revealAndRunOnFinish, this@revealAndRunOnFinish.width / 2, this@revealAndRunOnFinish.height / 2, max(this@revealAndRunOnFinish.width, this@revealAndRunOnFinish.height).toFloat(), 0F)
                .apply { this.duration = duration }
                .apply {
                    start()
                    addListener(RevealEndListener(doAfterFinish))
                }
        }
    }
}

fun View.getStatusBarHeight(fromWindowFrame: Boolean): Int {
    val outRect = Rect()
    // Only an Activity context with fromWindowFrame true reads the visible frame's top, and all
    // other cases return 0.
    return if (context is Activity && fromWindowFrame) {
        val activity: Activity = context as Activity
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        outRect.top

    } else 0
}

fun View.getLocationOnScreenPoint(): Point {
    val p = intArrayOf(0, 0)
    getLocationOnScreen(p)
    return Point(p[0], p[1])
}

fun View.setVisibleOrGone(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
