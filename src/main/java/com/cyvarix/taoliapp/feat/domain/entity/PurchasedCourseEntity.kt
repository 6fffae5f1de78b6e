/*
 * Holds one bought course. Equality and hashing use only orderNo, so copies with the same order
 * number count as one in sets and maps.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class PurchasedCourseEntity(
    val frontCoverUrl: String,
    val proTitle: String,
    val payAmount: Float,
    val orderNo: String,
    val completeTime: String,
    val orderType: Int,
    val payProduct: String,
) : IProguard {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchasedCourseEntity

        return orderNo == other.orderNo
    }

    override fun hashCode(): Int {
        return orderNo.hashCode()
    }

    /**
     * Only an orderType of 2 counts as live.
     */
    fun isLiveCourse(): Boolean {
        return orderType == 2
    }
}
