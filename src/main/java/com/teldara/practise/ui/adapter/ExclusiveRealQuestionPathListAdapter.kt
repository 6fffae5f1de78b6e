/*
 * Feeds a list of PracticeBook entries, followed by one trailing "SPACE" marker string, into a
 * multi-provider list, and picks each row's view type from the item's runtime class. The three
 * click callbacks set by the host are reached through fixed wrapper lambdas that are handed to the
 * path provider at construction, so the callbacks may be assigned or replaced at any time after
 * the adapter is built.
 */
package com.teldara.practise.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.teldara.practise.ui.adapter.provider.ExclusiveRealQuestionPathProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionNormalProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionSpaceProvider

class ExclusiveRealQuestionPathListAdapter : BaseProviderMultiAdapter<Any>() {

    companion object {
        const val NORMAL = 1001
        const val PATH = 1002
        const val SPACE = 1004

        const val SPACE_VALUE = "SPACE"
    }

    var onStudyReportClickListener: ((View, Int) -> Unit)? = null
    var onPathListenClickListener: ((View, Int) -> Unit)? = null
    var onPathPractiseClickListener: ((View, Int) -> Unit)? = null

    /**
     * Each wrapper reads its public property when a click happens instead of capturing its value,
     * so a listener assigned after init is still called; an unset listener turns the click into a
     * no-op.
     */
    private val studyReportClickListener: (View, Int) -> Unit = { view: View, position: Int ->
        onStudyReportClickListener?.invoke(view, position)
    }

    private val pathListenClickListener: (View, Int) -> Unit = { view: View, position: Int ->
        onPathListenClickListener?.invoke(view, position)
    }

    private val pathPractiseClickListener: (View, Int) -> Unit = { view: View, position: Int ->
        onPathPractiseClickListener?.invoke(view, position)
    }

    private val innerDataList = ArrayList<Any>()

    init {
        addItemProvider(HSKRealQuestionNormalProvider())
        addItemProvider(
            ExclusiveRealQuestionPathProvider(
                studyReportClickListener,
                pathListenClickListener,
                pathPractiseClickListener
            )
        )
        addItemProvider(HSKRealQuestionSpaceProvider())
    }

    /**
     * PracticeBook items get PATH, any String (here the trailing SPACE_VALUE) gets SPACE, and
     * every other type falls back to NORMAL.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is PracticeBook -> {
                PATH
            }

            is String -> {
                SPACE
            }

            else -> {
                NORMAL
            }
        }
    }

    fun updateList(list: List<PracticeBook>?) {
        if (list.isNullOrEmpty()) {
            setList(arrayListOf())
        } else {
            val bookList = arrayListOf<Any>()
            bookList.addAll(list)
            // The marker string is appended after the books, so a list of two books becomes three
            // rows: book, book, SPACE.
            bookList.add(SPACE_VALUE)
            innerDataList.clear()
            innerDataList.addAll(bookList)
            setList(bookList)
        }
    }
}
