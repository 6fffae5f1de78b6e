/*
 * Holds a fixed set of TextView text settings that applyTextForm applies in one call. The Builder
 * starts from defaults (empty text, 12sp, white, centered, normal style) and takes chained
 * setters. build copies the builder's current values, so later builder changes never reach a form
 * already built. The builder's context is used only to resolve color and dimension resources at
 * the moment those setters are called.
 */
package app.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.MovementMethod
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import app.ui.ext.getColorOf
import app.ui.ext.getDimension3
import app.strings.ResourceStrings

/**
 * 关于文本的框架，用于对TextView元素的操作
 *
 */
class TextForm private constructor(builder: Builder) {

    /**
     * Treated as plain text unless html is true, in which case applyTextForm parses its string
     * form.
     */
    val text = builder.text

    val textSize = builder.textSize
    val textSizeUnit = builder.textSizeUnit
    @ColorInt val textColor = builder.textColor

    val gravity = builder.gravity

    val html = builder.html
    /**
     * movementMethod, lineSpacingMultiplier and maxLines are nullable, and applyTextForm sets each
     * one only when it is non-null.
     */
    val movementMethod = builder.movementMethod

    val typeface = builder.typeface
    /**
     * Ignored by applyTextForm whenever typeface is non-null.
     */
    val typefaceStyle = builder.typefaceStyle

    val lineSpacingMultiplier = builder.lineSpacingMultiplier

    val maxLines = builder.maxLines

    class Builder(val context: Context) {

        var text: CharSequence = ""

        var textSize: Float = 12f
        var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP

        @ColorInt
        var textColor: Int = Color.WHITE

        var gravity: Int = Gravity.CENTER

        var html: Boolean = false

        var movementMethod: MovementMethod? = null

        var typeface: Typeface? = null
        var typefaceStyle: Int = Typeface.NORMAL

        var lineSpacingMultiplier: Float? = null

        var maxLines: Int? = null

        fun maxLines(value: Int?): Builder {
            this.maxLines = value
            return this
        }

        fun text(value: CharSequence): Builder {
            this.text = value
            return this
        }

        fun textRes(@StringRes id: Int): Builder {
            // Resolved right away through ResourceStrings rather than through the builder's
            // context.
            this.text = ResourceStrings.getResourceString(id)
            return this
        }

        fun textSize(value: Float): Builder {
            this.textSize = value
            return this
        }

        fun textSizeUnit(value: Int): Builder {
            this.textSizeUnit = value
            return this
        }

        fun textColor(@ColorInt value: Int): Builder {
            this.textColor = value
            return this
        }

        fun textColorRes(@ColorRes id: Int): Builder {
            this.textColor = context.getColorOf(id)
            return this
        }

        fun gravity(value: Int): Builder {
            this.gravity = value
            return this
        }

        /**
         * 设置文本是否按 HTML 解析
         */
        fun html(value: Boolean): Builder {
            this.html = value
            return this
        }

        /**
         * Takes a non-null value, so clearing it back to null has to go through the property.
         */
        fun movementMethod(value: MovementMethod): Builder {
            this.movementMethod = value
            return this
        }

        fun typeface(value: Typeface?): Builder {
            this.typeface = value
            return this
        }

        fun typefaceStyle(value: Int): Builder {
            this.typefaceStyle = value
            return this
        }

        fun lineSpacingMultiplier(value: Float?): Builder {
            this.lineSpacingMultiplier = value
            return this
        }

        fun lineSpacingRes(@DimenRes id: Int): Builder {
            // Stores the resolved dimension as the line-height multiplier, not as added pixels.
            this.lineSpacingMultiplier = context.getDimension3(id)
            return this
        }

        /**
         * Each call makes a new form from the current values, so the builder can be reused.
         */
        fun build(): TextForm {
            return TextForm(this)
        }
    }
}
