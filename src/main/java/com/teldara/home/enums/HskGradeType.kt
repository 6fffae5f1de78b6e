/*
 * Maps the integer HSK levels 1 to 6 to enum constants with display labels, and falls back to
 * TYPE_UNKNOWN for any other code.
 */
package com.teldara.home.enums

/**
 * @description HSK等级类型
 **/
enum class HskGradeType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_1(1, "HSK1"),
    TYPE_2(2, "HSK2"),
    TYPE_3(3, "HSK3"),
    TYPE_4(4, "HSK4"),
    TYPE_5(5, "HSK5"),
    TYPE_6(6, "HSK6");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }


    companion object {
        /**
         * This checks the constants in declaration order, so getEnum(0) or getEnum(7) returns
         * TYPE_UNKNOWN.
         */
        fun getEnum(value: Int): HskGradeType {
            for (e in HskGradeType.values()) {
                if (value == e.type) return e
            }
            return TYPE_UNKNOWN;
        }
    }
}
