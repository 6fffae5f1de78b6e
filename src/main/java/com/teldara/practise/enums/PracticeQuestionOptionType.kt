/*
 * Maps integer option-type codes to labelled constants, with OPTION_TYPE_UNKNOWN (-1) as the
 * fallback.
 */
package com.teldara.practise.enums

enum class PracticeQuestionOptionType(val type: Int, val desc: String) {

    OPTION_TYPE_UNKNOWN(-1, "未知"), // 未知,
    OPTION_TYPE_IMAGE(1, "图片"),  // 图片
    OPTION_TYPE_TEXT(2, "文字"),  // 文字
    OPTION_TYPE_AUDIO(3, "音频"),  // 音频

    ;

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * This scans values() for an equal type, and any unlisted integer, such as 0, resolves to
         * OPTION_TYPE_UNKNOWN.
         */
        fun getEnum(type: Int): PracticeQuestionOptionType {
            for (enumType in values()) {
                if (type == enumType.type) {
                    return enumType
                }
            }
            return OPTION_TYPE_UNKNOWN
        }
    }
}
