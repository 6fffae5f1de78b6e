/*
 * Maps banner and placement codes that are not contiguous to enum constants with labels, and
 * getEnum matches on the type field rather than the constant name.
 */
package com.teldara.home.enums

enum class StartHomeBannerType constructor(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, "未知"),

    TYPE_317(317, "发现页顶部Banner"),
    TYPE_553(553, "练习页底部banner"),
    TYPE_552(552, "HSK基础课底部banner"),
    TYPE_551(551, "越南情景对话课底部banner"),
    TYPE_318(318, "首页底部Banner"),
    TYPE_319(319, "英语口语课底部Banner"),

    TYPE_335(335, "开屏广告"),
    /**
     * getEnum(336) returns this constant, while getEnum(337) falls through to TYPE_UNKNOWN.
     */
    TYPE_337(336, "首页弹窗"),
    TYPE_338(338, "首页顶部Banner"),
    TYPE_339(339, "越南口语课顶部Banner"),

    ;

    val key: Int
        get() = type

    fun getValue(): String {
        return desc
    }


    companion object {
        fun getEnum(value: Int): StartHomeBannerType {
            for (e in StartHomeBannerType.values()) {
                if (value == e.type) return e
            }
            return TYPE_UNKNOWN;
        }
    }
}
