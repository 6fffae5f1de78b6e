/*
 * Kinds of child segment, keyed by string tag, used when filling words in pinyin writing. getEnum
 * maps a tag back to its constant.
 */
package com.teldara.practise.enums

enum class PinyinWriteWordChildrenFillType(val tag: String, val desc: String) {

    TAG_UNKNOWN("unknown", "未知"),
    TAG_TEXT("text", "文字"),
    TAG_BLANK("blank", "待补充"),
    TAG_EDITTEXT_FILLING("editTextFilling", "文本框填入");

    fun getKey(): String {
        return tag
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(tag: String): PinyinWriteWordChildrenFillType {
            for (value in values()) {
                if (tag == value.getKey()) {
                    return value
                }
            }
            // The comparison is exact and case-sensitive, so "Text" or "" falls through to
            // TAG_UNKNOWN.
            return TAG_UNKNOWN
        }
    }

}
