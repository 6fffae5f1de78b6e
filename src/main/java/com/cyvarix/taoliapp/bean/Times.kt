/*
 * Immutable record grouping a named, sortable list of Module entries.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

data class Times(
        val id: String? = null,
        val isFree: Boolean,
        val moduleList: ArrayList<Module>? = null,
        val name: String? = null,
        val sort: Int? = null
) : IProguard
