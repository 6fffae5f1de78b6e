/*
 * Practice categories coded 1 (course) and 2 (answer), with -1 reserved for unknown. getEnum scans
 * values() for the code.
 */
package com.teldara.practise.enums

enum class PracticeCategoryType(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_COURSE(1, "课程"),
    TYPE_ANSWER(2, "答题");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(type: Int): PracticeCategoryType {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // Any other code, such as 0, maps to TYPE_UNKNOWN.
            return TYPE_UNKNOWN
        }
    }

}
