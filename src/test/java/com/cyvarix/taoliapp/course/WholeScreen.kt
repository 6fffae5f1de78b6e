package com.cyvarix.taoliapp.course

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue

/**
 * A screen laid out whole at a phone's size (1080 x 1920), as a device would: which of the views a job uses a user
 * can see (shown, with a size, and inside the screen and every parent that clips it).
 */
object WholeScreen {
    const val WIDTH = 1080
    const val HEIGHT = 1920

    fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, WIDTH, HEIGHT)
    }

    /** Whether [view] is seen on [root] as last laid out: some of it inside the screen and each parent up to [root]. */
    fun seen(root: View, view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        var left = 0; var top = 0; var right = view.width; var bottom = view.height
        var child: View = view
        while (child !== root) {
            val parent = child.parent as? ViewGroup ?: return false
            val dx = child.left - parent.scrollX; val dy = child.top - parent.scrollY
            left += dx; right += dx; top += dy; bottom += dy
            left = maxOf(left, 0); top = maxOf(top, 0); right = minOf(right, parent.width); bottom = minOf(bottom, parent.height)
            if (left >= right || top >= bottom) return false
            child = parent
        }
        return true
    }

    /** A view's name for a message: its id's name, else its class. */
    fun name(view: View): String =
        runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: view.javaClass.simpleName

    /** Lays [root] out whole and names the [views] a user can't see there. */
    fun unseen(root: View, vararg views: View?): List<String> {
        layOut(root)
        return views.filterNot { it != null && seen(root, it) }.map { it?.let(::name) ?: "(missing)" }
    }

    /** Lays [root] out whole and fails unless each of [views] is seen. */
    fun assertSeen(root: View, vararg views: View?) {
        val unseen = unseen(root, *views)
        assertTrue("not seen on the laid-out screen: $unseen", unseen.isEmpty())
    }

    /** Lays [root] out whole and fails unless the views of [ids] under [root] are each seen. */
    fun assertSeenIds(root: View, vararg ids: Int) = assertSeen(root, *ids.map { root.findViewById<View>(it) }.toTypedArray())

    /** The laid-out tree under [view], one line a view (name, bounds, visibility), for a failing check's message. */
    fun tree(view: View, depth: Int = 0): String = buildString {
        append("  ".repeat(depth)).append(name(view)).append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view.visibility != View.VISIBLE) append(if (view.visibility == View.GONE) " gone" else " invisible")
        if (view is android.widget.TextView) append(" \"${view.text}\"")
        append('\n')
        if (view is ViewGroup) (0 until view.childCount).forEach { append(tree(view.getChildAt(it), depth + 1)) }
    }
}
