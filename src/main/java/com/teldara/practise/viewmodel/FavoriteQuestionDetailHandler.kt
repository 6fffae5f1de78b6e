/*
 * Publishes favorite question details, then resets to the default state unless the current
 * stateful value is 2.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.PractiseBean
import ui.model.StateFactory

private fun BasePracticeViewModel.handleFavoriteQuestionDetail(favoriteQuestionsBean: PractiseBean) {

    favoritePracticesLiveData.value = favoriteQuestionsBean
    if (statefulAction.value?.stateful != 2) {
        changeStateful(StateFactory.default())
    }
}
