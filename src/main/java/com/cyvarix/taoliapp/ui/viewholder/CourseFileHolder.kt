/*
 * Binds one course file row, showing its name and a size worked out from its byte count, and
 * reports taps through an optional callback. create inflates the row layout without attaching it
 * to the parent, which the RecyclerView requires. formatSize calls formatNumber and then drops a
 * trailing ".0" from whole numbers.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.databinding.ItemCourseVideoFileBinding
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.fx.common.util.setOnClick

import java.text.NumberFormat
import java.util.Locale

class CourseFileHolder(
    val binding: ItemCourseVideoFileBinding
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("DefaultLocale")
    fun formatSize(totalSize: Long): String {
        // The byte count is divided by 1024 and rounded to one decimal. For example, 1536 gives
        // "1.5 M" and 2048 gives "2 M". A zero or negative size stays "0", giving "0 M".
        val sizeKB = totalSize / 1024.0
        var result = "0"
        try {
            if (sizeKB > 0) {
                result = formatNumber(sizeKB)
            }
            // The grouping commas from the US format are stripped only to test for a whole number.
            // For example, 2,048,000 bytes gives "2,000.0", which parses to 2000 and is shown as
            // "2,000 M".
            val d = result.replace(",", "").toDouble()
            val i = d.toInt()
            if (d == i.toDouble()) {
                result = result.substringBefore(".")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$result M"
    }

    fun bind(item: FileInfo, callback: ((View, Int, Any?) -> Unit)? = null) {
        binding.root.setOnClick {
            // layoutPosition is read when the tap happens, so it reflects the row's position at
            // that moment.
            callback?.invoke(it, layoutPosition, item)
        }
        // The display name is preferred, then the raw name, then an empty label.
        binding.fileNameTv.text = item.displayName ?: item.name ?: ""
        binding.fileSizeTv.text = formatSize(item.fileSize ?: 0)
    }

    fun formatNumber(number: Double): String {
        val formatter = NumberFormat.getInstance(Locale.US)
        formatter.maximumFractionDigits = 1 // 最多保留一位小数
        formatter.minimumFractionDigits = 1 // 至少保留一位小数
        return formatter.format(number)
    }

    companion object {
        const val TAG = "CourseFileHolder"
        fun create(parent: ViewGroup): CourseFileHolder {
            return CourseFileHolder(
                ItemCourseVideoFileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
