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

    /** Lays [root] out whole and fails, naming each with its place, unless every one of [views] is found and on screen. */
    fun assertOnScreen(root: View, vararg views: View?) {
        layOut(root)
        val off = views.filterNot { it != null && onScreen(it) }
        assertTrue("not on screen: " + off.joinToString { it?.let { describe(it) + " in " + chain(it) } ?: "(missing)" }, off.isEmpty())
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

    /** The TextViews under [view] (depth first). */
    fun textViews(view: View): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays [root] out whole and names the [texts] that no TextView on screen shows. */
    fun unseenTexts(root: View, vararg texts: String): List<String> {
        layOut(root)
        val seen = textViews(root).filter { onScreen(it) }.map { it.text.toString() }
        return texts.filterNot { it in seen }
    }

    /**
     * Waits until each of [texts] is shown by a TextView on screen of [root] laid out whole (a list's rows come after a
     * layout, so each try lays it out); fails naming the unseen ones, with the laid-out tree.
     */
    fun assertTextsSeen(root: View, vararg texts: String) {
        var unseen = texts.toList()
        StartTestSupport.waitUntil { unseen = unseenTexts(root, *texts); unseen.isEmpty() }
        assertTrue("not seen on the laid-out screen: $unseen\n${tree(root)}", unseen.isEmpty())
    }

    /** Waits until each of [views] is on screen of [root] laid out whole; fails naming the unseen ones, with the tree. */
    fun assertSeenSoon(root: View, vararg views: () -> View?) {
        var unseen: List<String> = emptyList()
        StartTestSupport.waitUntil {
            layOut(root)
            unseen = views.map { it() }.filterNot { it != null && onScreen(it) }.map { it?.let(::describe) ?: "(missing)" }
            unseen.isEmpty()
        }
        assertTrue("not seen on the laid-out screen: $unseen\n${tree(root)}", unseen.isEmpty())
    }

    /** The laid-out tree under [view], one line a view (name, bounds, visibility), for a failing check's message. */
    fun tree(view: View, depth: Int = 0): String = buildString {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: view.javaClass.simpleName
        append("  ".repeat(depth)).append(name).append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view.visibility != View.VISIBLE) append(if (view.visibility == View.GONE) " gone" else " invisible")
        if (view is android.widget.TextView) append(" \"${view.text}\"")
        append('\n')
        if (view is ViewGroup) (0 until view.childCount).forEach { append(tree(view.getChildAt(it), depth + 1)) }
    }
}
