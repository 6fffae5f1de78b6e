package com.cyvarix.taoliapp.course.thailandspecial.bean

/**
 * 课程详情
 */
data class CourseDetailInfo(
    var id: String? = "",//主键id
    var courseName: String? = "",//课程标题
    var currHskLevel: Int? = 0,//当前HSK等级
    var targetHskLevel: Int? = 0,//目标HSK等级
    var unitNum: Int? = 0,//课程单元数量
    var examNum: Int? = 0,//课程考试数量
    var status: Int? = 0,//课程状态
    var beginTime: String? = "",//开课时间
    var coverImg: String? = "",//封面
)
