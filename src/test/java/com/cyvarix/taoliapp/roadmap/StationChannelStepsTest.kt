/*
 * Drives StationChannelViewModel with no screen: channel() parses the given episode objects and
 * loads them, and step() sends a StepChanged and reads back the step the state settles on, so each
 * check compares that step (or the merge type or word index) with the chain described below.
 */
package com.cyvarix.taoliapp.roadmap

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channel's step chain: a word's steps are video (2), one merge step (6) per merge type, follow-reading (8),
 * writing (9) and explain (4), each skipped when the word lacks it; "next word" (5) skips words already studied.
 */
@RunWith(RobolectricTestRunner::class)
class StationChannelStepsTest {

    /**
     * The objects are joined into one JSON array so Gson reads them as a list; index picks the
     * word the channel starts on.
     */
    private fun channel(vararg episodes: String, index: Int = 0): StationChannelViewModel {
        val list: List<RxChannelEpisodeEntity> = GsonUtils.fromJson(
            episodes.joinToString(",", "[", "]"), object : TypeToken<List<RxChannelEpisodeEntity>>() {}.type
        )
        return StationChannelViewModel().apply { process(ChannelEvent.LoadEpisodes(2, 41, index, list, 0, false)) }
    }

    /**
     * Returns the state's step right after the event, so a step the word lacks shows up as the
     * next one it has.
     */
    private fun StationChannelViewModel.step(step: Int): Int {
        process(ChannelEvent.StepChanged(step))
        return state.stepSecond
    }

    @Test
    fun eachWordRunsOnlyTheStepsItHas() {
        assertEquals(2, channel("""{"introduce":"v1"}""").step(2))
        // Two merge types: asking for 2 lands on merge with mergeType 1, asking for 3 moves to the
        // second merge with mergeType 0, and asking for 3 again, the merges used up, lands on
        // follow-reading (8).
        channel("""{"introduce":"","types":["0","2"],"followSwitch":1}""").apply {
            assertEquals(6, step(2))
            assertEquals(1, state.mergeType)
            assertEquals(6, step(3))
            assertEquals(0, state.mergeType)
            assertEquals(8, step(3))
        }
        assertEquals(9, channel("""{"introduce":"","writeSwitch":1}""").step(2))
        assertEquals(4, channel("""{"introduce":""}""").step(2))
        channel("""{"introduce":"","types":["1"],"writeSwitch":1}""").apply {
            step(2)
            process(ChannelEvent.Complete)
            assertEquals(4, state.stepSecond)
        }
    }

    @Test
    fun theNextWordSkipsStudiedOnes() {
        // Word 2 is marked studied through wordVo.study, so step 5 from the first word lands on
        // the third (index 2).
        val vm = channel("""{"id":1}""", """{"id":2,"wordVo":{"study":1}}""", """{"id":3}""")
        vm.step(5)
        assertEquals(2, vm.state.index)
        assertEquals(1, vm.state.stepSecond)
    }
}
