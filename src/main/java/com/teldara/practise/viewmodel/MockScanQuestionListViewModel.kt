/*
 * Builds the grouped question-number list for a mock exam scan screen and prepares answer results
 * in the background. setDataSource formats the entity, stores it in _examModel, and publishes the
 * section list right away through sectionData. If answerResultList is still empty, it then starts
 * a coroutine that builds results on the IO dispatcher from the stored entity's exercises.
 * _examModel is shared between setDataSource and computeAnswerResultList, so it is assigned before
 * the coroutine is launched.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.helper.AnswerResultHelper
import com.teldara.practise.ui.activity.MockExamListSectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2

class MockScanQuestionListViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "MockScanQuestionListViewModel"

        private const val ID_SCAN_MOCK_QUESTION_DETAIL = "ID_SCAN_MOCK_QUESTION_DETAIL"
    }

    // 源数据
    private var _examModel: ExamScanEntity? = null
    /**
     * Holds one flat list of Title, SubTitle and Number items in display order. It is set with
     * value, so setDataSource must be called on the main thread.
     */
    val sectionData = MutableLiveData<List<MockExamListSectionItem>>()

    /**
     * Filled asynchronously and not observable, so it stays empty until the coroutine in
     * setDataSource finishes.
     */
    val answerResultList = ArrayList<AnswerResult>()

    //异步函数，在 IO 调度器（Dispatchers.IO）上生成答题结果列表
    private suspend fun computeAnswerResultList(): List<AnswerResult>? {
        // Stays null when there are no exercises, when no entity is stored, or when the helper
        // throws.
        var result: List<AnswerResult>? = null
        try {
            withContext(Dispatchers.IO) {
                val exerciseList = _examModel?.allExercises
                if (exerciseList.isNullOrEmpty()) {
                    return@withContext
                }
                result = AnswerResultHelper.createAnswerResultList(exerciseList)
            }

        } catch (e: Exception) {
            Logger2.e(TAG + " computeAnswerResultList Exception...", e)
        }
        return result
    }

    /**
     * Groups come in a fixed order: listening, reading, writing. A group with no sections adds
     * nothing. Each section's subIndex restarts at 0 within its group. For example, two listening
     * sections with 3 and 2 triples give 1 Title, 2 SubTitles and 5 Numbers, which is 8 items.
     */
    fun buildSectionItems(info: ExamScanEntity): List<MockExamListSectionItem> {
        val sectionItems = mutableListOf<MockExamListSectionItem>()

        if (info.listensInfo.isNotEmpty()) {
            sectionItems.add(
                MockExamListSectionItem.Title(
                    R.string.practise_question_subject_option_hear.getStringResource()
                )
            )

            info.listensInfo.forEachIndexed { subIndex, section ->
                sectionItems.add(
                    MockExamListSectionItem.SubTitle(
                        subIndex = subIndex,
                        subTitle = section.name
                    )
                )

                // Each Number shows triple.first as its label and keeps triple.third as realIndex,
                // so the displayed number and the stored index can differ.
                section.indexTriples.forEach { triple ->
                    sectionItems.add(
                        MockExamListSectionItem.Number(
                            number = triple.first.toString(),
                            realIndex = triple.third
                        )
                    )
                }
            }
        }

        if (info.readInfo.isNotEmpty()) {
            sectionItems.add(
                MockExamListSectionItem.Title(
                    R.string.practise_question_subject_option_read.getStringResource()
                )
            )

            info.readInfo.forEachIndexed { subIndex, section ->
                sectionItems.add(
                    MockExamListSectionItem.SubTitle(
                        subIndex = subIndex,
                        subTitle = section.name
                    )
                )

                section.indexTriples.forEach { triple ->
                    sectionItems.add(
                        MockExamListSectionItem.Number(
                            number = triple.first.toString(),
                            realIndex = triple.third
                        )
                    )
                }
            }
        }

        if (info.writingsInfo.isNotEmpty()) {
            sectionItems.add(
                MockExamListSectionItem.Title(
                    R.string.practise_question_subject_option_write.getStringResource()
                )
            )

            info.writingsInfo.forEachIndexed { i, value ->
                sectionItems.add(
                    MockExamListSectionItem.SubTitle(
                        subIndex = i,
                        subTitle = value.name
                    )
                )

                value.indexTriples.forEach { triple ->
                    sectionItems.add(
                        MockExamListSectionItem.Number(
                            number = triple.first.toString(),
                            realIndex = triple.third
                        )
                    )
                }
            }
        }

        return sectionItems
    }

    fun setDataSource(examModel: ExamScanEntity) {
        // Runs before buildSectionItems reads the entity's section lists.
        examModel.formatData()
        _examModel = examModel

        sectionData.value = buildSectionItems(examModel)

        Logger2.d("examModel.listens == " + examModel.listens.size)

        // Results are computed only once. A later call with a new entity rebuilds the sections but
        // keeps the earlier answer results.
        if (answerResultList.isEmpty()) {
            viewModelScope.launch {
                computeAnswerResultList()?.let {
                    // A null or empty result leaves the existing list untouched rather than
                    // clearing it.
                    if (it.isNotEmpty()) {
                        answerResultList.clear()
                        answerResultList.addAll(it)
                    }
                }
            }
        }
    }


}
