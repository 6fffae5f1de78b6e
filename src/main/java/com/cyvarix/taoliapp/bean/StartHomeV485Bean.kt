/*
 * Holds start home data: region modules, two toolbar lists and campus info, with every field
 * nullable and defaulting to null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class StartHomeV485Bean(
    val regionModules: List<RegionModule485>? = null,
    val toolbarSecondary: List<Toolbars485>? = null,
    val toolbars: List<Toolbars485>? = null,
    val campusVO: CampusVO? = null
) : IProguard
