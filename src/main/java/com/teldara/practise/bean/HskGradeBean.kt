package com.teldara.practise.bean

/**
 * One HSK grade from the server: its level as a string id and its display name.
 */
data class HskGradeBean(
    var id: String? = null,
    var grade: String? = null
)
