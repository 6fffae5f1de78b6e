/*
 * Stores the favorite response in its LiveData, then posts a PracticeFavoriteEvent carrying the
 * question id, true and the map on the default EventBus.
 */
package com.teldara.practise.viewmodel

import android.util.ArrayMap
import com.teldara.practise.event.PracticeFavoriteEvent
import org.greenrobot.eventbus.EventBus

private fun BasePracticeViewModel.handleQuestionFavorite(
    response: Any,
    questionId: String,
    map: ArrayMap<String, Any?>
) {
    questionFavoriteLiveData.value = response
    EventBus.getDefault().post(
        PracticeFavoriteEvent(
            questionId,
            true,
            map
        )
    )
}
