/*
 * Request body reporting a group of learned characters, tagged with book and request ids.
 */
package com.cyvarix.taoliapp.course.stroke.intro.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class HanZiLearnedRequest(
    var groupNum: Int? = null,
    var hanziList: List<HanZiItemRequest>? = null,
    var bookId: String? = null,
    var requestId: String? = null,
) : IProguard
