/*
 * List row: itemType 1 is a titled header, 2 a studying book, and 3 any other book.
 */
package com.cyvarix.taoliapp.wordbook.my

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.fx.common.IProguard

data class MyWordbookItem(
    val itemType: Int,
    val title: String = "",
    val wordbook: WordbookEntity? = null
) : IProguard
