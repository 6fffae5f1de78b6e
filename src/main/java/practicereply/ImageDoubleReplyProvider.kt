package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Image choice with three options (item type 64, the code PracticeMapper gives such a question).
 */
class ImageDoubleReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = 64

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_3
}
