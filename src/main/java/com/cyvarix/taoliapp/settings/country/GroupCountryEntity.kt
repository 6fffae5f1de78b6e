/*
 * One row of the sectioned list: a header when head is true, otherwise a country, with key holding
 * its group initial.
 */
package com.cyvarix.taoliapp.settings.country

import com.chad.library.adapter.base.entity.SectionEntity
import com.cyvarix.taoliapp.fx.common.IProguard

data class GroupCountryEntity(
    val head: Boolean = false,
    val data: CountryCodeEntity = CountryCodeEntity(),
    val key: String = ""
) : SectionEntity, IProguard {
    override val isHeader: Boolean
        get() = head
}
