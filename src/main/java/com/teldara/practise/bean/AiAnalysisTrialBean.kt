/*
 * Reports remaining and total AI analysis trial uses, and whether the request succeeded (false by
 * default).
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class AiAnalysisTrialBean(
    // 剩余体验次数
    var leftTrialTimes: Int? = null,
    // 总体验次数
    var trialTimes: Int? = null,
    // 是否成功
    var isSuccess: Boolean = false,
) : IProguard
