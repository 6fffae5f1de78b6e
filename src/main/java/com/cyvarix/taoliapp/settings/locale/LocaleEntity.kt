/*
 * Holds one row of the locale list: the locale, its display name, a flag drawable and a mutable
 * selected flag that the adapter reads.
 */
package com.cyvarix.taoliapp.settings.locale

import androidx.annotation.DrawableRes
import com.cyvarix.taoliapp.fx.common.IProguard
import java.util.Locale

data class LocaleEntity (
    var locale: Locale? = null,
    var name: String? = null,
    @DrawableRes var iconRes: Int = 0,
    var isSelected: Boolean = false
) : IProguard
