package com.cyvarix.taoliapp.fx.widget.independent

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The layout manager of the lists nested in a row of another list (the discover rows). */
open class IndependentLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    itemPrefetchEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    orientation: Int = VERTICAL,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    init {
        isItemPrefetchEnabled = itemPrefetchEnabled
    }
}
