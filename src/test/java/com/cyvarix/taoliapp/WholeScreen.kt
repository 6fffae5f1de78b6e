package com.cyvarix.taoliapp

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue

/**
 * A screen laid out whole at a phone's size (1080 x 1920), as a device would before the user sees it, and whether the
 * views a job uses are on it: shown, not 0 wide or high, and inside the window (not pushed off it or clipped away).
 */
object WholeScreen {

    fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    fun onScreen(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && placeOf(view) != null

    /**
     * The part of [view] inside the laid-out screen, clipped by each parent on the way up (their scroll counted), or
     * null when nothing of it is left. Counted from the view tree itself, not from the window Robolectric gave it.
     */
    fun placeOf(view: View): Rect? {
        val rect = Rect(0, 0, view.width, view.height)
        var child = view
        var parent = view.parent
        while (parent is View) {
            rect.offset(child.left - parent.scrollX + child.translationX.toInt(), child.top - parent.scrollY + child.translationY.toInt())
            if (!rect.intersect(0, 0, parent.width, parent.height)) return null
            child = parent
            parent = parent.parent
        }
        return rect
    }

    private fun describe(view: View): String {
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        return "$name(${view.javaClass.simpleName} shown=${view.isShown} ${view.width}x${view.height} at ${placeOf(view) ?: "none"})"
    }

    /** Lays [root] out whole and fails, naming each with its place, unless every one of [views] is on screen. */
    fun assertOnScreen(root: View, vararg views: View) {
        layOut(root)
        val off = views.filterNot { onScreen(it) }
        assertTrue("not on screen: " + off.joinToString { describe(it) + " in " + chain(it) }, off.isEmpty())
    }

    private fun chain(view: View): String {
        val parts = mutableListOf<String>()
        var v: Any? = view.parent
        while (v is View) {
            parts += "${v.javaClass.simpleName}[${v.left},${v.top} ${v.width}x${v.height} scroll ${v.scrollX},${v.scrollY}]"
            v = v.parent
        }
        return "${view.left},${view.top} < " + parts.joinToString(" < ")
    }

    /** Every view with an id under [root], with its place (for finding what a flat layout hides). */
    fun dump(root: View): String {
        layOut(root)
        val lines = mutableListOf<String>()
        fun walk(v: View, depth: Int) {
            if (v.id != View.NO_ID) lines += "  ".repeat(depth) + describe(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it), depth + 1) }
        }
        walk(root, 0)
        return lines.joinToString("\n")
    }
}
