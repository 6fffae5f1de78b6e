package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_4

/**
 * Image choice with four options (item type 65, the code PracticeMapper gives such a question).
 */
class ImageQuadReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_IMAGE_4

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_4
}
