/*
 * Holds a weekly study status plus total and completed unit counts, each nullable and defaulting
 * to null.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class WeeklyStudyProgressWrap(
    var studyStatus: Int? = null,
    var totalUnitSum: Int? = null,//总数
    var studyUnitSum: Int? = null//已完成数
) : IProguard
