/*
 * Holds one classify group: an index, a tag, content and answer lists of child items, and selected
 * and correct flags.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class HanziClassifyBean(
    var index: Int = 0,
    var tag: String = "",
    var content: MutableList<HanziClassifyChildBean> = mutableListOf(),
    var answer: MutableList<HanziClassifyChildBean> = mutableListOf(),
    var isSelected: Boolean = false,
    var isCorrect: Boolean = false,
) : IProguard
