package com.teldara.practise.bean

/**
 * 提交作答记录
 *
 * @property courseId 课程id
 * @property unitId 单元id
 * @property lessonId 课程id
 * @property moduleType 模块 1：课前预习 2：课中作答 3：课后作答
 * @property moduleSort 作答类型：10：视觉预习 ，20：听觉预习，30：场景预习，40：课堂趣味作答 50：课后作业 60：课后拓展
 * @property practiceBookId 真题id
 * @property partNum 模考大赛id
 */
data class ReportAnswerRecordParamBean(
    var answers: MutableList<PracticeProcessAnswerRecordBean> = mutableListOf(),
    var courseId: String? = "",
    var unitId: String? = "",
    var lessonId: String? = "",
    var moduleType: Int? = null,
    var moduleSort: Int? = null,

    var practiceBookId: String? = "",
    var partNum: Int? = null,
    var courseType: Int? = 0

)
