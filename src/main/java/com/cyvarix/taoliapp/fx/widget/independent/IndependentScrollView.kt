package com.cyvarix.taoliapp.fx.widget.independent

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The NestedScrollView that the practice and video item layouts are built on. */
open class IndependentScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
