/*
 * Data holder for an entry within a course unit; isStarted is true only when progressState equals
 * 2.
 */
package com.cyvarix.taoliapp.feat.domain.entity

data class OralTimesEntity(
    val courseId: Long = 0L,
    val unitId: Long = 0L,
    val unitSort: Int = 0,
    val id: Long = 0L,
    val name: String = "",
    val timeSort: Int = 0,
    val progressState: Int
) {
    fun isStarted(): Boolean {
        return 2 == progressState
    }
}
