/*
 * A tagged node that carries a string value and an untyped, nullable attrs.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class StemChildren(
    val attrs: Any? = null,
    val tag: String? = null,
    val value: String? = null
) : IProguard
