/*
 * Turns each RectWrapper into a picker row labelled with its index and child index, then the
 * Chinese part of its word, or the raw word and a fixed suffix when no Chinese remains.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.textlayout.RectWrapper
import com.cyvarix.taoliapp.databinding.ItemTagTouchPickBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class TagTouchPickDialogAdapter : ViewBindingQuickAdapter<ItemTagTouchPickBinding, RectWrapper>() {

    val items = ArrayList<RectWrapper>()

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ItemTagTouchPickBinding> {
        return ItemTagTouchPickBinding::inflate;
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemTagTouchPickBinding>, item: RectWrapper) {
        val index = item.index
        val childIndex = item.childIndex
        val word = item.word ?: ""
        // 中文+，。！分号顿号, 非这些字符如英文空格数字特殊等都移除
        val pattern = "[^\\u4e00-\\u9fa5，；、。！]+"
        // A null word is first treated as empty; for example "ab你好!" keeps only "你好", because the
        // ASCII "!" is not in the allowed set.
        val chinese = word.replace(pattern.toRegex(), "")
        // Words with no kept characters, such as digits or Latin text, take this branch, so the
        // row still shows the original word in parentheses.
        if (chinese.isEmpty()) {
            holder.binding.tagTv.text = "$index-$childIndex: ($word) 特殊字符"
        } else {
            holder.binding.tagTv.text = "$index-$childIndex: $chinese"
        }
    }

    fun update(list: List<RectWrapper>) {
        items.clear()
        items.addAll(list)
        setList(items)
    }

    companion object {
        const val TAG = "TagTouchPickDialogAdapter"
    }
}
