/*
 * Inputs the screen sends to the grade view model's process.
 */
package com.cyvarix.taoliapp.roadmap.grade

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

sealed class RoadmapGradeEvent {

  class PageSelected(val index: Int) : RoadmapGradeEvent()

  /**
   * gradeCode picks the starting page; index becomes initialIndex, the limit that ActionClick
   * compares grade codes against.
   */
  class Load(
    val gradeCode: Int,
    val index: Int,
    val grades: List<IxrotorGradeEntity>
  ) : RoadmapGradeEvent()

  object ActionClick : RoadmapGradeEvent()

  object PreviewClick : RoadmapGradeEvent()

  object GuideConfirmed : RoadmapGradeEvent()

}
