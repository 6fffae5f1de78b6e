/*
 * SAdapter over JsonElement rows that inflates a ViewBinding by reflection instead of using
 * layoutId, then hands the binding, the item and the index to itemCallback.
 */
package com.github.pelsania.sadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement

/**
 * 通用Adapter
 */
open class SSimpleAdapter<VB : ViewBinding>(
    var bindingClass: Class<VB>,
    var itemCallback: (binding: VB, item: JsonElement, position: Int) -> Unit
) : SAdapter<JsonElement>() {


    override fun convert(view: View, entity: JsonElement, i: Int) {
        // SAdapter.bindItem tags the view with its holder before calling convert, so the tag is
        // the BaseViewHolder built below.
        val viewHolder = view.getTag() as BaseViewHolder
        itemCallback.invoke(viewHolder.binding as VB,  entity,i)

    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflate = bindingClass!!.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(mContext), parent, false) as VB

        return BaseViewHolder(inflate)
    }

}
