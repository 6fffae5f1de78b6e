/*
 * Records a cancel-favorite response in its LiveData, then posts a PracticeFavoriteEvent with the
 * question id, false and the map on the default EventBus.
 */
package com.teldara.practise.viewmodel

import android.util.ArrayMap
import com.teldara.practise.event.PracticeFavoriteEvent
import org.greenrobot.eventbus.EventBus

private fun BasePracticeViewModel.handleCancelQuestionFavorite(
    response: Any,
    questionId: String,
    map: ArrayMap<String, Any?>
) {
    cancelQuestionFavoriteLiveData.value = response
    EventBus.getDefault().post(
        PracticeFavoriteEvent(
            questionId,
            false,
            map
        )
    )
}
