/*
 * Builds and shows the rows of a word's study card: translation, picture and example sentences,
 * with spacer rows between them. bindWordItem2 rebuilds innerDataList from a StudyWordItem and
 * hands it to setList, and getItemType then maps each entry's runtime type to a row type code.
 * Clicks on example rows reach the public listener fields through the provider built in init.
 * close() closes the providers collected in closeables, so it is called once the adapter is no
 * longer used.
 */
package com.cyvarix.taoliapp.wordbook.study.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.ux.UxResources
import item.provider.EmptyItemProvider
import item.provider.SpaceItemProvider
import com.cyvarix.taoliapp.fx.common.util.stringOf
import eh.ExampleSentenceItem
import eh.ExampleTitleItem
import eh.PictureItem
import eh.TranslationItem
import wordbook.study.provider.WordStudyContentExampleProvider
import wordbook.study.provider.WordStudyContentExampleTitleProvider
import wordbook.study.provider.WordStudyContentImageProvider
import wordbook.study.provider.WordStudyContentSpaceLineProvider
import wordbook.study.provider.WordStudyContentTextProvider
import java.io.Closeable
import java.lang.ref.WeakReference

class WordStudyContentAdapter : BaseProviderMultiAdapter<Any>(), Closeable {

    companion object {
        const val TAG = "WordStudyContentAdapter"

        const val SPACE_LINE_MARKER = "DATA_SPACE_LINE"

        const val DEFAULT_TYPE = 9001
        const val TYPE_TRANSLATION = 1001
        const val TYPE_PICTURE = 1002
        const val TYPE_EXAMPLE_TITLE = 1003
        const val TYPE_EXAMPLE = 1004

        const val TYPE_SPACE_LINE = 1010
        const val TYPE_SPACING = 10011
    }

    /**
     * Cleared and refilled on each bindWordItem2 call. isEmpty reads this list, not the adapter's
     * own data.
     */
    val innerDataList = arrayListOf<Any>()
    /**
     * Holds only the example provider, because that is the one provider close() must reach.
     */
    private val closeables = mutableListOf<Closeable>()

    var onItemExplainClickListener: ((View, Int, Int, WordExplain?) -> Unit)? = null

    var onItemExampleAudioClickListener: ((View, Int, ExampleSentenceItem?) -> Unit)? = null

    /**
     * These must stay declared above init, because property initializers and init blocks run in
     * source order and init passes them to the example provider. They are fixed function
     * references that read the listener fields at click time, so listeners assigned after
     * construction are still reached.
     */
    private val explainClickCallback: (View, Int, Int, WordExplain?) -> Unit = ::dispatchExplainClick
    private val audioClickCallback: (View, Int, ExampleSentenceItem?) -> Unit = ::dispatchExampleAudioClick

    init {
        addItemProvider(WordStudyContentTextProvider())
        addItemProvider(WordStudyContentImageProvider())
        addItemProvider(WordStudyContentSpaceLineProvider())
        addItemProvider(WordStudyContentExampleTitleProvider())

        val provider = WordStudyContentExampleProvider(explainClickCallback, audioClickCallback)
        closeables.add(provider)
        addItemProvider(provider)

        addItemProvider(EmptyItemProvider())
        addItemProvider(SpaceItemProvider())
    }

    private fun dispatchExampleAudioClick(view: View, dataType: Int, item: ExampleSentenceItem?) {
        onItemExampleAudioClickListener?.invoke(view, dataType, item)
    }

    private fun dispatchExplainClick(view: View, dataType: Int, explainIndex: Int, item: WordExplain?) {
        onItemExplainClickListener?.invoke(view, dataType, explainIndex, item)
    }

    /**
     * Leaves out any section whose source is empty. With only a translation the list is [margin20,
     * marker, translation]. With all parts and n examples it ends with margin16, marker, margin16,
     * title, n pairs of (example, marginSmall10), then margin46.
     */
    fun bindWordItem2(bean: StudyWordItem, cardView: View) {
        innerDataList.clear()
        innerDataList.add(UxResources.margin20)
        innerDataList.add(SPACE_LINE_MARKER)

        // Translation
        val translation = bean.translation
        if (translation.isNotEmpty()) {
            // The translation row holds the card view only weakly, so the item does not keep the
            // card alive.
            val viewRef = WeakReference<View>(cardView)

            val translationItem = TranslationItem(translation, viewRef)

            innerDataList.add(translationItem)
        }

        // Image
        val picUrl = bean.picUrl
        if (!picUrl.isNullOrEmpty()) {
            val picItem = PictureItem(picUrl)
            innerDataList.add(picItem)
        }

        // Example
        val exampleSentences = bean.exampleSentences
        if (!exampleSentences.isNullOrEmpty()) {
            // i numbers every example from 0, including those without explanations, since all are
            // added once any one qualifies.
            var i = 0
            var emptyExplainCount = 0
            for (example in exampleSentences) {
                if (example.wordExplain.isNullOrEmpty()) {
                    emptyExplainCount++
                }
            }
            // Examples are only shown when at least one of them has explanations
            if (emptyExplainCount != exampleSentences.size) {
                innerDataList.add(UxResources.margin16)
                innerDataList.add(SPACE_LINE_MARKER)

                innerDataList.add(UxResources.margin16)

                val exampleTitle = ExampleTitleItem(stringOf(R.string.roadmap_station_channel_explain_ind_example))
                innerDataList.add(exampleTitle)

                val cnWord = bean.cnWord
                for (metaExample in exampleSentences) {
                    val exampleItem = ExampleSentenceItem(i++, cnWord, metaExample)
                    innerDataList.add(exampleItem)

                    innerDataList.add(UxResources.marginSmall10)
                }

                innerDataList.add(UxResources.margin46)
            }
        }

        setList(innerDataList)
    }

    fun isEmpty(): Boolean {
        return innerDataList.isEmpty()
    }

    /**
     * Checks run in this order. A String other than the marker, and any unlisted type, falls to
     * DEFAULT_TYPE.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        val item = data[position]
        return when {
            item is TranslationItem -> TYPE_TRANSLATION
            item is PictureItem -> TYPE_PICTURE
            item is ExampleTitleItem -> TYPE_EXAMPLE_TITLE
            item is ExampleSentenceItem -> TYPE_EXAMPLE
            // Spacing entries are told apart from content by being Floats, so a margin stored as
            // another type would not get the spacing type.
            item is Float -> TYPE_SPACING
            item is String -> {
                if (item == SPACE_LINE_MARKER) {
                    TYPE_SPACE_LINE
                } else {
                    DEFAULT_TYPE
                }
            }

            else -> DEFAULT_TYPE
        }
    }

    override fun close() {
        for (closeable in closeables) {
            closeable.close()
        }
    }
}
