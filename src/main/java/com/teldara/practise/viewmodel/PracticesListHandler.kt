/*
 * Publishes the practice list; a missing statefulAction or any stateful value but 2 switches to
 * the default state.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.PractiseBean
import ui.model.StateFactory
import java.util.ArrayList

private fun BasePracticeViewModel.handlePracticesList(list: ArrayList<PractiseBean>) {
    mPracticesListLiveData.value = list
    if (statefulAction.value?.stateful != 2) {
        changeStateful(StateFactory.default())
    }
}
