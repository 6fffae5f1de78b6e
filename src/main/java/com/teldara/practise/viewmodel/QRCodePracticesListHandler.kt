/*
 * Wraps the list in a successful ResponseResultsBean for the flow, then picks a page state.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.ResponseResultsBean
import ui.model.StateFactory
import java.util.ArrayList

private fun BasePracticeViewModel.handleQRCodePracticesList(it: ArrayList<HskCourseQuestionBean>) {
    mGetHskCourseQuestionListFlow.value = ResponseResultsBean(true, data = it)
    // An empty list always shows the empty state, even when stateful is 2.
    if (it.isEmpty()) {
        changeStateful(StateFactory.empty())
    } else {
        if (statefulAction.value?.stateful != 2) {
            changeStateful(StateFactory.default())
        }
    }
}
