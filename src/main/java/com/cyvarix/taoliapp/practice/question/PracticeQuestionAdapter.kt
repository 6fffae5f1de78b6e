/*
 * Multi-type question list adapter. Each wrapper's itemType chooses the registered provider with
 * the matching itemViewType.
 */
package com.cyvarix.taoliapp.practice.question

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R

class PracticeQuestionAdapter : BaseProviderMultiAdapter<PracticeQuestionWrapper>() {
    init {
        addItemProvider(TextQuestionProvider())
        addItemProvider(ImageQuestionProvider())
        addItemProvider(ImageQuestionProvider())
        addItemProvider(AudioQuestionProvider())
        addItemProvider(OrderQuestionProvider())

        // Taps on audioQuestion go to the adapter's child-click listener.
        addChildClickViewIds(R.id.audioQuestion)
    }

    /**
     * The type comes from the data itself, so PRACTICE_QUESTION_ORDER (4) routes to
     * OrderQuestionProvider.
     */
    override fun getItemType(data: List<PracticeQuestionWrapper>, position: Int): Int {
        return data[position].itemType
    }
}
