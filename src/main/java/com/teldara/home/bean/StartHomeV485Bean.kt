/*
 * Holds the region modules plus the toolbar and secondary toolbar lists, and any of them may be
 * null.
 */
package com.teldara.home.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class StartHomeV485Bean(
    val regionModules: List<RegionModule485>? = null,
    val toolbarSecondary: List<Toolbars485>? = null,
    val toolbars: List<Toolbars485>? = null

) : IProguard
