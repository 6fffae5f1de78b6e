/*
 * Base adapter that inflates one layout per row and hands each row's view, item and index to
 * convert. The layout id comes either from the constructor or from a LayoutId annotation on the
 * adapter's runtime class. bindItem stores the holder as the view's tag so that convert can reach
 * it.
 */
package com.github.pelsania.sadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

abstract class SAdapter<T : Any> : SDataAdapter<T> {

    var layoutId: Int = 0
    lateinit var mContext: Context;
    private val layoutIds = androidx.collection.SimpleArrayMap<KClass<*>, Int>()

    constructor() {
        // Without an explicit id, the subclass's LayoutId annotation is read, giving 0 if it has
        // none.
        this.layoutId = resolveLayoutId(this)
    }

    constructor(layoutResId: Int) {
        this.layoutId = layoutResId
    }

    abstract fun convert(view: View, entity: T, i: Int)


    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Subclasses such as SSimpleAdapter read the holder back from this tag inside convert.
        holder.itemView.setTag(holder)
        convert( holder.itemView, getItems()[position], position)

    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context

        val view = LayoutInflater.from(mContext).inflate(layoutId, parent, false)

        return ItemHolder(view)
    }

    /**
     * 从类的注解中读取布局id,按类缓存
     */
    open fun resolveLayoutId(obj: Any): Int {
        // The cache is this instance's map, keyed by class.
        val resId = layoutIds[obj::class]
        if (resId != null) {
            return resId
        }

        var anno = obj.javaClass.getAnnotation(LayoutId::class.java)
        if (anno != null) {
            layoutIds.put(obj.javaClass.kotlin, anno.value)
            return anno.value
        }
        return 0
    }

    override fun getDataSize(): Int {
        return getItems().size
    }

    open fun getItem(i: Int): T {
        return this.getItems().get(i)
    }

    /**
     * Every data row shares one view type.
     */
    override fun getItemType(i: Int): Int {
        return 0
    }
}
