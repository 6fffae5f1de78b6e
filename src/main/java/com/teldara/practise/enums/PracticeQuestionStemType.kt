/*
 * Maps integer stem-type codes, including combined text, image and audio forms, to labelled
 * constants, with STEM_TYPE_UNKNOWN (-1) as the fallback.
 */
package com.teldara.practise.enums

enum class PracticeQuestionStemType(val type: Int, val desc: String) {

    STEM_TYPE_UNKNOWN(-1, "未知"), // 未知,
    STEM_TYPE_IMAGE(1, "图片"),  // 图片
    STEM_TYPE_TEXT(2, "文字"),  // 文字
    STEM_TYPE_AUDIO(3, "音频"),  // 音频
    STEM_TYPE_IMAGE_AND_AUDIO(4, "图片音频"), //图片音频
    STEM_TYPE_TEXT_AND_AUDIO(5, "文本音频"), //文本音频
    STEM_TYPE_TEXT_AND_IMAGE(6, "文本图片"), //文本图片

    ;

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * This scans values() for an equal type; unlisted integers such as 0 or 7 return
         * STEM_TYPE_UNKNOWN, never null.
         */
        fun getEnum(type: Int): PracticeQuestionStemType {
            for (enumType in values()) {
                if (type == enumType.type) {
                    return enumType
                }
            }
            return STEM_TYPE_UNKNOWN
        }
    }
}
