package com.teldara.practise.bean

/**
 * 练习页 提交反馈 接口 参数信息
 */
class PracticeSubmitFeedbackParamBean(
    var content: String? = null,
    var contentType: Int? = null,
    var businessType: Int? = null,
    var newsType: Int? = null,
    var relatedId: String? = null
)
