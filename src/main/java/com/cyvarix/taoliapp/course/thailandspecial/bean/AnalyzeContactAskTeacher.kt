/*
 * Holds one nullable social-contact entry for asking a teacher: its icon, link, ids, texts, type
 * and sort key.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

data class AnalyzeContactAskTeacher(
    val iconUrl: String? = null,
    val lang: String? = null,
    val linkUrl: String? = null,
    val socialCopy: String? = null,
    val socialId: String? = null,
    val socialName: String? = null,
    val socialType: Int? = null,
    val sort: Int? = null,
    val tips: String? = null,
    val title: String? = null
)
