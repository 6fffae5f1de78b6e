/*
 * Holds one contact entry, with its icon, link, copy text, social type and sort order; every field
 * is nullable and defaults to null.
 */
package com.teldara.practise.bean

data class AnalyzeContactAskTeacher(
    val iconUrl: String? = null,
    val lang: String?= null,
    val linkUrl: String?= null,
    val socialCopy: String?= null,
    val socialId: String?= null,
    val socialName: String?= null,
    val socialType: Int?=null,
    val sort: Int?=null,
    val tips: String?= null,
    val title: String?= null
)
