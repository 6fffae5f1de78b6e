/*
 * A single page: its position among the pages and up to eight toolbar entries.
 */
package com.cyvarix.taoliapp.user.mine.adapter

import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem
import com.cyvarix.taoliapp.fx.common.IProguard

data class MyPageItem(
    var id: String = "",
    var index: Int = 0,
    var list: List<MyPageToolbarItem> = emptyList()
) : IProguard
