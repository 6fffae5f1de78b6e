package com.cyvarix.taoliapp.roadmap.main

import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.home.HomeConfig

object RoadmapLayoutConfig {
    var gradeIndex: Int = -1
    var gradeTitle: String = ""
    var gradeSubtitle: String = ""
    var guideVisible: Boolean = false
    var entryExpanded: Boolean = false

    // 基础 dp 转换
    val guideItemWidth = DimenUtils.resToPx(R.dimen.roadmap_entry_guide_item_width)
    /**
     * Screen width from ScreenUtils.getScreenWidth() minus 8dp of padding, split across
     * COLUMN_COUNT columns; e.g. 1080px with 8dp = 24px gives (1080 - 24) / 4 = 264px.
     */
    val entryItemWidth = (ScreenUtils.getScreenWidth() - dpToPx(8)) / COLUMN_COUNT

    val guideIconSize = DimenUtils.resToPx(R.dimen.roadmap_entry_guide_icon_size)
    val normalIconSize = DimenUtils.resToPx(R.dimen.roadmap_entry_normal_icon_size)

    fun getIconSize(isNormal: Boolean) = if (isNormal) normalIconSize else guideIconSize

    /**
     * These heights are getters, so each read goes back to the dimension resource instead of
     * caching a value.
     */
    val normalHeight get() = DimenUtils.resToPx(R.dimen.roadmap_entry_normal_height)
    val guideHeight get() = DimenUtils.resToPx(R.dimen.roadmap_entry_guide_height)
    val gradeHeight get() = DimenUtils.resToPx(R.dimen.roadmap_grade_height)

    // 差值
    val guideHeightDiff get() = guideHeight - normalHeight
    /**
     * Positive when a guide item is wider than a normal column; used as the width delta between
     * the two states.
     */
    val itemWidthDiff get() = guideItemWidth - entryItemWidth
    val iconSizeDiff get() = guideIconSize - normalIconSize

    /**
     * Chosen on every read, so it follows HomeConfig.isFirstRunEnabled() (the guide not yet shown) if that changes at runtime.
     */
    val currentEntryHeight get() = if (HomeConfig.isFirstRunEnabled()) guideHeight else normalHeight

    // 内边距 margin
    val topInset = UxResources.margin16.toInt()
    val bottomInset = UxResources.marginSmall8.toInt()
    /**
     * Difference between the 16 and 8 margins, the inset change between the two states.
     */
    val insetDiff get() = topInset - bottomInset


    /**
     * Same value as MEDIUM_DURATION_MS but kept as its own constant so the entry animation can
     * change alone.
     */
    const val ENTRY_DURATION_MS = 400L
    const val SHORT_DURATION_MS = 200L
    const val MEDIUM_DURATION_MS = 400L
    const val LONG_DURATION_MS = 600L

    const val COLUMN_COUNT = 4
}
