/*
 * Binds a StudyingCourseBean to a recycler row showing cover, title, a lesson label chosen by the
 * course type, and a progress bar with matching percent text. A tap reports position and bean, and
 * the last row gets a bottom spacer. bind calls formatDescription and calculateProgress, which
 * only read the bean. create inflates the row unattached for the RecyclerView.
 */
package com.cyvarix.taoliapp.subject.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.databinding.ItemNewStudyingCourse2Binding
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.ux.R

import kotlin.math.roundToInt

class NewStudyingCourseHolder(val binding: ItemNewStudyingCourse2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: StudyingCourseBean, listener: ((pos: Int, bean: StudyingCourseBean) -> Unit)?, size: Int) {
        binding.rootCl.setOnSingleClickListener {
            listener?.invoke(layoutPosition, bean)
        }
        Glide.with(binding.bookIv)
            .load(bean.coverImg)
            .placeholder(R.drawable.load_img_placeholder)
            .error(R.drawable.load_img_placeholder)
            .into(binding.bookIv)

        binding.titleTv.text = bean.title ?: ""
        binding.descTv.text = formatDescription(bean)

        val progress = calculateProgress(bean)
        binding.bottomProgressBar.progress = progress
        // The bar and the label share one computed value, so they always agree.
        binding.progressBarDescTv.text = "$progress%"

        binding.bottomSpace.visibility = if (layoutPosition == size - 1) View.VISIBLE else View.GONE
    }

    fun formatDescription(bean: StudyingCourseBean): String {
        // A missing type is matched as TYPE_UNKNOWN's value.
        val type = bean.type ?: StudyCourseType.TYPE_UNKNOWN.type
        return when (type) {
            // For example, unitSort 2 and timesSort 5 give "Unit2-Lesson5". TYPE_1, TYPE_3 and
            // TYPE_8 add the lesson name, and TYPE_2 drops the unit.
            StudyCourseType.TYPE_0.type -> "Unit${bean.unitSort}-Lesson${bean.timesSort}"
            StudyCourseType.TYPE_1.type -> "Unit${bean.unitSort}-Lesson${bean.timesSort}-${bean.timesName}"
            StudyCourseType.TYPE_2.type -> "Lesson${bean.timesSort}-${bean.timesName}"
            StudyCourseType.TYPE_3.type -> "Unit${bean.unitSort}-Lesson${bean.timesSort}-${bean.timesName}"
            StudyCourseType.TYPE_8.type -> "Unit${bean.unitSort}-Lesson${bean.timesSort}-${bean.timesName}"
            else -> bean.timesName.toString()
        }
    }

    fun calculateProgress(bean: StudyingCourseBean): Int {
        val learned = bean.learnedTotal ?: 0
        val total = bean.lessonTotal ?: 0
        // A null or zero lessonTotal yields 0 instead of dividing by zero.
        return if (total > 0) {
            // Double arithmetic avoids integer truncation before rounding: 3 of 7 gives 42.86,
            // which rounds to 43. 9 of 8 gives 112.5, which rounds to 113 and is capped at 100.
            100.coerceAtMost((learned * 100.0 / total).roundToInt())
        } else {
            0
        }
    }

    companion object {
        const val TAG = "NewStudyingCourseHolder"

        fun create(parent: ViewGroup): NewStudyingCourseHolder {
            val binding = ItemNewStudyingCourse2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewStudyingCourseHolder(binding)
        }
    }
}
