/*
 * Binds the section-title row of the word-study list: for ExampleTitleItem items it writes
 * item.title into exampleTitleTv, and other item types leave the view unchanged.
 */
package wordbook.study.provider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import eh.ExampleTitleItem

class WordStudyContentExampleTitleProvider  : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "WordStudyContentExampleTitleProvider"
    }

    /**
     * View type 1003, distinct from the other providers, routes title rows here.
     */
    private val viewType = 1003

    override val layoutId = R.layout.item_word_study_content_example_title

    override fun convert(helper: BaseViewHolder, item: Any) {

        if (item is ExampleTitleItem){
            val exampleTitleTv = helper.getView<TextView>(R.id.exampleTitleTv)
            exampleTitleTv.text = item.title
        }

    }

    override val itemViewType: Int
        get() = viewType

}
