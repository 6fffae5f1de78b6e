/*
 * Holds the item list behind the header and footer logic; getItems and getData return the same
 * live list, which ItemSwapCallback reorders in place.
 */
package com.github.pelsania.sadapter

abstract class SDataAdapter<T : Any> : SMoreAdapter() {
    private var data: ArrayList<T> = ArrayList()

    fun getItems(): ArrayList<T> {
        return data
    }

    fun replaceData(data: List<T>?) {
        this.data.clear()
        addData(data)
    }

    fun resetData(data: ArrayList<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setData(data: ArrayList<T>) {
        // Unlike resetData, this asks for no refresh.
        this.data = data
    }

    fun addData(data: List<T>?) {
        // Null empties the list, so replaceData(null) clears it.
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data)
        }

        notifyDataSetChanged()
    }

    fun getData(): ArrayList<T> {
        return data
    }


    fun remove(item: T): Unit {

        data.remove(item)

        notifyDataSetChanged()
    }
}
