/*
 * Micro course section view that inflates layout_micro_section into itself as a child when
 * constructed, and adds no logic beyond that layout.
 */
package com.cyvarix.taoliapp.course.micro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.cyvarix.taoliapp.R

/**
 * 微课小节
 */
class MicroSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_micro_section, this, true)
    }
}
