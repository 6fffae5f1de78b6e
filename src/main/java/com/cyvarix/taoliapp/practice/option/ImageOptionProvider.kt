/*
 * Binds slots A to D of an image option item: the card overlay, the remote image and the result
 * icon for each slot. Cards are drawn in mask mode, so an unhighlighted card is transparent over
 * its image.
 */
package com.cyvarix.taoliapp.practice.option

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

abstract class ImageOptionProvider : OptionProvider() {

    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        bindCard(helper, item, R.id.imageCardA, 0, true)
        bindCard(helper, item, R.id.imageCardB, 1, true)
        bindCard(helper, item, R.id.imageCardC, 2, true)
        bindCard(helper, item, R.id.imageCardD, 3, true)
        // getOrNull keeps a URL list shorter than four from throwing; the slots without a URL get
        // an empty string.
        bindImageUrl(helper, R.id.imageOptionA, item.imageUrls.getOrNull(0) ?: "")
        bindImageUrl(helper, R.id.imageOptionB, item.imageUrls.getOrNull(1) ?: "")
        bindImageUrl(helper, R.id.imageOptionC, item.imageUrls.getOrNull(2) ?: "")
        bindImageUrl(helper, R.id.imageOptionD, item.imageUrls.getOrNull(3) ?: "")
        bindResult(helper, item, R.id.imageResultA, 0)
        bindResult(helper, item, R.id.imageResultB, 1)
        bindResult(helper, item, R.id.imageResultC, 2)
        bindResult(helper, item, R.id.imageResultD, 3)
    }
}
