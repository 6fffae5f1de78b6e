/*
 * Maps the integer course-category codes 0 to 8 to enum constants with display labels, and uses
 * TYPE_UNKNOWN as the fallback.
 */
package com.teldara.home.enums

enum class PlateCourseType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "HSK课程"),
    TYPE_1(1, "英语口语课"),
    TYPE_2(2, "越南口语课"),
    TYPE_3(3, "HSK专项课(冲刺课)"),
    TYPE_4(4, "直播公开课"),
    TYPE_5(5, "书写课"),
    TYPE_6(6, "拼音课"),
    TYPE_7(7, "备考技巧课"),
    TYPE_8(8, "系统课"),
    ;

    /**
     * This is a read-only alias of type, given as a property, where HskGradeType and PlateType use
     * a getKey() method.
     */
    val key: Int
        get() = type

    fun getValue(): String {
        return desc
    }


    companion object {
        fun getEnum(value: Int): PlateCourseType {
            for (e in PlateCourseType.values()) {
                if (value == e.type) return e
            }
            return TYPE_UNKNOWN;
        }
    }
}
