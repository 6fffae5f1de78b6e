/*
 * Describes one section of a skills course home list: a section type, a title, and nullable
 * basics, review and tutoring item lists.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.enums.SkillsCourseHomeType
import java.io.Serializable

/**
 * The type defaults to TYPE_UNKNOWN when none is given; type and title are var, so both can be
 * changed after the object is built.
 */
data class SkillsCourseHomeListBean(
    var type: SkillsCourseHomeType = SkillsCourseHomeType.TYPE_UNKNOWN,
    var titleStr: String? = null,

    val basics: List<SkillsBasicItem>? = null,
    val review: List<SkillBean>? = null,
    val tutoring: List<SkillsTutoringItem>? = null,
) : Serializable
