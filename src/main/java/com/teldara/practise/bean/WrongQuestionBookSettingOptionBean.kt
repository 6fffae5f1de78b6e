package com.teldara.practise.bean

/**
 * 错题本设置选项实体类
 */
data class WrongQuestionBookSettingOptionBean(var key: String, var contentText: String, var position: Int)
