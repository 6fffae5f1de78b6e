/*
 * Maps string tags to fill-slot kinds with Chinese labels; getEnum resolves a tag string back to a
 * constant.
 */
package com.teldara.practise.enums

/**
 * 空类型
 */
enum class SortStemChildrenFillType(val tag: String, val desc: String) {
    TAG_UNKNOWN("unknown", "未知"),
    TAG_TEXT("text", "文字"),
    TAG_BLANK("blank", "待补充"),
    TAG_CLICK_FILLING("clickFilling", "点击填入");

    fun getKey(): String = tag

    fun getValue(): String = desc

    companion object {
        fun getEnum(tag: String): SortStemChildrenFillType {
            // The == match is exact and case-sensitive, so "Text" or "" resolves to TAG_UNKNOWN.
            return values().find { tag == it.tag } ?: TAG_UNKNOWN
        }
    }
}
