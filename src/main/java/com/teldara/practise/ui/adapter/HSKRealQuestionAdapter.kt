/*
 * Flattens year exams into one list for a multi-type adapter: each exam that has questions becomes
 * a header entry followed by its questions, and one trailing marker string ends the list.
 * getItemType picks a view type from each entry's class, and the four registered providers draw
 * the entries. innerDataList keeps a copy of whatever updateList last passed to setList.
 */
package com.teldara.practise.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionNormalProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionSpaceProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionTitleProvider
import com.teldara.practise.ui.adapter.provider.HSKRealQuestionVolumeProvider

class HSKRealQuestionAdapter : BaseProviderMultiAdapter<Any>() {

    companion object {
        const val SPACE_VALUE = "SPACE"

        const val NORMAL = 1001
        const val TITLE = 1002
        const val VOLUME = 1003
        const val SPACE = 1004
    }

    var onItemClickListener: ((View, Int) -> Unit)? = null

    val innerDataList = arrayListOf<Any>()

    init {
        addItemProvider(HSKRealQuestionNormalProvider())
        addItemProvider(HSKRealQuestionTitleProvider())
        addItemProvider(HSKRealQuestionVolumeProvider())
        addItemProvider(HSKRealQuestionSpaceProvider())
    }

    fun updateList(list: List<YearRealExam>?) {
        // A null or empty input clears both lists and adds no trailing marker, so the adapter ends
        // up with no rows at all.
        if (list.isNullOrEmpty()) {
            innerDataList.clear()
            setList(arrayListOf())
            return
        }

        val newList = arrayListOf<Any>()
        list.forEachIndexed { index, item ->
            val realQuestions = item.realQuestions
            // An exam whose question list is null or empty adds nothing, not even its header; for
            // exam A with two questions and exam B with none, the result is [A, q1, q2, SPACE].
            if (realQuestions.isNullOrEmpty()) return@forEachIndexed
            realQuestions.let {
                newList.add(item)
                newList.addAll(it)
            }
        }
        newList.add(SPACE_VALUE)

        innerDataList.clear()
        innerDataList.addAll(newList)
        setList(newList)
    }

    private val innerItemClickListener: (View, Int) -> Unit = { view: View, position: Int ->
        onItemClickListener?.invoke(view, position)
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // The type is chosen by class, not by value, so any String maps to SPACE, not only
        // SPACE_VALUE.
        return when (data[position]) {
            is YearRealExam -> TITLE
            is RealQuestion -> VOLUME
            is String -> SPACE
            else -> NORMAL
        }
    }
}
