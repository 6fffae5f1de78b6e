/*
 * Maps integer plate codes to constants with a Chinese label; key and value return type and desc
 * unchanged. Codes 0 to 9 carry the same labels as PlateType, and 10 and 11 exist only here.
 */
package com.cyvarix.taoliapp.enums

/**
 * 全部课程版块类型
 */
enum class AllCoursePlateType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),     // 未知

    TYPE_0(0, "HSK基础课"),       // HSK基础课
    TYPE_1(1, "口语专项"),        // 口语专项
    TYPE_2(2, "从零开始"),        // 从零开始
    TYPE_3(3, "直播公开课"),      // 直播公开课
    TYPE_4(4, "HSK冲刺课"),       // HSK冲刺课
    TYPE_5(5, "来华留学"),        // 来华留学
    TYPE_6(6, "备考技巧课"),      // 备考技巧课
    TYPE_7(7, "系统提分课"),      // 系统提分课
    TYPE_8(8, "书写课"),          // 书写课
    TYPE_9(9, "拼音课"),          // 拼音课
    TYPE_10(10, "系统课(付费)"),   // 系统课(付费)
    TYPE_11(11, "系统课(会员)");   // 系统课(会员)

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Scans values() in declaration order on each call, so a code with no entry, such as 12,
         * yields TYPE_UNKNOWN.
         */
        fun findByType(type: Int): AllCoursePlateType = AllCoursePlateType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
