/*
 * Drives PracticeBridgeViewModel by passing PracticeEvent values to process and checks the values
 * then held by viewState and viewEffect. Each test builds its own view model, so no state carries
 * between tests. Reads use !! because every test processes an event before it reads.
 */
package com.cyvarix.taoliapp.practice.bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The practice bridge's state rules: question position, countdown notify values, error/exit and leaving. */
@RunWith(RobolectricTestRunner::class)
class PracticeBridgeRulesTest {

    @Test
    fun positionShowsIndexAndSizeAndRestartsTheCountdown() {
        val vm = PracticeBridgeViewModel()
        // Position 2 of 5 is expected back as given, with no shift to another numbering.
        vm.process(PracticeEvent.PositionChanged(2, 5))
        val first = vm.viewState.value!!
        assertEquals(2, first.index)
        assertEquals(5, first.size)
        assertTrue(first.countdownNotify > 0)

        // Only the order is checked: the second notify value must be strictly greater, and the
        // size of the step is left open.
        vm.process(PracticeEvent.PositionChanged(3, 5))
        val second = vm.viewState.value!!
        assertTrue("each question gives a new notify value", second.countdownNotify > first.countdownNotify)
    }

    @Test
    fun stoppingTheCountdownGivesANegativeNotifyValue() {
        val vm = PracticeBridgeViewModel()
        // The sign of countdownNotify carries the state: positive after a start event, negative
        // after a stop event. The magnitudes are not checked.
        vm.process(PracticeEvent.CountdownUpdated.startEvent())
        assertTrue(vm.viewState.value!!.countdownNotify > 0)
        vm.process(PracticeEvent.CountdownUpdated.stopEvent())
        assertTrue(vm.viewState.value!!.countdownNotify < 0)
    }

    @Test
    fun refreshClearsTheErrorPageAndTheExitDialog() {
        val vm = PracticeBridgeViewModel()
        vm.process(PracticeEvent.ShowError)
        vm.process(PracticeEvent.ShowDialog)
        assertTrue(vm.viewState.value!!.isShowErrorPage)
        assertTrue(vm.viewState.value!!.isShowExitTipsDialog)
        // One Refresh must reset both flags together.
        vm.process(PracticeEvent.Refresh)
        assertFalse(vm.viewState.value!!.isShowErrorPage)
        assertFalse(vm.viewState.value!!.isShowExitTipsDialog)
    }

    @Test
    fun exitPageNavigatesBackOnce() {
        val vm = PracticeBridgeViewModel()
        // ProgressUpdated(4, true) is expected to be kept as the pair 4 to true in evaluateTuple
        // before the exit is asked for.
        vm.process(PracticeEvent.ProgressUpdated(4, true))
        assertEquals(4 to true, vm.viewState.value!!.evaluateTuple)
        vm.process(PracticeEvent.ExitPage)
        assertEquals(PracticeEffect.NavigateBack, vm.viewEffect.value)
    }
}
