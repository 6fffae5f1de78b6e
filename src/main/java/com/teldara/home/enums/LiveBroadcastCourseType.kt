/*
 * Maps integer live-class states to enum constants with labels, from not yet started through
 * replay.
 */
package com.teldara.home.enums

/**
 * @description 直播公开课类型
 **/
enum class LiveBroadcastCourseType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "直播未开始(可预约) "),
    TYPE_1(1, "直播中"),
    TYPE_2(2, "直播结束"),
    TYPE_3(3, "配置回放");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }


    companion object {
        /**
         * This returns the constant whose type equals value, so codes such as 4 or -2 return
         * TYPE_UNKNOWN.
         */
        fun getEnum(value: Int): LiveBroadcastCourseType {
            for (e in LiveBroadcastCourseType.values()) {
                if (value == e.type) return e
            }
            return TYPE_UNKNOWN;
        }
    }
}
