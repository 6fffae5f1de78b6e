/*
 * Holds one item's text with selected and correct flags; addParentIndex starts at -1.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class HanziClassifyChildBean(
    var text: String = "",
    var isSelected: Boolean = false,
    var isCorrect: Boolean = false,
    var addParentIndex: Int = -1,
) : IProguard
