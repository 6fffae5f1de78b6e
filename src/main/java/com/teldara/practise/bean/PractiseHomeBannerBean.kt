/*
 * Immutable holder for an advertising list, identifiers, a type and OS type codes, with every
 * field defaulting to null.
 */
package com.teldara.practise.bean

data class PractiseHomeBannerBean(
    val advertisingList: List<Advertising>? = null,
    val code: String? = null,
    val id: String? = null,
    val name: String? = null,
    val osTypes: List<Int>? = null,
    val type: Int? = null
)
