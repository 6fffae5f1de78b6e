/*
 * Pairs a Locale with string and drawable resource ids, defaulting to US and 0.
 */
package com.cyvarix.taoliapp.settings.model

import com.cyvarix.taoliapp.fx.common.IProguard
import java.util.Locale

data class IxroTorLocaleModel(
    var locale: Locale = Locale.US,
    var stringResId: Int = 0,
    var drawableResId: Int = 0,
) : IProguard
