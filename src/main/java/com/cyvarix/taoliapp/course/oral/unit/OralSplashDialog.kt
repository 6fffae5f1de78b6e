/*
 * Shows a splash dialog that loads two drawables into its views and can be closed by either of two
 * buttons. The close button and the go button both record the same popup-close tracking event and
 * then dismiss the dialog while allowing state loss.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseOralSplashDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader
import app.zenbeza.OralCourseTracker

class OralSplashDialog : ViewBindingDialogFragment<CourseOralSplashDialogBinding>(TAG) {

    init {
        // Back press and outside touches do not dismiss the dialog, so only the two buttons close
        // it.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> CourseOralSplashDialogBinding =
        CourseOralSplashDialogBinding::inflate

    override fun bindingView() {
        ImageLoader.with(this).load(R.drawable.oral_splash_img_mask).into(binding.splashTopMask)
        ImageLoader.with(this).load(R.drawable.oral_splash_img_teachers).into(binding.splashCover)
        binding.splashClose.setDebouncingClicks {
            OralCourseTracker.trackPopupClose()
            // Allowing state loss avoids an IllegalStateException if the click arrives after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.splashGo.setDebouncingClicks {
            OralCourseTracker.trackPopupClose()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * TAG is passed to the base constructor.
         */
        const val TAG = "OralSplashDialog"
    }
}
