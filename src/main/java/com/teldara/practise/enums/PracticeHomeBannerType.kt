/*
 * Banner placement positions, each keyed by a numeric code that matches the constant's suffix. One
 * exception applies: TYPE_337 carries code 336. getEnum resolves a code by scanning every constant
 * in declaration order. Unmatched codes resolve to TYPE_UNKNOWN.
 */
package com.teldara.practise.enums

/**
 * 练习首页banner页面位置
 */
enum class PracticeHomeBannerType(val type: Int, val desc: String) {

    // 未知
    TYPE_UNKNOWN(-1, "未知"),

    // 发现页顶部Banner
    TYPE_317(317, "发现页顶部Banner"),

    // 练习页底部banner
    TYPE_553(553, "练习页底部banner"),

    // HSK基础课底部banner
    TYPE_552(552, "HSK基础课底部banner"),

    // 越南情景对话课底部banner
    TYPE_551(551, "越南情景对话课底部banner"),

    // 318 首页底部Banner
    TYPE_318(318, "首页底部Banner"),

    // 319 英语口语课底部Banner
    TYPE_319(319, "英语口语课底部Banner"),

    // 335 开屏广告
    TYPE_335(335, "开屏广告"),

    // 336 首页弹窗banner
    TYPE_337(336, "首页弹窗"),

    // 338 首页顶部Banner
    TYPE_338(338, "首页顶部Banner"),

    // 339 越南口语课顶部Banner
    TYPE_339(339, "越南口语课顶部Banner"),

    // 343 词汇主页
    TYPE_343(343, "词汇主页"),

    // 344 听力报告页
    TYPE_344(344, "听力练习-报告页"),

    // 345 阅读报告页
    TYPE_345(345, "阅读练习-报告页"),

    // 346 写作报告页
    TYPE_346(346, "写作练习-报告页");

    fun getKey(): Int {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        /**
         * Lookup uses the stored code, not the constant name. So getEnum(336) returns TYPE_337,
         * and no constant holds code 337.
         */
        fun getEnum(type: Int): PracticeHomeBannerType {
            for (value in values()) {
                if (type == value.getKey()) {
                    return value
                }
            }
            // Unlisted codes, such as 400, return TYPE_UNKNOWN, which also owns code -1.
            return TYPE_UNKNOWN
        }
    }


}
