/*
 * Shows practice match items in one list by handing each row to a text, image or audio provider.
 * The row's view type is taken from the item's id field, so that value must equal the type a
 * registered provider reports.
 */
package com.cyvarix.taoliapp.practice.match

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import practice.match.AudioMatchProvider
import practice.match.ImageMatchProvider
import practice.match.PracticeMatchItem
import practice.match.TextMatchProvider

class PracticeMatchAdapter: BaseProviderMultiAdapter<PracticeMatchItem>() {

    companion object {
        const val FALLBACK_TYPE = 999
    }

    init {

        addItemProvider(TextMatchProvider())
        addItemProvider(ImageMatchProvider())
        addItemProvider(AudioMatchProvider())
    }

    override fun getItemType(
        data: List<PracticeMatchItem>,
        position: Int
    ): Int {

        return data[position].id
    }
}
