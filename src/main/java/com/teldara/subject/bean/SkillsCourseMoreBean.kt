/*
 * Four optional fields, each defaulting to null when omitted.
 */
package com.teldara.subject.bean

data class SkillsCourseMoreBean(
    val coverImg: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val studyNum: Int? = null,
)
