/*
 * Flattens an HSKRealQuestion into one list for a multi-provider RecyclerView adapter. Each year's
 * YearRealExam header is followed by its RealQuestion items, and the list ends with a single
 * SPACE_VALUE string. The view type is chosen from each item's runtime class. Item clicks travel
 * from the path provider through fixed private lambdas to nullable public callbacks, so those
 * callbacks can be set or replaced after construction.
 */
package com.teldara.practise.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionNormalProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionSpaceProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionTitleProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionYearPathListProvider

class RealQuestionYearPathListAdapter : BaseProviderMultiAdapter<Any>() {

    companion object {
        /**
         * View type ids; NORMAL also covers an empty list and any unrecognised item class.
         */
        const val NORMAL = 1001
        const val TITLE = 1002
        const val PATH = 1003
        const val SPACE = 1004
        const val SPACE_VALUE = "SPACE"
    }

    /**
     * Mirrors the last list passed to setList, and getItemType2 reads from it.
     */
    val innerDataList = ArrayList<Any>()

    var onStudyReportClickListener: ((View, Int) -> Unit)? = null

    var onPathListenClickListener: ((View, Int) -> Unit)? = null

    var onPathPractiseClickListener: ((View, Int) -> Unit)? = null

    /**
     * The provider receives these lambdas once, in init; each reads its public property at click
     * time, and a null property means the click is ignored.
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

    init {
        addItemProvider(HSKRealQuestionNormalProvider(NORMAL))
        addItemProvider(HSKRealQuestionTitleProvider(TITLE))
        addItemProvider(RealQuestionYearPathListProvider(studyReportClickListener, pathListenClickListener, pathPractiseClickListener))
        addItemProvider(HSKRealQuestionSpaceProvider(SPACE))
    }

    /**
     * Any String maps to SPACE, not only SPACE_VALUE.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return if (data.isEmpty()) {
            NORMAL
        } else {
            val item = data[position]
            when (item) {
                is YearRealExam -> {
                    TITLE
                }

                is RealQuestion -> {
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
    }

    /**
     * Resolves the type against innerDataList instead of the adapter's own data, and returns
     * NORMAL when that list is empty.
     */
    fun getItemType2(position: Int): Int {
        return if (!isEmpty()) {
            getItemType(innerDataList, position)
        } else {
            NORMAL
        }
    }

    fun isEmpty(): Boolean {
        return innerDataList.isEmpty()
    }


    fun update(paperData: HSKRealQuestion?) {
        if (paperData != null) {
            // Years with null realQuestions are dropped here, and years with an empty list are
            // skipped below; for example, year A with q1 and q2 and an empty year B give [A, q1,
            // q2, "SPACE"].
            val yearRealExamList = paperData.yearRealExams?.filter { it.realQuestions != null }
            // If no year remains, the method returns without touching the current list.
            if (!yearRealExamList.isNullOrEmpty()) {
                val allList = ArrayList<Any>()
                yearRealExamList.forEach {
                    if (!it.realQuestions.isNullOrEmpty()) {
                        allList.add(it)
                        allList.addAll(it.realQuestions!!)
                    }
                }
                // The marker is appended even when every year was skipped, which leaves ["SPACE"]
                // alone.
                allList.add(SPACE_VALUE)
                // innerDataList is replaced here; a null paperData clears both the shown list and
                // innerDataList.
                innerDataList.clear()
                innerDataList.addAll(allList)
                setList(allList)
            }
        } else {
            innerDataList.clear()
            setList(ArrayList())
        }
    }

}
