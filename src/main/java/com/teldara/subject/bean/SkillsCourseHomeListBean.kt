/*
 * A typed, titled section holding optional lists, where the type starts as TYPE_UNKNOWN and can be
 * reassigned.
 */
package com.teldara.subject.bean

import com.teldara.subject.enums.SkillsCourseHomeType
import java.io.Serializable

/**
 * Java serialization succeeds only if the list element types are serializable too.
 */
data class SkillsCourseHomeListBean(
    var type: SkillsCourseHomeType = SkillsCourseHomeType.TYPE_UNKNOWN,
    var titleStr: String? = null,
    val basics: List<TampingBasics>? = null,
    val review: List<BeforeExamReview>? = null,
    val tutoring: List<WeaknessesTutoring>? = null,

    ) : Serializable
