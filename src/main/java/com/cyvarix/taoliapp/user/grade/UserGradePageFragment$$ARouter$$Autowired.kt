/*
 * Copies the grade page's fragment arguments into its fields before the page reads them. With no
 * arguments bundle nothing changes, and each absent key leaves its field as it was.
 */
package com.cyvarix.taoliapp.user.grade

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's arguments into the grade page's @Autowired fields (ARouter's injector form; /app/user/pager). */
class `UserGradePageFragment$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as UserGradePageFragment
    val arguments = substitute.arguments ?: return
    substitute.currGrade = arguments.getInt("curr_grade", substitute.currGrade)
    substitute.userGrade = arguments.getInt("user_grade", substitute.userGrade)
    substitute.growth = arguments.getInt("growth", substitute.growth)
    substitute.currGradeMaxGrowth = arguments.getInt("curr_grade_max_growth", substitute.currGradeMaxGrowth)
    // getString falls back to the field's current value both when the key is absent and when it
    // maps to null, so these fields are never set to null here.
    substitute.gradeUrl = arguments.getString("grade_url", substitute.gradeUrl)
    substitute.gradeName = arguments.getString("grade_name", substitute.gradeName)
  }
}
