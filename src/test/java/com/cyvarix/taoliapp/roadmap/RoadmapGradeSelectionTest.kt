package com.cyvarix.taoliapp.roadmap

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeEffect
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeEvent
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Grade selection: the pager opens on the user's grade; a grade up to the highest one reached is chosen at once,
 * a higher one asks first through the tips dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoadmapGradeSelectionTest {

    private val grades = (1..5).map { IxrotorGradeEntity(id = "g$it", _code = it, _name = "HSK $it") }

    @Test
    fun aGradeAboveTheHighestReachedAsksFirst() {
        val vm = RoadmapGradeViewModel()
        // the screen loads with the user's grade 2 and the highest grade reached, 3
        vm.process(RoadmapGradeEvent.Load(2, 3, grades))
        assertEquals(1, (vm.effect as RoadmapGradeEffect.ScrollToPage).index)

        vm.process(RoadmapGradeEvent.PageSelected(2))
        vm.process(RoadmapGradeEvent.ActionClick)
        assertEquals("g3", (vm.effect as RoadmapGradeEffect.ResultEffect).grade.id)

        vm.process(RoadmapGradeEvent.PageSelected(3))
        vm.process(RoadmapGradeEvent.ActionClick)
        assertTrue(vm.effect is RoadmapGradeEffect.ShowTipsDialog)

        vm.process(RoadmapGradeEvent.GuideConfirmed)
        assertTrue(vm.effect is RoadmapGradeEffect.NavigateRoadmap)
    }

    @Test
    fun anUnknownGradeSelectsNothing() {
        val vm = RoadmapGradeViewModel()
        vm.process(RoadmapGradeEvent.Load(9, 3, grades))
        assertEquals(-1, (vm.effect as RoadmapGradeEffect.ScrollToPage).index)

        vm.process(RoadmapGradeEvent.ActionClick)
        assertTrue(vm.effect is RoadmapGradeEffect.ScrollToPage)
    }
}
