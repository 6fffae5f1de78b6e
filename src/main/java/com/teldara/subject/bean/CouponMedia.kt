/*
 * Holds one social media entry: its id, name and type, icon and link URLs, copy text, tips, title,
 * language and sort order.
 */
package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * All fields default to null, so callers may supply any subset.
 */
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
) : IProguard
