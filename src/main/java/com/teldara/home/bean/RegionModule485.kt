/*
 * Groups a region's name, type, label modules and third toolbar list, and every field may be null.
 */
package com.teldara.home.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class RegionModule485(
    val labelModules: List<LabelModule485>? = null,
    val name: String? = null,
    val regionType: Int? = null,
    val toolbarsThird: List<Toolbars485>? = null
):IProguard
