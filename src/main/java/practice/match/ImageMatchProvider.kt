/*
 * Renders image options (view type 2) by running the shared card binding, then loading imgUrl into
 * matchImg with placeholder and error drawables.
 */
package practice.match

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class ImageMatchProvider : MatchProvider() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.practice_match_item_image

    override fun convert(helper: BaseViewHolder, item: PracticeMatchItem) {
        super.convert(helper, item)
        loadImageUrl(helper, R.id.matchImg, item.imgUrl)
    }
}
