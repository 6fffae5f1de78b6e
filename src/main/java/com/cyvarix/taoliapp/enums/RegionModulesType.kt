/*
 * Maps region module codes 0 and 1 to labelled constants, resolved by findByType with TYPE_UNKNOWN
 * as fallback.
 */
package com.cyvarix.taoliapp.enums

/**
 * 区域模块类型
 */
enum class RegionModulesType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),         // 未知
    TYPE_0(0, "HSK真题练习"),
    TYPE_1(1, "中文提升课程");

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * For example, findByType(2) returns TYPE_UNKNOWN.
         */
        fun findByType(type: Int): RegionModulesType = RegionModulesType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
