package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

/**
 *    desc   : 课程价格数据
 */
data class CourseProductPriceModel(
    var learningPeopleNum: Int? = 0,
    var currency: String? = "",
    var oriPrice: Double? = 0.0,
    var disPrice: Double? = 0.0,
    var level: Int? = 0,
    var jumpProductDetailsBusinessType: Int? = 0
)
