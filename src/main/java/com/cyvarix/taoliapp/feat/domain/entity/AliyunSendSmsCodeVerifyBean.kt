/*
 * Pairs a captcha result with a scene id, both null by default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class AliyunSendSmsCodeVerifyBean(
    val captchaResult: CaptchaResult? = null,
    val sceneId: String? = null
) : IProguard
