package com.cyvarix.taoliapp.roadmap.grade

import android.os.Bundle
import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapGradeDialogTipsBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import image.ImageLoader

/**
 * Bottom sheet asking the user to confirm; callback gets true on confirm, false on cancel, and is
 * not called when the sheet closes by a root tap.
 */
class RoadmapGradeTipsDialog(
  private val callback: (Boolean) -> Unit
) : ViewBindingBottomDialogFragment<RoadmapGradeDialogTipsBinding>(tag = "RoadmapGradeTipsDialog") {

  /**
   * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
   * [onCreate].
   */
  constructor() : this({})

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A dialog made anew on recreation lost its callback with the old screen, so it closes
    // instead of taking a choice that would go nowhere.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }

  override fun bindingView() {
    val dialog = this
    binding.gradeGuideRoot.setDebouncingClicks {
        dialog.dismissAllowingStateLoss()
    }

    ImageLoader.with(this)
      .load(R.drawable.roadmap_grade_anim_tips)
      .asGif()
      .into(binding.img)

    binding.confirm.setDebouncingClicks {
        callback.invoke(true)
        dialog.dismissAllowingStateLoss()
    }

    binding.cancel.setDebouncingClicks {
        callback.invoke(false)
        dialog.dismissAllowingStateLoss()
    }
  }

  override fun getBindingInflater(): (LayoutInflater) -> RoadmapGradeDialogTipsBinding =
    RoadmapGradeDialogTipsBinding::inflate
}
