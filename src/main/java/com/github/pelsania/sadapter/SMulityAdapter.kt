/*
 * Routes each row to a delegate SAdapter chosen by getDelegateType. That value becomes the view
 * type, and createItemHolder asks the delegate registered for it to inflate the row. convert asks
 * the same delegate to fill the view with this adapter's item.
 */
package com.github.pelsania.sadapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SMulityAdapter<T : Any> : SAdapter<T>() {
    private var fallbackAdapter: SAdapter<T>? = null;
    private val queue = SparseArray<SAdapter<T>>()

    open fun registerAdapter(type: Int, delegate: SAdapter<T>) {
       queue.put(type,delegate)
    }

    fun getAdapter(type: Int): SAdapter<T> {
        val delegate = queue.get(type)
        // An unregistered type uses the fallback when one is set; otherwise the !! below throws.
        if (delegate == null && fallbackAdapter != null) {
            return fallbackAdapter!!
        }

        return delegate!!
    }

    open fun removeAdapter(type: Int) {
        queue.remove(type)
    }

    open fun setFallbackAdapter(unSupport: SAdapter<T>) {
        fallbackAdapter = unSupport
    }

    override fun convert(view: View, entity: T, i: Int) {
        // i is the data index, so this picks the same delegate that created the holder.
        getAdapter(getItemType(i)).convert(view, entity, i)
    }

   abstract fun getDelegateType(i: Int): Int

    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getAdapter(viewType).createItemHolder(parent, viewType)
    }

    override fun getItemType(i: Int): Int {
        return getDelegateType(i)
    }
}
