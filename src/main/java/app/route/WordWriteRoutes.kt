package app.route

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import java.io.Serializable

/** The special course's word write screen ("/app/word_write": the word, its id as `book_id`, the trace as `request_id`). */
object WordWriteRoutes {

    fun navigate(wordItem: Serializable?, wordId: String?, traceId: String?, enterAnimResId: Int = 0, exitAnimResId: Int = 0) {
        ARouter.getInstance().build("/app/word_write").withSerializable("item_word", wordItem)
            .withString("book_id", wordId).withString("request_id", traceId)
            .withTransition(enterAnimResId, exitAnimResId).navigation(ActivityUtils.getTopActivity())
    }
}
