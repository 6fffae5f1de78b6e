/*
 * Immutable unit record holding a Times list, with every field nullable.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

/**
 * Within this package, this name shadows kotlin.Unit from the default imports.
 */
data class Unit(
        val name: String? = null,
        val sort: Int? = null,
        val timesList: ArrayList<Times>? = null,
        val unitId: Int? = null
) : IProguard
