/*
 * Carries AI analysis trial limits, counted in days and in uses, plus a social media name and
 * teacher link.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field defaults to null, so absent values stay unset.
 */
data class AiAnalysisInfoBean(
    // 总体验天数
    var trialDays: Int? = null,
    // 剩余体验天数
    var leftTrialDays: Int? = null,
    // 剩余体验次数
    var leftTrialTimes: Int? = null,
    // 总体验次数
    var trialTimes: Int? = null,
    // 社交媒体名称
    var askSocialMediaName: String? = null,
    // 咨询老师链接
    var askTeachersLinkUrl: String? = null,
) : IProguard
