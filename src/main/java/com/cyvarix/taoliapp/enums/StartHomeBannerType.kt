/*
 * Maps banner position codes to labelled constants; findByType resolves a code, and key and value
 * alias type and desc. Constant names mostly repeat their codes, but not in every case.
 */
package com.cyvarix.taoliapp.enums

/**
 * 首页banner的类型
 */
enum class StartHomeBannerType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),     // 未知
    TYPE_317(317, "发现页顶部Banner"),        // 317 发现页顶部Banner
    TYPE_553(553, "练习页底部banner"),
    TYPE_552(552, "HSK基础课底部banner"),
    TYPE_551(551, "越南情景对话课底部banner"),
    TYPE_318(318, "首页底部Banner"),        // 318 首页底部Banner
    TYPE_319(319, "英语口语课底部Banner"),   // 319 英语口语课底部Banner
    TYPE_335(335, "开屏广告"),            // 335 开屏广告
    /**
     * This constant's code is 336, so findByType(336) returns TYPE_337 while findByType(337)
     * returns TYPE_UNKNOWN.
     */
    TYPE_337(336, "首页弹窗"),            // 336 首页弹窗
    TYPE_338(338, "首页顶部Banner"),        // 338 首页顶部Banner
    TYPE_339(339, "越南口语课顶部Banner");    // 339 越南口语课顶部Banner

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        fun findByType(type: Int): StartHomeBannerType = StartHomeBannerType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
