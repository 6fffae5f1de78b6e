/*
 * Holds nullable string x and y values, both null by default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class Point(
    var x: String? = null,
    var y: String? = null
) : IProguard
