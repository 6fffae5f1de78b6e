/*
 * Maps the integer module type of region data, 0 or 1, to an enum constant with a label, and
 * defaults to TYPE_UNKNOWN.
 */
package com.teldara.home.enums

/**
 * @description province_region数据类型
 **/
enum class RegionModulesType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "HSK真题练习"),
    TYPE_1(1, "中文提升课程"),
    ;

    val key: Int
        get() = type

    fun getValue(): String {
        return desc
    }


    companion object {
        fun getEnum(value: Int): RegionModulesType {
            for (e in RegionModulesType.values()) {
                if (value == e.type) return e
            }
            // Any other code, such as 2, ends up here.
            return TYPE_UNKNOWN;
        }
    }
}
