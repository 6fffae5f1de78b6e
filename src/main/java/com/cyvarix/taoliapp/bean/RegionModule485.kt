/*
 * Immutable data holder; all four fields are nullable and default to null, so any may be omitted.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class RegionModule485(
    val labelModules: List<LabelModule485>? = null,
    val name: String? = null,
    val regionType: Int? = null,
    val toolbarsThird: List<Toolbars485>? = null
) : IProguard
