/*
 * Describes one exam plate by type, question count and time, all nullable.
 */
package com.cyvarix.taoliapp.bean

import java.io.Serializable

data class Plate(
    val questionCount: Int? = null,  // 问题模块题目数量
    val time: Int? = null,  // 问题模块考试耗时
    val type: Int? = null  // 板块类型
) : Serializable
