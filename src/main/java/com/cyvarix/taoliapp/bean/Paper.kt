/*
 * Holds one exam paper's details and its plate list; being Serializable, the whole paper, plates
 * included, can be stored or passed at once.
 */
package com.cyvarix.taoliapp.bean

import java.io.Serializable

/**
 * Every field has a default, so Paper() builds an empty paper; only isCompleted is non-null,
 * defaulting to false.
 */
data class Paper(
    val answerMode: Int? = null,
    val coverImage: String? = null,  // 卷子封面地址
    val fullScore: Int? = null,  // 卷子总满分
    val hskLevel: Int? = null,  // hsk 等级
    val id: String? = null,
    val isCompleted: Boolean = false,
    val name: String? = null,  // 卷子名称
    val plates: ArrayList<Plate>? = null,  // 板块列表
    val preNotice: String? = null,  // 考试前注意事项
    val score: Int? = null,  // 分数
    val totalTime: Int? = null,  // 总耗时
    val type: Int? = null
) : Serializable
