/*
 * Immutable campus record whose fields all default to null, so any subset may be given or omitted.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class CampusVO(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val cover: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val languages: List<SchoolLanguage>? = null
): IProguard
