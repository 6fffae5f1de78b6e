/*
 * Maps integer progress codes to constants; only 2 and 3 are real states, and getEnum resolves
 * codes by scanning.
 */
package com.teldara.practise.enums

/**
 * 练习进度
 */
enum class PractisePartState(val state: Int, val desc: String) {
    STATE_UNKNOWN(-1, "未知"),
    STATE_LEARNING_IN_PROGRESS(2, "学习中"),
    STATE_LEARNING_COMPLETED(3, "学习完成");

    fun getKey(): Int = state

    fun getValue(): String = desc

    companion object {
        fun getEnum(code: Int): PractisePartState {
            // Codes 0 and 1 are not declared, so getEnum(0) yields STATE_UNKNOWN.
            return values().find { code == it.state } ?: STATE_UNKNOWN
        }
    }
}
