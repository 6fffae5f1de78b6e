/*
 * Binds one ChildCourseModule to a recycler row. Glide loads the cover with one placeholder for
 * both loading and error, a null title or introduce shows as empty text, a tap reports the row
 * position and item, and a bottom spacer appears only on the last row. The companion's create
 * inflates the row without attaching it, so the RecyclerView can add it itself.
 */
package com.cyvarix.taoliapp.subject.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.databinding.ItemNewCourseChild2Binding
import com.cyvarix.taoliapp.feat.domain.entity.ChildCourseModule
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.ux.R

class NewCourseChildHolder(val binding: ItemNewCourseChild2Binding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: ChildCourseModule, listener: ((pos: Int, bean: ChildCourseModule) -> Unit)?, size: Int) {
        binding.rootCl.setOnSingleClickListener {
            // layoutPosition is read when the tap happens, not when bind ran.
            listener?.invoke(layoutPosition, bean)
        }

        Glide.with(binding.bookIv)
            .load(bean.coverImg)
            .placeholder(R.drawable.load_img_placeholder)
            .error(R.drawable.load_img_placeholder)
            .into(binding.bookIv)

        binding.titleTv.text = bean.title ?: ""
        binding.descTv.text = bean.introduce ?: ""

        // With size 5 only position 4 shows the spacer; with size 0 no row matches.
        binding.bottomSpace.visibility = if (layoutPosition == size - 1) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "NewCourseChildHolder"

        fun create(parent: ViewGroup): NewCourseChildHolder {
            val binding = ItemNewCourseChild2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewCourseChildHolder(binding)
        }
    }
}
