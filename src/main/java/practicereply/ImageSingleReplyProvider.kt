package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_2

/**
 * Image choice with two options (item type 63, the code PracticeMapper gives such a question).
 */
class ImageSingleReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_IMAGE_2

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_2
}
