/*
 * A tagged node that nests a list of StemChildren; every property defaults to null.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class StemContent(
    val attrs: Any? = null,
    val children: List<StemChildren>? = null,
    val tag: String? = null
) : IProguard
