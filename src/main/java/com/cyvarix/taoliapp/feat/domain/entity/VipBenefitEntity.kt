/*
 * Names one VIP benefit and whether it is held.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class VipBenefitEntity(
    val id: String,
    val hold: Int = 0,
    val name: String,
) : IProguard {

    /**
     * Only a hold of exactly 1 counts as owned.
     */
    val isOwn: Boolean get() = hold == 1
}
