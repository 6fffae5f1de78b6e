/*
 * Lists practice books as path cards followed by one trailing spacer, with one provider per view
 * type. getItemType maps a PracticeBook to PATH, any String to SPACE and anything else to NORMAL,
 * and each type is drawn by the provider registered in init. Taps on a path card's study report,
 * listen and practise controls pass through private relay lambdas to the public nullable
 * listeners.
 */
package com.teldara.practise.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionNormalProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionSpaceProvider
import com.teldara.practise.ui.adapter.provider.OldRealQuestionPathProvider

class OldRealQuestionPathListAdapter : BaseProviderMultiAdapter<Any>() {

    companion object {

        /**
         * 普通题目
         */
        const val NORMAL = 1001

        const val PATH = 1002

        /**
         * 占位
         */
        const val SPACE = 1004

        const val SPACE_VALUE = "SPACE"
    }

    private val innerDataList = ArrayList<Any>()

    var onStudyReportClickListener: ((view: View, position: Int) -> Unit)? = null
    /**
     * The relays are handed to the provider once in init and read the public listener at call
     * time, so a listener assigned or replaced after construction still receives taps.
     */
    private val studyReportClickListener: ((View, Int) -> Unit) = { view, position ->
        onStudyReportClickListener?.invoke(view, position)
    }

    var onPathListenClickListener: ((view: View, position: Int) -> Unit)? = null
    private val pathListenClickListener: ((View, Int) -> Unit) = { view, position ->
        onPathListenClickListener?.invoke(view, position)
    }

    var onPathPractiseClickListener: ((view: View, position: Int) -> Unit)? = null
    private val pathPractiseClickListener: ((View, Int) -> Unit) = { view, position ->
        onPathPractiseClickListener?.invoke(view, position)
    }

    init {
        addItemProvider(HSKRealQuestionNormalProvider())
        addItemProvider(
            OldRealQuestionPathProvider(
                studyReportClickListener = studyReportClickListener,
                pathListenClickListener = pathListenClickListener,
                pathPractiseClickListener = pathPractiseClickListener
            )
        )
        addItemProvider(HSKRealQuestionSpaceProvider())
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Any String, not only SPACE_VALUE, becomes a spacer row.
        return when (data[position]) {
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
        // A null or empty list shows no rows, not even the spacer. Otherwise SPACE_VALUE is
        // appended, so 3 books give 4 rows with the spacer last.
        if (list.isNullOrEmpty()) {
            setList(ArrayList<Any>())
        } else {
            val resultList = ArrayList<Any>()
            resultList.addAll(list)
            resultList.add(SPACE_VALUE)
            // innerDataList is refilled with the same rows passed to setList, spacer included.
            innerDataList.clear()
            innerDataList.addAll(resultList)
            setList(resultList)
        }
    }
}
