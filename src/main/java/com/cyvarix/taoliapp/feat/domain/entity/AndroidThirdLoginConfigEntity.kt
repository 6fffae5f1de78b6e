/*
 * Holds one nullable flag per login provider; each defaults to true except zalo, which defaults to
 * false.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class AndroidThirdLoginConfigEntity(
    val facebook: Boolean? = true,
    val google: Boolean? = true,
    val twitter: Boolean? = true,
    val wechat: Boolean? = true,
    val zalo: Boolean? = false
): IProguard
