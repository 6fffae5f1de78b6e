/*
 * RecyclerView adapter that turns one weekly report bean into a fixed sequence of rows. update
 * fills dataList with four wrapper objects and a Long spacer height. getItemViewType picks a view
 * type from the runtime class of each item, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts both holder and item back to that pair. The class of each element in
 * dataList therefore decides both the layout and the binding of its row.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.CourseWeeklyStudyChartHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.CourseWeeklyStudyInfoHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.CourseWeeklyStudyProgressHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.CourseWeeklyStudyWordHolder
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyChartWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyInfoWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyProgressWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyWordWrap
import com.cyvarix.taoliapp.feat.domain.entity.CourseWeeklyBean
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

class CourseWeeklyChildAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "CourseWeeklyChildAdapter"

        /**
         * Fallback for items of any unrecognised class. Such rows get an empty holder and no
         * binding.
         */
        private const val TYPE_DEFAULT = 1000

        /**
         * Used for Long items, which give the height of a blank spacer row.
         */
        private const val TYPE_SPACE = 3000

        // Holder
        private const val TYPE_STUDY_INFO = 1001
        private const val TYPE_STUDY_PROGRESS = 1002
        private const val TYPE_STUDY_WORD = 1003
        private const val TYPE_STUDY_CHART = 1004
    }

    /**
     * Mixed element types. Only update writes this list, always clearing it first.
     */
    private val dataList = ArrayList<Any>()

    override fun getItemCount() = dataList.size

    /**
     * With a non-null bean, positions 0–3 hold the four wrappers and position 4 holds a Long,
     * which maps to TYPE_SPACE.
     */
    override fun getItemViewType(position: Int) = when (val item = dataList[position]) {
        is WeeklyStudyInfoWrap -> TYPE_STUDY_INFO
        is WeeklyStudyProgressWrap -> TYPE_STUDY_PROGRESS
        is WeeklyStudyWordWrap -> TYPE_STUDY_WORD
        is WeeklyStudyChartWrap -> TYPE_STUDY_CHART
        is Long -> TYPE_SPACE
        else -> TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Computes the type again so each cast matches the holder that onCreateViewHolder built
        // for the same type. If the two when blocks disagree, a ClassCastException follows.
        when (getItemViewType(position)) {
            TYPE_STUDY_INFO -> {
                holder as CourseWeeklyStudyInfoHolder
                holder.bind(dataList[position] as WeeklyStudyInfoWrap)
            }
            TYPE_STUDY_PROGRESS -> {
                holder as CourseWeeklyStudyProgressHolder
                holder.bind(dataList[position] as WeeklyStudyProgressWrap)
            }
            TYPE_STUDY_WORD -> {
                holder as CourseWeeklyStudyWordHolder
                holder.bind(dataList[position] as WeeklyStudyWordWrap)
            }
            TYPE_STUDY_CHART -> {
                holder as CourseWeeklyStudyChartHolder
                holder.bind(dataList[position] as WeeklyStudyChartWrap)
            }
            TYPE_SPACE -> {
                holder as NormalSpaceHolder
                // The Long is passed on unchanged as the spacer height.
                holder.setSpaceHeight(dataList[position] as Long)
            }
            TYPE_DEFAULT -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STUDY_INFO -> CourseWeeklyStudyInfoHolder.from(parent)
            TYPE_STUDY_PROGRESS -> CourseWeeklyStudyProgressHolder.from(parent)
            TYPE_STUDY_WORD -> CourseWeeklyStudyWordHolder.from(parent)
            TYPE_STUDY_CHART -> CourseWeeklyStudyChartHolder.from(parent)
            TYPE_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    /**
     * A null bean leaves the list empty, so nothing is shown. A non-null bean always produces
     * exactly five rows, in the order below.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(bean: CourseWeeklyBean?) {
        dataList.clear()
        bean?.also {
            dataList.add(getWeeklyStudyInfoWrap(it))  // 🦊 报告-学情
            dataList.add(getWeeklyStudyProgressWrap(it))  // 🦊 报告-学习进度
            dataList.add(getWeeklyStudyWordWrap(it))  // 🦊 报告-词汇掌握情况
            dataList.add(getWeeklyStudyChartWrap(it))  // 🦊 报告-答题正确率
            // Converted to Long on purpose, because only `is Long` maps to the spacer type. An Int
            // here would fall through to TYPE_DEFAULT.
            dataList.add(DensityUtil.dpToPx(32).toLong())  // 🦊 底部空白区域
        }
        // Rebuilds every row, because the whole list was replaced.
        notifyDataSetChanged()
    }

    private fun getWeeklyStudyInfoWrap(bean: CourseWeeklyBean): WeeklyStudyInfoWrap {
        return WeeklyStudyInfoWrap().apply {
            username = bean.username
            nickname = bean.nickname
            avatarUrl = bean.avatarUrl
            studyDays = bean.studyDays
            studySumTimes = bean.studySumTimes
            studyAvgTimes = bean.studyAvgTimes
        }
    }

    private fun getWeeklyStudyProgressWrap(bean: CourseWeeklyBean): WeeklyStudyProgressWrap {
        return WeeklyStudyProgressWrap().apply {
            studyStatus = bean.studyStatus
            totalUnitSum = bean.totalUnitSum
            studyUnitSum = bean.studyUnitSum
        }
    }

    private fun getWeeklyStudyWordWrap(bean: CourseWeeklyBean): WeeklyStudyWordWrap {
        return WeeklyStudyWordWrap().apply {
            // toMutableList copies each list, so the wrapper does not share list objects with the
            // bean. Null lists stay null.
            notMasteredList = bean.notMasteredList?.toMutableList()
            generalMasteryList = bean.generalMasteryList?.toMutableList()
            masteredList = bean.masteredList?.toMutableList()
            studyWordSum = bean.studyWordSum
        }
    }

    private fun getWeeklyStudyChartWrap(bean: CourseWeeklyBean): WeeklyStudyChartWrap {
        return WeeklyStudyChartWrap().apply {
            questionStatistics = bean.questionStatistics
        }
    }
}
