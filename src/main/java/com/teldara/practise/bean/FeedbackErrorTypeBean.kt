package com.teldara.practise.bean

/**
 * @desc 反馈信息，问题类型
 */

data class FeedbackErrorTypeBean(
    var name: String,
    var type: Int, //类型
    var position: Int = -1,
    var isSelect: Boolean = false, //是否被选中
)
