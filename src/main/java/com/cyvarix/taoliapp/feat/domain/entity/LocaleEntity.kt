/*
 * Holds a place's names, coordinates and phone area code, defaulting to empty text, zero
 * coordinates, "CN" and "+86".
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so it builds with no arguments; only oemNo and phoneAreaCode can be
 * null.
 */
data class LocaleEntity(
    val city: String = "",

    val continents: String = "",

    val country: String = "",

    val location: String = "",

    val latitude: Float = 0f,

    val longitude: Float = 0f,

    val oemNo: String? = "CN",

    val phoneAreaCode: String? = "+86",

    val province: String = ""
) : IProguard
