/*
 * Holds one banner entry's advertisements, identifiers, name, type and a list of OS type codes,
 * and all of them are nullable.
 */
package com.teldara.home.bean

data class StartHomeBannerBean(
    val advertisingList: List<Advertising>? = null,
    val code: String? = null,
    val id: String? = null,
    val name: String? = null,
    val osTypes: List<Int>? = null,
    val type: Int? = null
)
