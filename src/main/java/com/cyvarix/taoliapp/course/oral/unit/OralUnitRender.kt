package com.cyvarix.taoliapp.course.oral.unit

import android.graphics.Color
import app.common.BuildTypeManager
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx

object OralUnitRender {
    val startIndex = 0

    /**
     * Debug runtime builds use 201 ms rather than 200 ms, so the two build types can be told apart
     * while animations stay about the same length.
     */
    val animDuration: Long = if (BuildTypeManager.isRuntimeDebug) 201L else 200L
    /**
     * Card width is the value from ScreenUtils.getScreenWidth() minus 16 dp of margin on each side.
     */
    val contentWidth = ScreenUtils.getScreenWidth() - dpToPx(32)
    val coverHeight = dpToPx(140)
    val cardHeight = dpToPx(328)
    val smallPadding = dpToPx(12)
    val padding = dpToPx(24)
    val itemHeight = dpToPx(172)
    /**
     * Width inside the card after 24 dp padding on both sides; for example, a 360 dp width gives
     * 328 dp of content and 280 dp inside.
     */
    val innerWidth = contentWidth - padding * 2
    val cornerRadius = 16f
    /**
     * Same 112 as itemSize and the step in getItemOffset, but as a raw float with no dp
     * conversion.
     */
    val itemStep = 112f

    val titleMarginTop = dpToPx(34)
    val offsetY = dpToPx(-26)
    val margin = dpToPx(16)
    val offsetX = dpToPx(-7)
    val spacing = dpToPx(8)
    val itemSize = dpToPx(112)
    val gap = dpToPx(12)

    /**
     * The per-unit lists below hold eight entries each in unit order, and one index must be valid
     * in all of them; a ninth unit needs an entry added to every list.
     */
    val descriptions = listOf(
        "Learn to make talk in greeting, invitation, feelings sharing and etc.",
        "Learn to order food, pay the bill in a variety of dinning settings.",
        "Learn to make talk in work-out, pets, watching films, hair care, Karaoke.",
        "Learn expressions for online & offline purchases, shipments, and customer service.",
        "Learn to make talk in career plan, resume preparation, job interview.",
        "Learn to make talk in asking for directions, booking tickets, taking vehicle.",
        "Learn expression for check-in, requiring for amenities and room service.",
        "Learn to make talk in going through customs, getting a bank card & a SIM card, seeing a doctor."
    )

    val coverImages = listOf(
        R.drawable.oral_unit_item_img_cover_unit_1,
        R.drawable.oral_unit_item_img_cover_unit_2,
        R.drawable.oral_unit_item_img_cover_unit_3,
        R.drawable.oral_unit_item_img_cover_unit_4,
        R.drawable.oral_unit_item_img_cover_unit_5,
        R.drawable.oral_unit_item_img_cover_unit_6,
        R.drawable.oral_unit_item_img_cover_unit_7,
        R.drawable.oral_unit_item_img_cover_unit_8
    )

    /**
     * These colours repeat every four units; the leading D9 alpha makes them about 85% opaque.
     */
    val accentColors = listOf(
        Color.parseColor("#D93883F3"), // Unit 1 - Blue
        Color.parseColor("#D9F4C431"), // Unit 2 - Yellow
        Color.parseColor("#D98957D8"), // Unit 3 - Purple
        Color.parseColor("#D9F75572"), // Unit 4 - Red
        Color.parseColor("#D93883F3"), // Unit 5 - Blue (repeating pattern)
        Color.parseColor("#D9F4C431"), // Unit 6 - Yellow
        Color.parseColor("#D98957D8"), // Unit 7 - Purple
        Color.parseColor("#D9F75572")  // Unit 8 - Red
    )

    val lightColors = listOf(
        Color.parseColor("#CFE5FB"), // Unit 1 - Blue
        Color.parseColor("#FAF1CD"), // Unit 2 - Yellow
        Color.parseColor("#E9D5FD"), // Unit 3 - Purple
        Color.parseColor("#FCD2D7"), // Unit 4 - Red
        Color.parseColor("#CFE5FB"), // Unit 5 - Blue
        Color.parseColor("#FAF1CD"), // Unit 6 - Yellow
        Color.parseColor("#E9D5FD"), // Unit 7 - Purple
        Color.parseColor("#FCD2D7")  // Unit 8 - Red
    )

    /**
     * Units 5 and 6 use slightly different shades from units 1 and 2, so this list does not simply
     * repeat every four.
     */
    val titleColors = listOf(
        Color.parseColor("#2A78EB"), // Unit 1 - Blue
        Color.parseColor("#F5C536"), // Unit 2 - Yellow
        Color.parseColor("#976ADE"), // Unit 3 - Purple
        Color.parseColor("#F86881"), // Unit 4 - Red
        Color.parseColor("#4F92F5"), // Unit 5 - Blue
        Color.parseColor("#F5CB49"), // Unit 6 - Yellow
        Color.parseColor("#976ADE"), // Unit 7 - Purple
        Color.parseColor("#F86881")  // Unit 8 - Red
    )

    val borderColors = listOf(
        Color.parseColor("#B8D6F4"), // Unit 1 - Blue border
        Color.parseColor("#F1E2A4"), // Unit 2 - Yellow border
        Color.parseColor("#D8BEF4"), // Unit 3 - Purple border
        Color.parseColor("#F6C1C7"), // Unit 4 - Red border
        Color.parseColor("#B8D6F4"), // Unit 5 - Blue border
        Color.parseColor("#F1E2A4"), // Unit 6 - Yellow border
        Color.parseColor("#D8BEF4"), // Unit 7 - Purple border
        Color.parseColor("#F6C1C7")  // Unit 8 - Red border
    )

    // Background color
    val backgroundColor = Color.parseColor("#F6F7F9")

    val iconColors = listOf(
        Color.parseColor("#5C9FF0"), // Unit 1 - Blue icon
        Color.parseColor("#FEDC64"), // Unit 2 - Yellow icon
        Color.parseColor("#D57EF3"), // Unit 3 - Purple icon
        Color.parseColor("#FD748D"), // Unit 4 - Red icon
        Color.parseColor("#5C9FF0"), // Unit 5 - Blue icon
        Color.parseColor("#FEDC64"), // Unit 6 - Yellow icon
        Color.parseColor("#D57EF3"), // Unit 7 - Purple icon
        Color.parseColor("#FD748D")  // Unit 8 - Red icon
    )

    // Color for Card
    val cardColors = listOf(
        Color.parseColor("#F5FAFF"), // Unit 1 - Blue
        Color.parseColor("#FFFBF5"), // Unit 2 - Yellow
        Color.parseColor("#FBF5FF"), // Unit 3 - Purple
        Color.parseColor("#FFF4F2"),  // Unit 4 - Red
        Color.parseColor("#F5FAFF"), // Unit 5 - Blue
        Color.parseColor("#FFFBF5"), // Unit 6 - Yellow
        Color.parseColor("#FBF5FF"), // Unit 7 - Purple
        Color.parseColor("#FFF4F2")  // Unit 8 - Red
    )

    // Vertical offset of the item at index, optionally including the header height
    fun getItemOffset(index: Int, includeHeader: Boolean = true): Int {
        // The header is 24 dp plus 28 dp, converted one at a time, and each item adds 112 dp. For
        // example, index 2 gives 52 + 224 = 276 dp with the header, or 224 dp without it.
        return (if (includeHeader) dpToPx(24) + dpToPx(28) else 0) + index * dpToPx(112)
    }
}
