package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * des    : 真题考情信息
 */
data class RealQuestionPart(
    var sort: Int? = null,//排序
    var name: String? = null,
    var completedCount:Int? = null,  // 做过的题目数
    var totalQuantity:Int? = null, // 累计考过的题量
    var correctRate:Double? = null // 正确率
) : IProguard
