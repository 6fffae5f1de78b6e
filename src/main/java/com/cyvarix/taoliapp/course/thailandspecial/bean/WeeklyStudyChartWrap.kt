/*
 * Holds an optional QuestionStatistics value, which is null unless one is passed in.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.QuestionStatistics
import com.cyvarix.taoliapp.fx.common.IProguard

data class WeeklyStudyChartWrap(
    var questionStatistics: QuestionStatistics? = null,
) : IProguard
