package com.cyvarix.taoliapp.roadmap.grade

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

class RoadmapGradePageAdapter(
  private val grades: MutableList<IxrotorGradeEntity> = mutableListOf(),
  activity: FragmentActivity
) : FragmentStateAdapter(activity) {

  /**
   * Caches one fragment per position so createFragment returns the same instance for a position
   * instead of building a new one.
   */
  private val fragmentCache = ArrayMap<Int, Fragment>()

  fun getGrades(): MutableList<IxrotorGradeEntity> = grades

  override fun getItemCount(): Int = grades.size

  override fun createFragment(position: Int): Fragment {
    // Keyed by position only, so reordering or replacing grades keeps showing the fragment built
    // for the old entry.
    return fragmentCache.getOrPut(position) {
      RoadmapGradePageFragment.newInstance(grades[position])
    }
  }
}
