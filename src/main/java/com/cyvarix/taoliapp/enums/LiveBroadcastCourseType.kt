/*
 * Maps live course status codes 0 to 3 to labelled constants, looked up by code through
 * findByType; key and value alias type and desc.
 */
package com.cyvarix.taoliapp.enums

/**
 * 直播课类型
 */
enum class LiveBroadcastCourseType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),     // 未知
    TYPE_0(0, "直播未开始(可预约) "),
    TYPE_1(1, "直播中"),
    TYPE_2(2, "直播结束"),
    TYPE_3(3, "配置回放");

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Unmatched codes give TYPE_UNKNOWN, which is also what -1 itself resolves to.
         */
        fun findByType(type: Int): LiveBroadcastCourseType = LiveBroadcastCourseType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
