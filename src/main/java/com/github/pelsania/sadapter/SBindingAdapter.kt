/*
 * Builds rows from a ViewBinding class by reflection and passes the binding, the item and the data
 * index to itemCallback. createItemHolder wraps the binding in a BaseViewHolder. bindItem tags the
 * view with its holder and reads the binding back for the callback.
 */
package com.github.pelsania.sadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class SBindingAdapter<VB : ViewBinding, T : Any>(
    var bindingClass: Class<VB>,
    var itemCallback: (binding: VB, item: T, position: Int) -> Unit
) : SDataAdapter<T>() {

    lateinit var mContext: Context;


    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setTag(holder)

        // The tag is the holder set just above, so the cast holds for holders made by
        // createItemHolder.
        val viewHolder = holder.itemView.getTag() as BaseViewHolder
        invokeCallback(viewHolder.binding as VB, getItems()[position], position)


    }

    open fun invokeCallback(binding: VB, entity: T, position: Int) {
        itemCallback.invoke(binding, entity, position)
    }


    override fun getItemType(i: Int): Int {
        return 0
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of generated bindings, with
        // a null receiver because it is static and false so the RecyclerView attaches the row
        // itself.
        val inflate = bindingClass!!.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(mContext), parent, false) as VB

        return BaseViewHolder(inflate)
    }

    /**
     * Works only on a view that has been through bindItem, since the tag is set there.
     */
    fun findBinding(view: View): VB {
        var viewHolder: BaseViewHolder = view.getTag() as  BaseViewHolder
        return viewHolder.binding as VB
    }

    open fun getItem(i: Int): T {
        return this.getItems().get(i)
    }

    override fun getDataSize(): Int {
        return getItems().size
    }
}
