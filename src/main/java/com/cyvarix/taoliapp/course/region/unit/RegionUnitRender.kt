/*
 * Holds shared dimensions, color palettes, covers and descriptions for rendering the region unit
 * list. Most sizes are dp values converted to pixels once, when the object is first used. Color
 * lists, coverResIds and descriptions each have eight entries, so one unit index selects a
 * matching entry from each. computeItemOffset turns a row position into a pixel offset.
 */
package com.cyvarix.taoliapp.course.region.unit

import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import app.common.BuildTypeManager

/**
 * 区域单元列表渲染常用数据
 */
object RegionUnitRender {
    val initialOffset: Int = 0
    /**
     * Gives 201 in debug runtime builds and 200 otherwise.
     */
    val animDelay: Long = if (BuildTypeManager.isRuntimeDebug) 201L else 200L
    /**
     * Content spans the value from ScreenUtils.getScreenWidth() minus 16dp of margin on each side.
     */
    val contentWidth: Int =  ScreenUtils.getScreenWidth() - dpToPx(32)
    val itemWidth: Int = dpToPx(140)
    val bannerHeight: Int = dpToPx(328)
    val spacingSmall: Int = dpToPx(12)
    val spacingMedium: Int = dpToPx(24)
    val coverHeight: Int = dpToPx(172)
    /**
     * Removes 24dp from each side of the content width. On a 360dp-wide screen, content is 328dp
     * and inner is 280dp, in pixels.
     */
    val innerWidth: Int = contentWidth - spacingMedium * 2

    /**
     * Unlike the other sizes, these radii are raw floats and are not converted through dpToPx.
     */
    val cornerRadiusSmall: Float = 16f
    val cornerRadiusLarge: Float = 112f

    val leftOffset: Int = dpToPx(34)
    /**
     * Negative offsets use the receiver form of dpToPx, so -26 becomes a negative pixel value that
     * pulls the view up.
     */
    val topOffset: Int = (-26).dpToPx()
    val paddingHorizontal: Int = dpToPx(16)
    val badgeOffset: Int = (-7).dpToPx()
    val spacingTiny: Int = dpToPx(8)
    val itemStride: Int = dpToPx(112)
    val spacingMini: Int = dpToPx(12)

    /**
     * Entries 4–7 repeat the colors at 0–3, except indices 4 and 5 in this list, which are
     * different shades.
     */
    val accentColors: List<Int> = listOf(
        "#2A78EB".toColorInt(),
        "#F5C536".toColorInt(),
        "#976ADE".toColorInt(),
        "#F86881".toColorInt(),
        "#4F92F5".toColorInt(),
        "#F5CB49".toColorInt(),
        "#976ADE".toColorInt(),
        "#F86881".toColorInt(),
    )

    val backgroundColors: List<Int> = listOf(
        "#CFE5FB".toColorInt(),
        "#FAF1CD".toColorInt(),
        "#E9D5FD".toColorInt(),
        "#FCD2D7".toColorInt(),
        "#CFE5FB".toColorInt(),
        "#FAF1CD".toColorInt(),
        "#E9D5FD".toColorInt(),
        "#FCD2D7".toColorInt(),
    )

    val borderColors: List<Int> = listOf(
        "#B8D6F4".toColorInt(),
        "#F1E2A4".toColorInt(),
        "#D8BEF4".toColorInt(),
        "#F6C1C7".toColorInt(),
        "#B8D6F4".toColorInt(),
        "#F1E2A4".toColorInt(),
        "#D8BEF4".toColorInt(),
        "#F6C1C7".toColorInt(),
    )

    /**
     * These use the eight-digit #AARRGGBB form, so each card color has a shared alpha byte and is
     * drawn partly translucent.
     */
    val cardColors: List<Int> = listOf(
        "#D93883F3".toColorInt(),
        "#D9F4C431".toColorInt(),
        "#D98957D8".toColorInt(),
        "#D9F75572".toColorInt(),
        "#D93883F3".toColorInt(),
        "#D9F4C431".toColorInt(),
        "#D98957D8".toColorInt(),
        "#D9F75572".toColorInt(),
    )

    val pageBackground: Int = "#F6F7F9".toColorInt()

    /**
     * Indices must stay within 0..7 to match the eight color entries and the eight descriptions.
     */
    val coverResIds: List<Int> = listOf(
        R.drawable.oral_unit_item_img_cover_unit_1,
        R.drawable.oral_unit_item_img_cover_unit_2,
        R.drawable.oral_unit_item_img_cover_unit_3,
        R.drawable.oral_unit_item_img_cover_unit_4,
        R.drawable.oral_unit_item_img_cover_unit_5,
        R.drawable.oral_unit_item_img_cover_unit_6,
        R.drawable.oral_unit_item_img_cover_unit_7,
        R.drawable.oral_unit_item_img_cover_unit_8,
    )

    val descriptions: List<String> = listOf(
        "Learn to make talk in greeting, invitation, feelings sharing and etc.",
        "Learn to order food, pay the bill in a variety of dinning settings.",
        "Learn to make talk in work-out, pets, watching films, hair care, Karaoke.",
        "Learn expressions for online & offline purchases, shipments, and customer service.",
        "Learn to make talk in career plan, resume preparation, job interview.",
        "Learn to make talk in asking for directions, booking tickets, taking vehicle.",
        "Learn expression for check-in, requiring for amenities and room service.",
        "Learn to make talk in going through customs, getting a bank card & a SIM card, seeing a doctor.",
    )

    val iconTints: List<Int> = listOf(
        "#5C9FF0".toColorInt(),
        "#FEDC64".toColorInt(),
        "#D57EF3".toColorInt(),
        "#FD748D".toColorInt(),
        "#5C9FF0".toColorInt(),
        "#FEDC64".toColorInt(),
        "#D57EF3".toColorInt(),
        "#FD748D".toColorInt(),
    )

    val gradientColors: List<Int> = listOf(
        "#F5FAFF".toColorInt(),
        "#FFFBF5".toColorInt(),
        "#FBF5FF".toColorInt(),
        "#FFF4F2".toColorInt(),
        "#F5FAFF".toColorInt(),
        "#FFFBF5".toColorInt(),
        "#FBF5FF".toColorInt(),
        "#FFF4F2".toColorInt(),
    )

    /**
     * Offset is position × 112dp, plus 52dp (24dp + 28dp) when the guide row is shown. For
     * example, position 3 with the guide gives 336dp + 52dp = 388dp in pixels, and position 0
     * without it gives 0.
     */
    fun computeItemOffset(position: Int, isGuideVisible: Boolean = true): Int {
        var offset = position * dpToPx(112)
        if (isGuideVisible) {
            offset += dpToPx(24) + dpToPx(28)
        }
        return offset
    }
}
