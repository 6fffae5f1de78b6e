/*
 * Binds an image stem under view type 2, then binds its audio through the shared StemProvider
 * helpers without explicit view ids.
 */
package practice.stem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 * 题干 图片
 */
class PracticeStemImageAdapter : StemProvider() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.practice_item_stem_image

    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        bindImage(helper, item)
        bindAudio(helper, item)
    }


}
