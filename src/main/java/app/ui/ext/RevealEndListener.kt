/*
 * Runs a callback once an animation ends, which Animator also reports after cancel().
 */
package app.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RevealEndListener(private val doAfterFinish: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        doAfterFinish.invoke()
    }
}
