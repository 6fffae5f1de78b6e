/*
 * Content kinds of a match option item (image, text, audio), coded 1 to 3, with a linear lookup
 * from code to constant.
 */
package com.teldara.practise.enums

/**
 * 匹配选项 item类型
 */
enum class MatchOptionItemType private constructor(val type: Int, val desc: String) {

    TYPE_ITEM_IMAGE(1, "图片"),
    TYPE_ITEM_TEXT(2, "文字"),
    TYPE_ITEM_AUDIO(3, "音频");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(type: Int): MatchOptionItemType {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // An unrecognised code, such as 4, defaults to TYPE_ITEM_TEXT rather than failing.
            return TYPE_ITEM_TEXT
        }
    }

}
