/*
 * Pushes text and icon settings onto a TextView. applyTextForm copies a TextForm's settings,
 * parsing HTML through toSpanned. The drawable helpers place one compound icon on a chosen side.
 * The *Drawable variants set explicit bounds, the *Res variants resolve a resource and then
 * delegate to them, and the id-only variants use intrinsic size. getTextBounds backs both
 * getTextHeight and getTextWidth.
 */
package app.widget.text

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.common.util.TextWidthUtils

/**
 * 应用 [TextForm] 组件渲染 Android [TextView]
 *
 */
fun TextView.applyTextForm(textForm: TextForm) {
    // toString drops any spans already in the text before HTML parsing.
    text = if (textForm.html) {
        textForm.text.toString().toSpanned()
    } else {
        textForm.text
    }

    setTextSize(textForm.textSizeUnit, textForm.textSize)
    gravity = textForm.gravity

    setTextColor(textForm.textColor)

    // The value is passed as the multiplier and 0.3 as the "add" argument in pixels, so a form
    // value of 1.5 gives lines at 1.5 times the normal height plus 0.3px.
    textForm.lineSpacingMultiplier?.let {
        setLineSpacing(0.3f, it)
    }

    // A set typeface wins and typefaceStyle is ignored; otherwise the view's current typeface is
    // restyled.
    if (textForm.typeface != null) {
        typeface = textForm.typeface
    } else {
        setTypeface(typeface, textForm.typefaceStyle)
    }

    // Null fields are skipped, so a form never clears a movement method or line limit set earlier.
    textForm.movementMethod?.let { movementMethod = it }

    textForm.maxLines?.let {
        maxLines = it
    }
}

fun String.toSpanned(): Spanned {
    // API 24 and up call the framework parser directly, while older versions go through
    // HtmlCompat, both in legacy mode.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * 获取文字的大小
 */
fun getTextBounds(text: String?, paint: Paint): Rect = Rect().apply {
    // Null text leaves the Rect empty, so height and width come out as 0.
    text?.let {
        // The bounds are the tight box of the inked glyphs relative to the baseline origin. Their
        // height is therefore not the font's line height.
        paint.getTextBounds(it, 0, it.length, this)
    }
}

/**
 * 获取文字的高度
 */
fun getTextHeight(text: String?, paint: Paint): Int = getTextBounds(text, paint).height()
/**
 * 获取文字的宽度
 */
fun getTextWidth(text: String?, paint: Paint): Int = getTextBounds(text, paint).width()

/**
 * Only the two bold styles map to bold, so ITALIC falls through to DEFAULT.
 */
fun getTypefaceForStyle(style: Int): Typeface = when (style) {
    Typeface.BOLD, Typeface.BOLD_ITALIC -> Typeface.DEFAULT_BOLD
    else -> Typeface.DEFAULT
}

fun TextView.clearDrawables() {
    setCompoundDrawables(null, null, null, null)
}

/**
 * 为 TextView 设置下边的图标
 */
fun TextView.setDrawableBottom(@DrawableRes id: Int) {
    // Passing 0 means no drawable, so this call also clears the other three relative sides.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0,
        0,
        0,
        id
    )
}

fun TextView.setDrawableBottomRes(@DrawableRes id: Int, width: Int, height: Int) {
    val bottomDrawable = ResourceUtils.getDrawable(id)
    setDrawableBottomDrawable(bottomDrawable, width, height)
}

fun TextView.setDrawableBottomDrawable(drawable: Drawable, width: Int, height: Int) {
    // Bounds are set on the passed instance itself, so anything else holding this Drawable sees
    // the new size.
    val bottomDrawable = drawable.apply {
        bounds = Rect(
            0,
            0,
            width,
            height
        )
    }
    setCompoundDrawables(null, null, null, bottomDrawable)
}

/**
 * 为 TextView 设置后边图标
 */
fun TextView.setDrawableEnd(@DrawableRes id: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0,
        0,
        id,
        0
    )
}

fun TextView.setDrawableEndRes(@DrawableRes id: Int, width: Int, height: Int) {
    val endDrawable = ResourceUtils.getDrawable(id)
    setDrawableEndDrawable(endDrawable, width, height)
}

fun TextView.setDrawableEndDrawable(drawable: Drawable, width: Int, height: Int) {
    val endDrawable = drawable.apply {
        bounds = Rect(
            0,
            0,
            width,
            height
        )
    }
    // Goes into the absolute right slot, while setDrawableEnd uses the relative end slot. In
    // right-to-left layouts the two differ.
    setCompoundDrawables(null, null, endDrawable, null)
}

/**
 * 为 TextView 设置前边图标
 */
fun TextView.setDrawableStart(@DrawableRes id: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        id,
        0,
        0,
        0
    )
}

fun TextView.setDrawableStartRes(@DrawableRes id: Int, width: Int, height: Int) {
    val startDrawable = ResourceUtils.getDrawable(id)
    setDrawableStartDrawable(startDrawable, width, height)
}

fun TextView.setDrawableStartDrawable(drawable: Drawable, width: Int, height: Int) {
    val startDrawable = drawable.apply {
        bounds = Rect(
            0,
            0,
            width,
            height
        )
    }
    setCompoundDrawables(startDrawable, null, null, null)
}

/**
 * 为 TextView 设置文字顶部图标
 */
fun TextView.setDrawableTop(@DrawableRes id: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0,
        id,
        0,
        0
    )
}

fun TextView.setDrawableTopRes(@DrawableRes id: Int, width: Int, height: Int) {
    val topDrawable = ResourceUtils.getDrawable(id)
    setDrawableTopDrawable(topDrawable, width, height)
}

fun TextView.setDrawableTopDrawable(drawable: Drawable, width: Int, height: Int) {
    val topDrawable = drawable.apply {
        bounds = Rect(
            0,
            0,
            width,
            height
        )
    }
    setCompoundDrawables(null, topDrawable, null, null)
}

fun TextView?.setFormattedText(text: String?, maxLength: Int) {
    // A null receiver does nothing, so callers can pass an optional view.
    this?.apply { this.text = TextWidthUtils.truncateSafely(text, maxLength) }
}
