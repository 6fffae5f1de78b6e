/*
 * Builds one TextView per list element and lays them out in a wrapping flow layout, each on a
 * rounded pale background that changes colour while selected. setLabels replaces every label and
 * wires its click; a tap leaves at most the tapped label selected and then reports it. setSelects
 * selects labels by index from code without reporting, and it can select any number of them.
 */
package com.cyvarix.taoliapp.fx.widget.labels

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import org.apmem.tools.layouts.FlowLayout

/**
 * Labels in rows that wrap; one label can be selected at a time, and tapping the selected one clears it.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any?, position: Int)
    }

    private var labelClickListener: OnLabelClickListener? = null
    /**
     * Screen density, used to turn the dp paddings, margins and corner radius into pixels.
     */
    private val dp = resources.displayMetrics.density

    fun <T> setLabels(labels: List<T>?, provider: (TextView?, Int, T) -> CharSequence?) {
        removeAllViews()
        // A null list just leaves the view empty.
        labels?.forEachIndexed { position, data ->
            val label = TextView(context)
            label.text = provider(label, position, data)
            label.setPadding((12 * dp).toInt(), (6 * dp).toInt(), (12 * dp).toInt(), (6 * dp).toInt())
            label.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), chip(Color.parseColor("#FFE8EA")))
                addState(intArrayOf(), chip(Color.parseColor("#F6F7F9")))
            }
            label.setOnClickListener {
                // The new state is read before clearSelects runs, since clearing first would make
                // every tap look like a first selection; the listener is called both when
                // selecting and when clearing.
                val select = !label.isSelected
                clearSelects()
                label.isSelected = select
                labelClickListener?.onLabelClick(label, data, position)
            }
            addView(label, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, (8 * dp).toInt(), (8 * dp).toInt())
            })
        }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        labelClickListener = listener
    }

    fun setSelects(vararg positions: Int) {
        clearSelects()
        // Positions without a label give null from getChildAt and are skipped.
        positions.forEach { getChildAt(it)?.isSelected = true }
    }

    private fun clearSelects() {
        for (i in 0 until childCount) getChildAt(i).isSelected = false
    }

    private fun chip(color: Int) = GradientDrawable().apply { setColor(color); cornerRadius = 16 * dp }
}
