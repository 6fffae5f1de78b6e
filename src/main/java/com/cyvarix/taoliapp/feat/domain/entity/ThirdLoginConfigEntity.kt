/*
 * Turns an optional Android login config into one enable flag per sign-in provider.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class ThirdLoginConfigEntity(
    val android: AndroidThirdLoginConfigEntity?
) : IProguard {

    /**
     * When android or its facebook flag is null the provider counts as enabled; Google, Twitter
     * and WeChat follow the same rule.
     */
    fun isFacebookEnable(): Boolean {
        return android?.facebook ?: true
    }

    fun isGoogleEnable(): Boolean {
        return android?.google ?: true
    }

    fun isTwitterEnable(): Boolean {
        return android?.twitter ?: true
    }

    fun isWechatEnable(): Boolean {
        return android?.wechat ?: true
    }

    /// 默认关闭
    fun isZaloEnable(): Boolean {
        return android?.zalo ?: false
    }
}
