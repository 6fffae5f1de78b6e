/*
 * Option display styles coded 0 (short text) and 1 (long text), with -1 for unknown. getEnum maps
 * a code back to its constant.
 */
package com.teldara.practise.enums

/**
 * 练习选项样式类型
 */
enum class PracticeOptionStyleType (val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"), // 未知类型
    TYPE_SHORT(0, "短文本"), // 短文本展示
    TYPE_LONG(1, "长文本"); // 长文本展示

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(type: Int): PracticeOptionStyleType {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // A code that is neither 0 nor 1, such as 2, resolves to TYPE_UNKNOWN.
            return TYPE_UNKNOWN
        }
    }

}
