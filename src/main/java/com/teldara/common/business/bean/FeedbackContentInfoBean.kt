package com.teldara.common.business.bean

import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

/**
 * 录题反馈实体
 */
data class FeedbackContentInfoBean(
    //知识点所属业务的Id
    var businessId: String? = null,
    //知识点所属业务的名称
    var businessName: String? = null,
    //知识点所属业务的类型
    var businessType: Int? = null,
    //错误类型
    var errorType: Int? = null,
    //图片集合
    var files: ArrayList<String>? = null,
    //语言形式
    var language: String? = null,
    //父节点
    var pid: String? = null,
    //问题描述
    var problemExplain: String? = null,
    //问题Code
    var questionCode: String? = null,
    //问题Id
    var questionId: String? = null,
    //问题名称
    var questionName: String? = null,
    var subject: String? = "unknown",
    //科目code
    var subjectCode: String? = null,
    //科目名称
    var subjectName: String? = null
) : IProguard
