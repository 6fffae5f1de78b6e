/*
 * Answering-process states coded 1 to 5, running from one question completed to all parts
 * completed, with -1 as unknown. getEnum converts a received code back to a state.
 */
package com.teldara.practise.enums

/**
 * 作答过程状态类型
 */
enum class PracticeProcessState(val type: Int, val desc: String) {

    STATE_UNKNOWN(-1, "未知"), // 未知类型
    STATE_QUESTION_COMPLETE(1, "习题完成"), // 完成一道题目
    STATE_NEXT_QUESTION(2, "下一题"), // 选择下一题
    STATE_NEXT_PART(3, "下一部分"), // 选择下一部分
    STATE_QUIT_MIDWAY(4, "中途退出"), // 中途退出
    STATE_ALL_PART_COMPLETED(5, "所有部分完成"); // 所有部分完成

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        fun getEnum(type: Int): PracticeProcessState {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // Codes outside 1 to 5, including 0, resolve to STATE_UNKNOWN instead of null.
            return STATE_UNKNOWN
        }
    }

}
