package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_3

/**
 * Image choice with three options (item type 64, the code PracticeMapper gives such a question).
 */
class ImageDoubleReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_IMAGE_3

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_3
}
