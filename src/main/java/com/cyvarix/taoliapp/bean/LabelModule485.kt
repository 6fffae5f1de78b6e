/*
 * Pairs a label name with its PlateSort485 list and a key; every field may be null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class LabelModule485(
    val name: String? = null,
    val plateSort: List<PlateSort485>? = null,
    val scStatisKey: String? = null
) : IProguard
