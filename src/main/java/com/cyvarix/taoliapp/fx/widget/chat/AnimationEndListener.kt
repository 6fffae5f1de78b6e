/*
 * An animator listener whose end callback only passes through to the base adapter and adds no
 * behaviour of its own.
 */
package com.cyvarix.taoliapp.fx.widget.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }
