/*
 * Unit record whose name, sort, id and Times list all default to null.
 */
package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class Unit(
    val name: String? = null,
    val sort: Int? = null,
    val timesList: ArrayList<Times>? = null,
    val unitId: Int? = null
) : IProguard
