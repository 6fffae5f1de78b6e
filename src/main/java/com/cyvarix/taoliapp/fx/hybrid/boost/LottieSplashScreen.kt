/*
 * Shows a white LoadingView until the Flutter engine draws its first frame, then fades it out over
 * 500 ms before reporting completion. createSplashView stores the view that transitionToFlutter
 * fades. If no view was stored, completion is reported at once.
 */
package com.cyvarix.taoliapp.fx.hybrid.boost

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView

import io.flutter.embedding.android.SplashScreen

/**
 * Flutter 引擎渲染第一帧之前显示的加载页
 */
class LottieSplashScreen : SplashScreen {

    private var splashView: LoadingView? = null

    override fun createSplashView(context: Context, savedInstanceState: Bundle?): View {
        return LoadingView(context).apply {
            visibility = View.VISIBLE
            background = ColorDrawable(Color.WHITE)
        }.also {
            splashView = it
        }
    }

    override fun transitionToFlutter(onTransitionComplete: Runnable) {
        // The property is copied to a local value so the null check smart-casts it.
        val splashView = splashView
        if (splashView == null) {
            onTransitionComplete.run()
        } else {
            splashView.animate()
                .alpha(0.0f)
                .setDuration(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    // This guard makes onTransitionComplete run once, even though a cancelled
                    // animation also reports its end.
                    private var completed = false

                    override fun onAnimationEnd(animation: Animator) {
                        if (!completed) {
                            completed = true
                            onTransitionComplete.run()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (!completed) {
                            completed = true
                            onTransitionComplete.run()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
        }
    }
}
