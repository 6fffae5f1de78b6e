/*
 * Turns the fetched wordbook list into flat list rows. Books are split by isStudying into two
 * groups, and each non-empty group gets a header row followed by its books. Each book entity is
 * converted into a WordbookEntity wrapped in an item.
 */
package com.cyvarix.taoliapp.wordbook.my

import androidx.annotation.StringRes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.MyWordbookListEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource

fun List<MyWordbookListEntity>.toItems(): List<MyWordbookItem> {
    val studyingItemList = mutableListOf<MyWordbookListEntity>()
    val overItemList = mutableListOf<MyWordbookListEntity>()

    // A single pass keeps the incoming order within each group.
    forEach {
        if (it.isStudying()) {
            studyingItemList.add(it)
        } else {
            overItemList.add(it)
        }
    }

    val itemList = mutableListOf<MyWordbookItem>()
    // An empty group gets no header. For example, two studying books and no others give three
    // rows: a header, then two books.
    if (studyingItemList.isNotEmpty()) {
        // 学习中
        itemList.addHeader(R.string.state_learning)
        itemList.addAll(studyingItemList.map {
            it.toItem()
        })
    }

    if (overItemList.isNotEmpty()) {
        // 未开始
        itemList.addHeader(R.string.wordbook_to_learn_books)
        itemList.addAll(overItemList.map {
            it.toItem()
        })
    }

    return itemList
}

/**
 * The item type repeats the isStudying check, so it matches the group that toItems placed the book
 * in.
 */
fun MyWordbookListEntity.toItem(): MyWordbookItem {
    return MyWordbookItem(
        itemType = if (isStudying()) 2 else 3,
        wordbook = WordbookEntity(
            wordbookId = id,
            bookName = title,
            wordCount = words,
            picUrl = coverImg,
            bookDesc = introduce,
            studiedWordCount = studiedWordCount
        )
    )
}

private fun MutableList<MyWordbookItem>.addHeader(
    @StringRes title: Int
) {
    add(
        MyWordbookItem(
            itemType = 1, // header
            title = title.getStringResource()
        )
    )
}
