package com.cyvarix.taoliapp.roadmap.grade

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

class RoadmapGradePageAdapter(
  private val grades: MutableList<IxrotorGradeEntity> = mutableListOf(),
  activity: FragmentActivity
) : FragmentStateAdapter(activity) {

  fun getGrades(): MutableList<IxrotorGradeEntity> = grades

  override fun getItemCount(): Int = grades.size

  override fun createFragment(position: Int): Fragment {
    // A fresh fragment is built from the current entry each time the adapter asks for one.
    return RoadmapGradePageFragment.newInstance(grades[position])
  }
}
