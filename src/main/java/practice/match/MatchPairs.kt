/*
 * Decides whether an item and its neighbour in the list form the expected pair, using the slot
 * next to the item's position.
 */
package practice.match

import com.cyvarix.taoliapp.fx.common.util.StringParser

const val MODE_SINGLE = 1
const val MODE_DOUBLE = 2
const val MODE_TRIPLE = 3

/**
 * Returns true only if the neighbour exists, the item's durationMs equals the neighbour's timeMs,
 * and both have a selection or both have a result.
 */
fun isSameSegmentPair(
    data: List<PracticeMatchItem>?,
    item: PracticeMatchItem
): Boolean {
    // indexOf relies on data-class equality, so it finds the first structurally equal item. A null
    // list gives -1 and a null neighbour, so the result is false.
    val itemIndex = data?.indexOf(item) ?: -1
    // When isEvenValue holds for the index, the partner is the next slot; otherwise it is the
    // previous one.
    val neighborIndex = if (StringParser.isEvenValue(itemIndex)) itemIndex + 1 else itemIndex - 1
    val neighbor = data?.getOrNull(neighborIndex)

    return neighbor != null &&
        item.durationMs == neighbor.timeMs &&
        ((item.hasSelection && neighbor.hasSelection) ||
            (item.hasResult && neighbor.hasResult))
}
