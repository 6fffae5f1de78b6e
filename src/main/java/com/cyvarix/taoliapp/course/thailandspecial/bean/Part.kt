/*
 * Serializable data holder for one part of a course item, with every field nullable and given a
 * default value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import java.io.Serializable

/**
 * Only reportId defaults to null; the other strings default to empty and the numbers to 0.
 */
data class Part(
    var articleId: String? = "",
    var name: String? = "",
    var practiceBookId: String? = "",
    var reportId: String? = null,//模考测试报告id
    var status: Int? = 0,
    var sum: String? = "",
    var type: Int? = 0,
    var videoIds: String? = "",
    var customType: Int? = 0 // 自定义类型
) : Serializable
