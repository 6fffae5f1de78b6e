package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceCourseV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceEntryV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceFoundationColumnV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceHskColumnV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceOralColumnV430Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the entrance tab lays its sections out by: the backend's content becomes rows in a fixed order,
 * each with the view type of the provider that draws it (EntranceAdapter).
 */
class EntranceSectionsTest {

    private fun entry(name: String, link: String = "") = EntranceEntryV430Entity(name = name, _linkUrl = link)

    @Test
    fun sectionsComeInOrderWithTheirLayouts() {
        val main = EntranceMainV430Entity(
            entries = listOf(BannerEntity(name = "Mock exam", routeUri = "/app/exam/intro"), BannerEntity(name = "Rank")),
            hskColumn = EntranceHskColumnV430Entity(
                "HSK courses",
                listOf(EntranceCourseV430Entity(title = "HSK 1", type = 3), EntranceCourseV430Entity(title = "HSK 2", type = 7)),
                entries = listOf(entry("Real exam", "/app/exam/intro"), entry("Words")),
            ),
            oralColumn = EntranceOralColumnV430Entity("Speaking", listOf(EntranceCourseV430Entity(title = "AI Oral", type = 1))),
            foundationColumn = EntranceFoundationColumnV430Entity("Learn from zero", listOf(entry("Pinyin"), entry("Strokes"))),
        )

        val items = EntranceMapperV430.buildItems(listOf(BannerEntity(id = "b1")), main)

        // banners, top entries, HSK column, its entries (even count: two a row), oral column, foundation (two: fixed)
        assertEquals(listOf(1001, 1005, 1010, 1007, 343, 1004), items.map { it.viewType })
        assertEquals(listOf("Mock exam", "Rank"), items[1].entries.map { it.name })
        assertEquals("/app/exam/intro", items[1].entries[0].routeUriStr)
        // course types: 3 the system course group, 1 the oral course, anything else the HSK course
        assertEquals(listOf(99998, 163), items[2].rcmdColumn!!.courseList.map { it.type })
        assertEquals(159, items[4].rcmdColumn!!.courseList.single().type)
        // an entry without a link leads home
        assertEquals(listOf("/app/exam/intro", "/app/home?content=/app/main"), items[3].entries.map { it.routeUriStr })
        assertEquals(listOf("Pinyin", "Strokes"), items[5].foundationColumn!!.courseList.map { it.title })
    }

    @Test
    fun missingSectionsAreLeftOutAndCountsPickTheLayout() {
        assertTrue(EntranceMapperV430.buildItems(emptyList(), EntranceMainV430Entity()).isEmpty())

        val main = EntranceMainV430Entity(
            entries = emptyList(),
            hskColumn = EntranceHskColumnV430Entity("HSK", emptyList(), entries = listOf(entry("a"), entry("b"), entry("c"))),
            foundationColumn = EntranceFoundationColumnV430Entity("Zero", listOf(entry("a"), entry("b"), entry("c"))),
        )
        // no banners and no top entries; odd entries three a row; more than two foundation courses in a column
        assertEquals(listOf(1010, 1009, 1003), EntranceMapperV430.buildItems(emptyList(), main).map { it.viewType })
    }
}
