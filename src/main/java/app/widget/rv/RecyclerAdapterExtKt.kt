/*
 * Item and position lookups through a provider's adapter, giving null or -1 without one.
 */
package app.widget.rv

import com.chad.library.adapter.base.provider.BaseItemProvider

fun <T> BaseItemProvider<T>.item(position: Int): T? = getAdapter()?.getItemOrNull(position)

fun <T> BaseItemProvider<T>.index(item: T): Int = getAdapter()?.getItemPosition(item) ?: -1
