package com.cyvarix.taoliapp.evaluate

import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeEvent
import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level test opens on its splash (countdown) and shows the questions once the countdown resets it. */
@RunWith(RobolectricTestRunner::class)
class EvaluatePracticeTest {

    @Test
    fun splashGivesWayToTheQuestions() {
        val vm = EvaluatePracticeViewModel()
        val shown = mutableListOf<Boolean>()
        vm.viewState.observeForever { shown += it.isSplashing }

        vm.process(EvaluatePracticeEvent.ResetEvent)

        assertEquals(listOf(true, false), shown)
    }
}
