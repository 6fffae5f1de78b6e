/*
 * Item states of a match option, coded 1 to 3. getEnum turns a stored code back into a constant by
 * scanning values() in declaration order.
 */
package com.teldara.practise.enums

/**
 * 匹配选项 item状态
 */
enum class MatchOptionItemStateType(val type: Int, val desc: String) {

    // item状态 未匹配
    STATE_OPTION_NOT_MATCHED(1, "未匹配"),
    // item状态 匹配
    STATE_OPTION_MATCHED(2, "匹配"),
    // item状态 显示答案
    STATE_OPTION_DISPLAY_ANSWER(3, "显示答案");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(type: Int): MatchOptionItemStateType {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // Any code outside 1 to 3, such as 0, resolves to STATE_OPTION_NOT_MATCHED, so callers
            // never receive null.
            return STATE_OPTION_NOT_MATCHED
        }
    }
}
