package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * One weekly homework of a Thai special course class (ExamProperties "list"); reportData is set by
 * the app when a report of it is saved on the device.
 */
data class WeekHomeworkBean(
    val name: String? = null,
    val questionCount: Int? = null,
    val relationId: String? = null,
    val classId: String? = null,
    var reportData: Boolean = false,
) : IProguard {

    val hasReport: Boolean
        get() = reportData

    val hasStudyReport: Boolean
        get() = hasReport
}

typealias WeekHomework = WeekHomeworkBean
