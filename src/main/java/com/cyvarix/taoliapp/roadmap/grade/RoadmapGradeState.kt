package com.cyvarix.taoliapp.roadmap.grade

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

/**
 * index is -1 until Load finds a grade matching gradeCode.
 */
data class RoadmapGradeState(
  val gradeCodePair: Pair<Int, Int> = 1 to 1,
  val index: Int = -1,
  val grades: List<IxrotorGradeEntity> = listOf()
) {

  // Parts of the pair passed in with the load event
  val gradeCode: Int
    get() = gradeCodePair.first

  /**
   * The index passed with Load, not the matched page position held in index.
   */
  val initialIndex: Int
    get() = gradeCodePair.second

}
