/*
 * Maps integer feedback type codes to enum constants with labels. getEnum scans the entries
 * linearly and returns TYPE_UNKNOWN for any unmatched code.
 */
package com.teldara.common.business.enums

/**
 * 资讯反馈类型
 */
enum class FeedbackNewsType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),

    TYPE_1(1,"口语课"),
    TYPE_2(2,"题目纠错"),
    TYPE_3(3,"解析反馈")

    ;

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        fun getEnum(type: Int): FeedbackNewsType {
            for (f in entries) {
                if (type == f.type) {
                    return f
                }
            }
            return TYPE_UNKNOWN
        }
    }
}
