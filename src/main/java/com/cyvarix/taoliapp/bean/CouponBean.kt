/*
 * Immutable coupon record; every field is nullable and defaults to null, so any missing value
 * simply stays null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class CouponBean(
    val commodityName: String? = null,
    val currency: String? = null,
    val deadlineCountdown: Int? = null,
    val effecEndTime: String? = null,
    val id: String? = null,
    val name: String? = null,
    val reductionAmount: Int? = null,
    val status: Int? = null
): IProguard
