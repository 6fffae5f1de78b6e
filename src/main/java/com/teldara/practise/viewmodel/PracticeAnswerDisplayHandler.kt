/*
 * Publishes the answer display bean, then switches to the default state unless statefulAction
 * currently holds stateful 2.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.PracticeAnswerDisplayBean
import ui.model.StateFactory

private fun BasePracticeViewModel.handlePracticeAnswerDisplay(practiceAnswerDisplayBean: PracticeAnswerDisplayBean) {
    mAnswerDisplayLiveData.value = practiceAnswerDisplayBean
    if (statefulAction.value?.stateful != 2) {
        changeStateful(StateFactory.default())
    }
}
