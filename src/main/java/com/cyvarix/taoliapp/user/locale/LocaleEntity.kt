/*
 * Holds one language row: locale, display name, icon resource and selection flag.
 */
package com.cyvarix.taoliapp.user.locale

import com.cyvarix.taoliapp.fx.common.IProguard
import java.util.Locale

data class LocaleEntity(
    var locale: Locale? = null,
    var name: String? = null,
    var iconRes: Int = 0,
    var isSelected: Boolean = false,
) : IProguard
