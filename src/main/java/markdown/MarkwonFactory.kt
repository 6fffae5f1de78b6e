package markdown

import com.blankj.utilcode.util.Utils
import io.noties.markwon.Markwon

/** Makes the Markwon instance that parses and renders the chat's markdown messages. */
object MarkwonFactory {

    fun create(): Markwon = Markwon.create(Utils.getApp())
}
