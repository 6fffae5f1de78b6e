/*
 * Holds a user's names, avatar URL and study figures, all nullable and null by default.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Study days is an Int, while total and average times are Double.
 */
data class WeeklyStudyInfoWrap(
    var username: String? = null,
    var nickname: String? = null,
    var avatarUrl: String? = null,

    var studyDays: Int? = null,//学习天数
    var studySumTimes: Double? = null,//学习总时长
    var studyAvgTimes: Double? = null,//日平均学习时长
) : IProguard
