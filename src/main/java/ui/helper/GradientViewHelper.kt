/*
 * Paints a left-to-right linear gradient over the whole canvas from comma-separated color and
 * position attributes. loadAttributes parses both lists, and drawGradient builds a new shader from
 * them on every draw. ViewGroups draw it in drawUnderlay and other views in drawOverlay, so each
 * view draws it once.
 */
package ui.helper

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import viewhelper.TViewHelper
import com.github.pelsania.alib.R

class GradientViewHelper : ViewHelperPart {
    /**
     * Parsed colors stay null until attributes load, and become null again after a parse failure.
     */
    private var colors: ArrayList<Int>? = null
    private var positions: ArrayList<Float>? = null
    private var paint: Paint? = null

    constructor(view: View) : super(view)

    constructor(view: View, array: TypedArray) : super(view, array)

    override fun drawUnderlay(canvas: Canvas) {
        view.takeIf { it is ViewGroup }?.also {
            drawGradient(canvas)
        }
    }

    override fun drawOverlay(canvas: Canvas) {
        view.takeIf { it !is ViewGroup }?.also {
            drawGradient(canvas)
        }
    }


    override fun loadAttributes(context: Context, array: TypedArray) {
        val colorValues = array.getString(R.styleable.TViewHelper_tGradientColor)
        val positionValues = array.getString(R.styleable.TViewHelper_tGradientIndex)

        // If either attribute is missing or empty, both lists stay null, so nothing is drawn.
        if (TextUtils.isEmpty(colorValues) || TextUtils.isEmpty(positionValues)) return
        // A bad color or number stops parsing partway; the lists are then cleared so nothing is
        // drawn.
        try {
            colors = ArrayList()
            positions = ArrayList()
            //colors
            val colorArray = colorValues!!.split(",")
            colorArray.indices.forEach {
                // Color.parseColor throws IllegalArgumentException on an unknown value, e.g. "
                // red" with a leading space, from "#FF0000, red".
                val color = Color.parseColor(colorArray[it])
                colors!!.add(color)
            }
            //positions
            val positionArray = positionValues!!.split(",")
            positionArray.indices.forEach {
                // Positions are not range-checked here; e.g. "0,0.5,1" gives three stops that
                // match three colors.
                val position = positionArray[it].toFloat()
                positions!!.add(position)
            }
        } catch (e: Exception) {
            colors = null
            positions = null
            e.printStackTrace()
        }
    }

    private fun drawGradient(canvas: Canvas) {
        // The paint is created on the first draw and reused after that.
        if (paint == null) paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (colors == null || positions == null) return
        // Fewer than two colors, or a count that differs from the positions, skips drawing; e.g.
        // three colors with two positions draws nothing.
        if (colors!!.size < 2 || colors!!.size != positions!!.size) return
        paint!!.apply {
            shader = LinearGradient(
                0f,
                0f,
                canvas.width.toFloat() / 1,
                0f,
                colors!!.toIntArray(),
                positions!!.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                0f,
                0f,
                canvas.width.toFloat() / 1,
                canvas.height.toFloat() / 1,
                this
            )
        }
    }

    companion object {

        fun hasGradientAttributes(array: TypedArray): Boolean {
            // Only presence is checked; empty values pass here and are rejected later in
            // loadAttributes.
            return array.hasValue(R.styleable.TViewHelper_tGradientIndex)
                    && array.hasValue(R.styleable.TViewHelper_tGradientColor)
        }

        fun create(view: View, helper: TViewHelper, array: TypedArray) {
            if (hasGradientAttributes(array)) helper.add(GradientViewHelper(view, array))
        }
    }
}
