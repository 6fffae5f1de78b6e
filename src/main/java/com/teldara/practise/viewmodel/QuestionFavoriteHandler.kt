package com.teldara.practise.viewmodel

import android.util.ArrayMap
import com.teldara.practise.event.PracticeFavoriteEvent
import on.c_2

private fun BasePracticeViewModel.handleQuestionFavorite(
    response: Any,
    questionId: String,
    map: ArrayMap<String, Any?>
) {
    questionFavoriteLiveData.value = response
    // Posts a favorite event with true after publishing the response, mirroring the cancel
    // handler.
    c_2.f().q(
        PracticeFavoriteEvent(
            questionId,
            true,
            map
        )
    )
}
