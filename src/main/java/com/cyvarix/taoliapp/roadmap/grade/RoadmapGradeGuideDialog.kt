/*
 * Dialog that shows a swipe hint image and closes on a debounced tap on its root view.
 */
package com.cyvarix.taoliapp.roadmap.grade

import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapGradeDialogGuideBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader

class RoadmapGradeGuideDialog() : ViewBindingDialogFragment<RoadmapGradeDialogGuideBinding>(tag = "RoadmapGuideDialog") {

  override fun getBindingInflater(): (LayoutInflater) -> RoadmapGradeDialogGuideBinding =
    RoadmapGradeDialogGuideBinding::inflate

  override fun bindingView() {
    val dialog = this
    binding.gradeGuideRoot.setDebouncingClicks {
        // dismissAllowingStateLoss lets the close go through even after the host's state has been
        // saved, where plain dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }

    ImageLoader.with(this)
      .load(R.drawable.roadmap_grade_img_guide_swipe)
      .into(binding.guideSwipeIcon)
  }
}
