/*
 * Maps string tags to kinds of stem pieces, such as audio, text, image or blank, with Chinese
 * labels; getEnum resolves a tag string.
 */
package com.teldara.practise.enums

/**
 * 排序枚举
 */
enum class SortStemChildrenTag(val tag: String, val desc: String) {
    TAG_UNKNOWN("unknown", "未知"),
    TAG_AUDIO("audio", "音频"),
    TAG_SPAN("span", "文字"),
    /**
     * The tag string is "img", not "image", so getEnum("image") returns TAG_UNKNOWN.
     */
    TAG_IMAGE("img", "图片"),
    TAG_BLANK("blank", "待补充"),
    TAG_CLICK_FILLING("clickFilling", "用户点击补充(目前排序题维护与后台无关)");

    fun getKey(): String = tag

    fun getValue(): String = desc

    companion object {
        fun getEnum(tag: String): SortStemChildrenTag {
            // The match is exact and case-sensitive; any unmatched tag yields TAG_UNKNOWN.
            return values().find { tag == it.tag } ?: TAG_UNKNOWN
        }
    }
}
