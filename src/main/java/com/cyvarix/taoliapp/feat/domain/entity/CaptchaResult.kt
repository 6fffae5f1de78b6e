/*
 * Reports whether a captcha check passed, with an optional ticket id and code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class CaptchaResult (
    val ticketId: String? = null,
    val verifyCode: String? = null,
    val verifyResult: Boolean,
) : IProguard
