/*
 * Shows one grade's intro image as a pager page. newInstance puts the grade in the arguments,
 * onCreate reads it back, and onViewCreated loads introImgUrl into the cover and makes it visible;
 * with no grade or no URL the cover is left untouched.
 */
package com.cyvarix.taoliapp.roadmap.grade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvarix.taoliapp.databinding.RoadmapGradePagerItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.fx.common.util.setVisibleOrHidden
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import image.ImageLoader

class RoadmapGradePageFragment() : WrapperFragment2<RoadmapGradePagerItemBinding>() {

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapGradePagerItemBinding =
    RoadmapGradePagerItemBinding::inflate

  private var grade: IxrotorGradeEntity? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Arguments survive fragment recreation, so the grade comes back after process death where a
    // plain field would not.
    val gradeData = arguments?.getSerializable(GRADE_KEY)
    // A missing or mistyped value leaves grade null.
    if (gradeData is IxrotorGradeEntity) {
      this.grade = gradeData
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    grade?.apply {
      introImgUrl?.let {
        ImageLoader.with(this@RoadmapGradePageFragment)
          .load(it)
          .into(binding.cover)

        binding.cover.setVisibleOrHidden(isVisible = true)
      }
    }
  }

  companion object {

    const val GRADE_KEY = "grade"

    fun newInstance(grade: IxrotorGradeEntity) = RoadmapGradePageFragment().apply {
      arguments = bundleOf(
        GRADE_KEY to grade
      )
    }
  }
}
