/*
 * Models a coupon: its commodity, currency, reduction amount, status, end time and deadline
 * countdown.
 */
package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Each field is nullable with a null default, so the class can be built with no arguments.
 */
data class CouponBean(
    val commodityName: String? = null,
    val currency: String? = null,
    val deadlineCountdown: Int? = null,
    val effecEndTime: String? = null,
    val id: String? = null,
    val name: String? = null,
    val reductionAmount: Int? = null,
    val status: Int? = null
) : IProguard
