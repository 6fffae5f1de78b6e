package com.teldara.common.business.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 报错问题实体类
 */
data class FeedbackBean(
    //具体描述
    var content: String?="",
    var newsId: String?="",
    //类型
    var newsType:Int?=null) : IProguard
