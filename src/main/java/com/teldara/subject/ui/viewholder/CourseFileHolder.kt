/*
 * A RecyclerView row that shows a file's display name and a formatted size, and reports taps to an
 * optional callback. from() inflates the binding without attaching it to the parent, and bind()
 * fills the row. getFileSize divides the length by 1024 and formats it with exactly one decimal in
 * US style. It drops the decimal part when the value is whole and appends " M".
 */
package com.teldara.subject.ui.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.databinding.ItemCourseVideoFileBinding
import java.text.NumberFormat
import java.util.Locale

class CourseFileHolder(binding: ItemCourseVideoFileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val binding: ItemCourseVideoFileBinding = binding

    companion object {
        private const val TAG = "CourseFileHolder"

        fun from(parent: ViewGroup): CourseFileHolder {
            val mBinding = ItemCourseVideoFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CourseFileHolder(mBinding)
        }
    }

    fun bind(
        item: FileInfo,
        onItemClick: Function3<View, Int, Any, Unit>? = null,
    ) {
        // layoutPosition is read when the tap happens, so it reflects the row's current place.
        // Tracking runs after the callback.
        binding.root.setOnSafeClickListener {
            onItemClick?.invoke(this, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(this)
        }

        //文件名
        binding.fileNameTv.text = item.displayName ?: item.name ?: ""
        //文件大小
        binding.fileSizeTv.text = getFileSize(item.fileSize ?: 0L)

    }


    @SuppressLint("DefaultLocale")
    private fun getFileSize(length: Long): String {
        // Worked example: 1536 gives 1.5, so the row shows "1.5 M". 2048 gives 2.0, formatted
        // "2.0" and cut to "2 M".
        val fileSize = length.toDouble() / 1024

        var value = "0"
        try {
            // A zero or negative result skips formatting and keeps "0".
            if (fileSize > 0) {
                value = formatDoubleToSingleDecimal(fileSize)
            }
            val number = value.replace(",", "").toDouble()
            if (number == number.toInt().toDouble()) {
                // The cut is made on the formatted text, so grouping survives: "1,000.0" becomes
                // "1,000".
                value = value.substringBefore(".")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$value M"
    }


    /**
     * A new formatter is built on every call. Min and max fraction digits are both 1, so 3.0 gives
     * "3.0" and 3.26 gives "3.3".
     */
    fun formatDoubleToSingleDecimal(value: Double): String {
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
        return formatter.format(value)
    }
}
