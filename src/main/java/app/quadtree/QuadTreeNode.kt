/*
 * A quadtree over Android Rects whose nodes each hold stored rects and, once split, four child
 * nodes. insert pushes a rect down to the first child it overlaps. When a node passes ten rects
 * below level five, it splits and tries to move its rects into its children. query walks the same
 * tree and collects every stored rect that overlaps a search area. clear empties the lists and
 * drops the children.
 */
package app.quadtree

import android.graphics.Rect

class QuadTreeNode {
    private val boundary: Rect
    private val maxObjects = 10
    private val maxLevels = 5
    private var level = 0
    private val objects = ArrayList<Rect>()
    private var nodes: Array<QuadTreeNode?> = arrayOfNulls(4)

    constructor(boundary: Rect) {
        this.boundary = boundary
    }

    constructor(boundary: Rect, level: Int) {
        this.boundary = boundary
        this.level = level
    }

    // 清空四叉树数据
    fun clear() {
        objects.clear()
        for (i in 0 until 4) {
            nodes[i]?.clear()
            nodes[i] = null
        }
    }

    fun insert(obj: Rect): Boolean {
        // Rect.intersects uses strict comparisons, so a rect that only touches the boundary edge
        // is rejected and insert returns false.
        if (!boundary.intersects(obj.left, obj.top, obj.right, obj.bottom)) return false

        // Children accept any overlap, so a rect that crosses a quadrant line is stored only in
        // the first overlapping child in array order.
        if (nodes[0] != null) {
            for (node in nodes) {
                if (node?.insert(obj) == true) {
                    return true
                }
            }
        }

        objects.add(obj)

        // Example: the 11th rect at level 0 triggers a split and a transfer pass. At level 5 the
        // list grows without limit.
        if (objects.size > maxObjects && level < maxLevels) {
            if (nodes[0] == null) {
                subdivide()
            }
            val transferObjects = ArrayList<Rect>()
            for (i in 0 until objects.size) {
                val obj = objects[i]
                for (node in nodes) {
                    if (node?.insert(obj) == true) {
                        transferObjects.add(obj)
                        break
                    }
                }
            }
            if (transferObjects.isNotEmpty()) {
                for (removeObject in transferObjects) {
                    // remove compares by Rect equality and drops the first equal entry, once for
                    // each transferred rect.
                    objects.remove(removeObject)
                }
            }
        }
        return true
    }

    fun query(returnObjects: MutableList<Rect>, obj: Rect): List<Rect> {
        // A miss returns a new empty list and leaves the caller's list untouched; hits accumulate
        // into returnObjects.
        if (!boundary.intersects(obj.left, obj.top, obj.right, obj.bottom)) return ArrayList()

        for (rect in objects.iterator()) {
            if (rect.intersects(obj.left, obj.top, obj.right, obj.bottom)) returnObjects.add(rect)
        }

        if (nodes[0] != null) {
            for (node in nodes) node?.query(returnObjects, obj)
        }

        return returnObjects
    }

    private fun subdivide() {
        // Integer halving can leave a strip uncovered. A boundary 0..101 wide yields children
        // 0..50 and 50..100, so rects lying only in 100..101 stay in this node.
        val width = boundary.width() / 2
        val height = boundary.height() / 2
        val left = boundary.left
        val top = boundary.top
        nodes[0] = QuadTreeNode(Rect(left, top, left + width, top + height), level + 1)
        nodes[1] = QuadTreeNode(Rect(left + width, top, left + 2 * width, top + height), level + 1)
        nodes[2] = QuadTreeNode(Rect(left, top + height, left + width, top + 2 * height), level + 1)
        nodes[3] = QuadTreeNode(Rect(left + width, top + height, left + 2 * width, top + 2 * height), level + 1)
    }
}
