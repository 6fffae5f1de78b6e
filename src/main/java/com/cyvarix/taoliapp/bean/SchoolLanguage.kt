/*
 * Data holder pairing a lang value with an enable flag; both are nullable but have non-null
 * defaults.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class SchoolLanguage(
        val enable: Boolean? = false,
        val lang: String? = ""
): IProguard
