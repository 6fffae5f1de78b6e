/*
 * Builder extensions that take start/end corner radii and map them to physical left/right corners,
 * swapping sides when I18nExporter.isNotArabic() is false.
 */
package app.course2

import app.device.I18nExporter
import com.noober.background.drawable.DrawableCreator

internal fun DrawableCreator.Builder.setRtlCornerRadii(
    topStart: Float,
    topEnd: Float,
    bottomEnd: Float,
    bottomStart: Float,
): DrawableCreator.Builder {
    val isNotArabic = I18nExporter.isNotArabic()

    // The library takes bottom-left, bottom-right, top-left, top-right, as the helper below does.
    setCornersRadius(
        if (isNotArabic) bottomStart else bottomEnd,
        if (isNotArabic) bottomEnd else bottomStart,
        if (isNotArabic) topStart else topEnd,
        if (isNotArabic) topEnd else topStart,
    )

    return this
}

internal fun DrawableCreator.Builder.setRtlCornerRadius(
    cornerRadius: Float
): DrawableCreator.Builder {
    // Rounds only the start side: bottom-left and top-left get cornerRadius in non-Arabic layouts,
    // bottom-right and top-right otherwise; the other two corners get 0.
    val isNotArabic = I18nExporter.isNotArabic()

    setCornersRadius(
        if (isNotArabic) cornerRadius else 0f,
        if (isNotArabic) 0f else cornerRadius,
        if (isNotArabic) cornerRadius else 0f,
        if (isNotArabic) 0f else cornerRadius,
    )

    return this
}
