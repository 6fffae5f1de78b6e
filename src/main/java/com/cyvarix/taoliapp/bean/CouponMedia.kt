/*
 * Immutable record holding a social link with its icon, copy text, title, tips and sort value; all
 * fields nullable.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class CouponMedia(
    val iconUrl: String? = null,
    val lang: String? = null,
    val linkUrl: String? = null,
    val socialCopy: String? = null,
    val socialId: String? = null,
    val socialName: String? = null,
    val socialType: Int? = null,
    val sort: Int? = null,
    val tips: String? = null,
    val title: String? = null
): IProguard
