/*
 * Builds the fixed parts of the home entrance screen: recommended-course cards, and EntranceItem
 * rows told apart by viewType, such as banners (1001), the foundation column (1002), the
 * recommended column (341) and the stroke row (342). Each builder looks up its text from string
 * resources when it is called. The foundation column holds the pinyin and wordbook entries from
 * foundationEntries.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.StringResUtils.getStringResource

/**
 * This card has no progress: both lesson counts are zero and no lesson is attached. The other two
 * cards below follow the same pattern.
 */
@SuppressWarnings("StringFormatInvalid")
fun oralRecommendCourse() = EntranceRcmdCourseItem(
    type = 159,
    name = getFormattedString(R.string.home_main_entrance_course_rcmd_oral_name),
    intro = getFormattedString(R.string.home_main_entrance_course_rcmd_oral_desc),
    studiedLessonCount = 0,
    totalLessonCount = 0,
    lesson = null,
)

@SuppressWarnings("StringFormatInvalid")
fun regionRecommendCourse() = EntranceRcmdCourseItem(
    type = 163,
    name = getFormattedString(R.string.home_main_entrance_course_rcmd_region_name),
    intro = getFormattedString(R.string.home_main_entrance_course_rcmd_region_desc),
    studiedLessonCount = 0,
    totalLessonCount = 0,
    lesson = null,
)

@SuppressWarnings("StringFormatInvalid")
fun roadmapRecommendCourse() = EntranceRcmdCourseItem(
    type = 163,
    name = getFormattedString(R.string.home_main_entrance_course_rcmd_roadmap_name),
    intro = getFormattedString(R.string.home_main_entrance_course_rcmd_roadmap_desc),
    studiedLessonCount = 0,
    totalLessonCount = 0,
    lesson = null,
)

fun rcmdColumnItem(rcmdColumn: EntranceRcmdColumnItem) =
    EntranceItem(viewType = 341, rcmdColumn = rcmdColumn)

/**
 * Because courses comes from foundationEntries, this column always holds both foundation entries.
 */
fun foundationColumn() =
    EntranceItem(
        viewType = 1002,
        foundationColumn = EntranceFoundationColumnItem(
            name = getStringResource(R.string.home_main_entrance_column_foundation),
            courses = foundationEntries()
        ),
    )

fun strokeCourseColumn(strokeCourse: EntranceStrokeCourseItem) =
    EntranceItem(viewType = 342, strokeCourse = strokeCourse)

/**
 * This row uses the same viewType as strokeCourseColumn, but no stroke course is attached.
 */
fun strokeColumn() =
    EntranceItem(
        viewType = 342,
        strokeCourse = null
    )

fun bannerColumn(banners: List<BannerEntity>) =
    EntranceItem(viewType = 1001, banners = banners)

/**
 * Returns pinyin first and then wordbook, and builds both again on every call.
 */
fun foundationEntries(): List<EntranceFoundationCourseItem> {
    return listOf(
        pinyinEntry(),
        wordbookEntry(),
    )
}

/**
 * foundationType 156 marks pinyin and 157 marks wordbook. Each entry pairs a name, a description
 * and a drawable icon.
 */
fun pinyinEntry() = EntranceFoundationCourseItem(
    foundationType = 156,
    name = getStringResource(R.string.home_main_entrance_course_foundation_pinyin_name),
    desc = getStringResource(R.string.home_main_entrance_course_foundation_pinyin_desc),
    iconResId = R.drawable.main_entrance_foundation_ic_pinyin,
)

fun wordbookEntry() = EntranceFoundationCourseItem(
    foundationType = 157,
    name = getStringResource(R.string.home_main_entrance_course_foundation_wordbook_name),
    desc = getStringResource(R.string.home_main_entrance_course_foundation_wordbook_desc),
    iconResId = R.drawable.main_entrance_foundation_ic_wordbook,
)
