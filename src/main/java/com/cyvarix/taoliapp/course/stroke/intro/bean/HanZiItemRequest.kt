/*
 * Request item pairing one character's word id with its sort position.
 */
package com.cyvarix.taoliapp.course.stroke.intro.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class HanZiItemRequest(
    var wordId: String? = null,
    var sort: Int? = null,
) : IProguard
