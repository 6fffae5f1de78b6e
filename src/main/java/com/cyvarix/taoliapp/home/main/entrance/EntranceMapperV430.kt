/*
 * Turns the entrance page's domain entities into an ordered list of EntranceItem rows, each tagged
 * with a numeric view type that picks its layout. buildItems drives the flow, appending rows in a
 * fixed order and skipping absent or empty parts. Every other method maps one kind of entity and
 * derives its view type from a list size or a course type. The object holds no state.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceCourseV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceEntryV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceFoundationColumnV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceHskColumnV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceOralColumnV430Entity
import com.cyvarix.taoliapp.fx.common.util.StringParser

object EntranceMapperV430 {
    fun buildItems(
        banners: List<BannerEntity>,
        columnMain: EntranceMainV430Entity
    ): List<EntranceItem> {
        // Result order follows the appends below: banners, entries, the HSK column with its
        // entries, the oral column, then the foundation column.
        val result = mutableListOf<EntranceItem>()

        if (banners.isNotEmpty()) {
            result += bannerColumn(banners)
        }

        // Top-level entries add a row only when non-null and non-empty, going through mapBanners
        // into a 1005 row.
        columnMain.entries?.takeIf { it.isNotEmpty() }?.also {
            result += mapBanners(it)
        }

        columnMain.hskColumn?.also {
            result += mapHskColumn(it)
            // HSK entries come directly after the HSK column row, and unlike the top-level entries
            // an empty list still adds a row.
            it.entries?.also { list ->
                result += mapEntries(list)
            }
        }

        columnMain.oralColumn?.also {
            result += mapOralColumn(it)
        }

        columnMain.foundationColumn?.also {
            result += mapFoundationColumn(it)
        }

        return result
    }

    fun mapEntries(list: List<EntranceEntryV430Entity>, isOdd: Boolean = true): EntranceItem {
        // With isOdd true, the type depends only on StringParser.isOdd of the count. Otherwise up
        // to two entries give 1006 and more give 1008, so three entries give 1008.
        val viewType = if (isOdd) {
            if (StringParser.isOdd(list.size)) 1009 else 1007
        } else {
            if (list.size <= 2) 1006 else 1008
        }

        val entries = list.map { EntranceEntryItem(it.name, it.iconUrl, it.routeUriStr) }
        return EntranceItem(viewType = viewType, entries = entries)
    }

    fun mapBanner(entity: BannerEntity): EntranceEntryItem {
        // The banner's imgUrlCompat2 becomes the entry's icon URL.
        return EntranceEntryItem(entity.name, entity.imgUrlCompat2, entity.routeUriStr)
    }

    fun mapBanners(list: List<BannerEntity>): EntranceItem {
        val entryList = list.map { mapBanner(it) }
        return EntranceItem(viewType = 1005, entries = entryList)
    }

    fun mapFoundationColumn(column: EntranceFoundationColumnV430Entity): EntranceItem {
        // Three courses give 1003, while two or fewer give 1004.
        val viewType = if (column.courses.size > 2) 1003 else 1004
        val foundationColumn = EntranceFoundationColumnItem(
            column.name,
            column.courses.map {
                mapEntry(it)
            }
        )
        return EntranceItem(viewType = viewType, foundationColumn = foundationColumn)
    }

    fun mapEntry(entity: EntranceEntryV430Entity): EntranceFoundationCourseItem {
        return EntranceFoundationCourseItem(
            iconUrl = entity.iconUrl,
            name = entity.name,
            desc = entity.desc,
            routeUriStr = entity.routeUriStr
        )
    }

    fun mapOralColumn(entity: EntranceOralColumnV430Entity): EntranceItem {
        val column = EntranceRcmdColumnItem(
            entity.name,
            entity.courses.map {
                mapCourse(it)
            }
        )
        // The oral and HSK columns share EntranceRcmdColumnItem and mapCourse, and only their view
        // types, 343 and 1010, differ.
        return EntranceItem(viewType = 343, rcmdColumn = column)
    }

    fun mapHskColumn(entity: EntranceHskColumnV430Entity): EntranceItem {
        val column = EntranceRcmdColumnItem(
            entity.name,
            entity.courses.map {
                mapCourse(it)
            }
        )
        return EntranceItem(viewType = 1010, rcmdColumn = column)
    }

    fun mapCourse(entity: EntranceCourseV430Entity): EntranceRcmdCourseItem {
        // The course type code is replaced by a view type stored in the item's type field, so 2
        // gives 334, and any code outside 1 to 3 falls back to 163.
        val viewType = when (entity.type) {
            1 -> 159
            2 -> 334
            3 -> 99998
            else -> 163
        }

        // lesson is not set, so it stays null and the column's lessons list holds only nulls for
        // these courses.
        val course = EntranceRcmdCourseItem(
            type = viewType,
            name = entity.title,
            intro = entity.intro,
            coverUrl = entity.coverUrl,
            startGradeName = entity.startGradeName,
            endGradeName = entity.endGradeName,
            currStudyGradeName = entity.currStudyGradeName,
            currStudyGradeCode = entity.currStudyGradeCode,
            currStudyUnitNum = entity.currStudyUnitNum,
            currStudyLessonNum = entity.currStudyLessonNum,
            currStudyLessonName = entity.currStudyLessonName,
            hasStudyLesson = entity.hasStudyLesson,
            studiedLessonCount = entity.studiedLessonCount,
            totalLessonCount = entity.totalLessonCount,
            courseId = entity.courseId
        )
        return course
    }
}
