package com.teldara.practise.bean

/**
 * learnedQuantity is mutable so progress can change in place, counted against quantity.
 */
data class CourseTypeItem(
    val id: String? = null,
    val year: Int? = null,//年
    val volumeNumber: String? = null,//第几期
    val level: Int? = null,//等级
    var learnedQuantity: Int? = null,//已学习
    val quantity: Int? = null,//总量
    val scStatisKey: String? = null//埋点key
)
