package ui.margin

import android.view.View

/**
 * Wraps a [View]
 */
internal open class ViewWrapper(val view: View)
