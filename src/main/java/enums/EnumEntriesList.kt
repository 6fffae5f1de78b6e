/*
 * Exposes an enum's values array as a read-only list. Membership and index lookups check the slot
 * at the element's ordinal instead of scanning the array. Serialization writes a proxy built from
 * the array.
 */
package enums

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

@SinceKotlin("1.8")
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    override val size: Int get() = entries.size
    override fun contains(element: T): Boolean = containsEntry(element)
    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int = indexOfEntry(element)
    override fun lastIndexOf(element: T): Int = lastIndexOfEntry(element)

    /**
     * Returns true only when the array holds this element at its ordinal. An ordinal past the end
     * yields null, so the result is false.
     */
    fun containsEntry(element: T): Boolean = entries.getOrNull(element.ordinal) == element
    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }
    /**
     * The ordinal lookup gives at most one index, so the last index equals the first.
     */
    fun lastIndexOfEntry(element: T): Int = indexOf(element)
}
