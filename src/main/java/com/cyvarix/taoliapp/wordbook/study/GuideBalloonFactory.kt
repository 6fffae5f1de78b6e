/*
 * Each function builds and returns a new Balloon for one step of the word study guide. It pairs a
 * step-specific layout resource with a shared set of builder options: transparent background,
 * black_60 overlay, arrow shown at position 0, not cancelable, dismissed on outside touch, not
 * focusable, no auto-dismiss, and bound to the caller's LifecycleOwner. Nothing is cached, so
 * every call makes a fresh instance, and callers decide the order in which steps are shown. The
 * functions differ only in the few builder calls noted on each.
 */
package com.cyvarix.taoliapp.wordbook.study

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.widget.balloon.Balloon
import layout.DimenPairSize
import layout.DiscoverViewEffect

/**
 * Builds the balloons of the word study guide, one per step.
 */
object GuideBalloonFactory {

    /**
     * Step 1 is the baseline configuration: alpha 1, minimum width set to Int.MIN_VALUE, and a
     * padding pair of 12 converted by dpToPxFloat on both sides.
     */
    fun createGuideStep1(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(context)
            .setLayout(com.cyvarix.taoliapp.R.layout.wordbook_study_layout_guide_study_word_1)
            .setArrowPosition(0)
            .setCancelable(false)
            .setAlpha(1f)
            .setMinWidth(Int.MIN_VALUE)
            .setBackgroundColorResource(android.R.color.transparent)
            .setOverlayColorResource(com.cyvarix.taoliapp.fx.ux.R.color.black_60)
            .setArrowVisible(true)
            .setArrowAlpha(1f)
            .setPaddingSize(DimenPairSize(12.dpToPxFloat(), 12.dpToPxFloat()))
            .setDismissOnTouchOutside(true)
            .setFocusable(false)
            .setAutoDismiss(false)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * Unlike step 1, this step makes no setAlpha call, so the builder's own default alpha applies.
     * It also passes Int.MIN_VALUE to setMaxWidth as well as to setMinWidth.
     */
    fun createGuideStep2(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(context)
            .setLayout(com.cyvarix.taoliapp.R.layout.wordbook_study_layout_guide_study_word_2)
            .setArrowPosition(0)
            .setCancelable(false)
            .setMaxWidth(Int.MIN_VALUE)
            .setMinWidth(Int.MIN_VALUE)
            .setBackgroundColorResource(android.R.color.transparent)
            .setOverlayColorResource(com.cyvarix.taoliapp.fx.ux.R.color.black_60)
            .setArrowVisible(true)
            .setArrowAlpha(1f)
            .setPaddingSize(DimenPairSize(12.dpToPxFloat(), 12.dpToPxFloat()))
            .setDismissOnTouchOutside(true)
            .setFocusable(false)
            .setAutoDismiss(false)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * Same as step 1 except for setAnimated(false), the only place in this factory that changes
     * the animation setting.
     */
    fun createGuideStep3(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(context)
            .setLayout(com.cyvarix.taoliapp.R.layout.wordbook_study_layout_guide_study_word_3)
            .setArrowPosition(0)
            .setCancelable(false)
            .setAlpha(1f)
            .setMinWidth(Int.MIN_VALUE)
            .setBackgroundColorResource(android.R.color.transparent)
            .setOverlayColorResource(com.cyvarix.taoliapp.fx.ux.R.color.black_60)
            .setArrowVisible(true)
            .setArrowAlpha(1f)
            .setAnimated(false)
            .setPaddingSize(DimenPairSize(12.dpToPxFloat(), 12.dpToPxFloat()))
            .setDismissOnTouchOutside(true)
            .setFocusable(false)
            .setAutoDismiss(false)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * Steps 4 and 5 replace the 12 dp padding pair with DiscoverViewEffect and set arrow alpha to
     * 0 while still calling setArrowVisible(true). Apart from the layout resource the two
     * functions are identical, so an edit meant for both has to be made in each.
     */
    fun createGuideStep4(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(context)
            .setLayout(com.cyvarix.taoliapp.R.layout.wordbook_study_layout_guide_study_word_4)
            .setArrowPosition(0)
            .setCancelable(false)
            .setAlpha(1f)
            .setMinWidth(Int.MIN_VALUE)
            .setBackgroundColorResource(android.R.color.transparent)
            .setOverlayColorResource(com.cyvarix.taoliapp.fx.ux.R.color.black_60)
            .setArrowVisible(true)
            .setArrowAlpha(0f)
            .setPaddingSize(DiscoverViewEffect)
            .setDismissOnTouchOutside(true)
            .setFocusable(false)
            .setAutoDismiss(false)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * Matches createGuideStep4 call for call, differing only in the step 5 layout.
     */
    fun createGuideStep5(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(context)
            .setLayout(com.cyvarix.taoliapp.R.layout.wordbook_study_layout_guide_study_word_5)
            .setArrowPosition(0)
            .setCancelable(false)
            .setAlpha(1f)
            .setMinWidth(Int.MIN_VALUE)
            .setBackgroundColorResource(android.R.color.transparent)
            .setOverlayColorResource(com.cyvarix.taoliapp.fx.ux.R.color.black_60)
            .setArrowVisible(true)
            .setArrowAlpha(0f)
            .setPaddingSize(DiscoverViewEffect)
            .setDismissOnTouchOutside(true)
            .setFocusable(false)
            .setAutoDismiss(false)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

}
