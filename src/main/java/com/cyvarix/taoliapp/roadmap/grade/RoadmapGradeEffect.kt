/*
 * One-shot signals the grade view model sends the screen to act on.
 */
package com.cyvarix.taoliapp.roadmap.grade

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

sealed class RoadmapGradeEffect {

  object NavigateRoadmap : RoadmapGradeEffect()

  object ShowTipsDialog : RoadmapGradeEffect()

  class ResultEffect(val grade: IxrotorGradeEntity) : RoadmapGradeEffect()

  /**
   * Index is -1 when Load finds no grade with a matching code.
   */
  class ScrollToPage(val index: Int) : RoadmapGradeEffect()

}
