/*
 * Maps the integer section codes 0 to 9 to enum constants with labels, and getEnum returns
 * TYPE_UNKNOWN when no code matches.
 */
package com.teldara.home.enums

/**
 * @description 板块类型
 **/
enum class PlateType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "HSK基础课"),
    TYPE_1(1, "口语专项"),
    TYPE_2(2, "从零开始"),
    TYPE_3(3, "直播公开课"),
    TYPE_4(4, "HSK冲刺课"),
    TYPE_5(5, "来华留学"),
    TYPE_6(6, "备考技巧课"),
    TYPE_7(7, "系统提分课"),
    TYPE_8(8, "书写课"),
    TYPE_9(9, "拼音课"),
    ;

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }


    companion object {
        fun getEnum(value: Int): PlateType {
            // values() builds a new array on each call, so each lookup costs one array copy plus
            // up to eleven comparisons.
            for (e in PlateType.values()) {
                if (value == e.type) return e
            }
            return TYPE_UNKNOWN;
        }
    }
}
