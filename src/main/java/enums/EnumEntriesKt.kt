package enums

import kotlin.enums.EnumEntries

/**
 * Placeholder body: always throws [NotImplementedError].
 */
@SinceKotlin("2.0")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <reified T : Enum<T>> enumEntries(): EnumEntries<T> = throw NotImplementedError()

/**
 * Returns a representation of an immutable list of all enum entries, in the order they're declared.
 */
@SinceKotlin("1.8")
public fun <E : Enum<E>> enumEntriesOf(entriesProvider: () -> Array<E>): EnumEntries<E> = EnumEntriesList(entriesProvider())

/**
 * Returns a representation of an immutable list of all enum entries, in the order they're declared.
 */
@SinceKotlin("1.8")
public fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
