/*
 * Flattens a course's units into one RecyclerView list of unit headers, their child rows and
 * spacer heights, and lets a unit's children be expanded or collapsed in place. update walks
 * CourseData.unitList, attaches per-cid properties from cidProperties, and fills dataList with
 * UnitItemWrap, ChildItemWrap and Long spacer entries. getItemViewType reads each entry's class
 * and nodeType to pick a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder binds it with the listener for that type. updateSelectedUnit edits the same
 * dataList using the childList each header got during update, so update must have run first.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListExamHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListLiveHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListPreviewHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListSpecialExerciseHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListWeekHomeworkHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseListWeekTestHolder
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.UnitItemWrap
import com.cyvarix.taoliapp.feat.domain.entity.CourseData
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.UnitChildItem
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

class UnitCourseListChildAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "UnitCourseListChildAdapter"

        /**
         * Each node kind maps to its own view type. TYPE_DEFAULT covers unknown nodeType values
         * and unknown classes; those rows get an empty holder and are never bound. TYPE_SPACE
         * marks Long entries, whose value is a spacer height.
         */
        private const val TYPE_DEFAULT = 1001
        private const val TYPE_UNIT = 1002
        private const val TYPE_UNIT_PREVIEW = 1003
        private const val TYPE_UNIT_LIVE = 1004
        private const val TYPE_SPECIAL_EXERCISE = 1005
        private const val TYPE_EXAM = 1006
        private const val TYPE_WEEK_TEST = 1007
        private const val TYPE_WEEK_HOMEWORK = 1008
        private const val TYPE_SPACE = 2001
    }

    // 混合数据列表: UnitItemWrap、ChildItemWrap 以及作为间距的 Long
    private val dataList = arrayListOf<Any>()

    /**
     * Each callback is handed to the holder at bind time, so a listener assigned after rows are
     * bound only reaches rows bound later. UnitItemWrap callbacks serve unit, weekly test and
     * weekly homework rows, while ChildItemWrap callbacks serve child rows.
     */
    var onItemUnitClickListener: (
        (v: View, position: Int, data: UnitItemWrap) -> Unit
    )? = null
    var onItemPreviewClickListener: (
        (v: View, position: Int, data: ChildItemWrap) -> Unit
    )? = null
    var onItemLiveClickListener: (
        (v: View, position: Int, data: ChildItemWrap) -> Unit
    )? = null
    var onItemSpecialExerciseClickListener: (
        (v: View, position: Int, data: ChildItemWrap) -> Unit
    )? = null
    var onItemExamClickListener: (
        (v: View, position: Int, data: ChildItemWrap) -> Unit
    )? = null
    var onItemWeekTestClickListener: (
        (v: View, position: Int, data: UnitItemWrap) -> Unit
    )? = null
    var onItemWeekHomeworkClickListener: (
        (v: View, position: Int, data: UnitItemWrap) -> Unit
    )? = null

    /**
     * Returns the raw mixed entry, so callers must check whether it is a UnitItemWrap, a
     * ChildItemWrap or a Long spacer. An out-of-range position throws.
     */
    fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type is chosen first by the entry's class, then by nodeType. For example, a
        // ChildItemWrap with "lesson" becomes TYPE_UNIT_PREVIEW, and a UnitItemWrap with
        // "homework_p" becomes TYPE_WEEK_TEST.
        return when (val item = dataList[position]) {
            is UnitItemWrap -> {
                when (item.unitItem.nodeType) {
                    "unit"
                        -> TYPE_UNIT
                    "homework_p"
                        -> TYPE_WEEK_TEST
                    "homework_s"
                        -> TYPE_WEEK_HOMEWORK
                    else -> TYPE_DEFAULT
                }
            }
            is ChildItemWrap -> {
                when (item.unitChildItem.nodeType) {
                    "exam" -> TYPE_EXAM
                    "lesson" -> TYPE_UNIT_PREVIEW
                    "exercise" -> TYPE_SPECIAL_EXERCISE
                    "live" -> TYPE_UNIT_LIVE
                    else -> TYPE_DEFAULT
                }
            }
            is Long -> TYPE_SPACE
            else -> TYPE_DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_UNIT -> UnitCourseListHolder.from(parent)
            TYPE_UNIT_PREVIEW -> UnitCourseListPreviewHolder.from(parent)
            TYPE_UNIT_LIVE -> UnitCourseListLiveHolder.from(parent)
            TYPE_SPECIAL_EXERCISE -> UnitCourseListSpecialExerciseHolder.from(parent)
            TYPE_EXAM -> UnitCourseListExamHolder.from(parent)
            TYPE_WEEK_TEST -> UnitCourseListWeekTestHolder.from(parent)
            TYPE_WEEK_HOMEWORK -> UnitCourseListWeekHomeworkHolder.from(parent)
            TYPE_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the same entry that chose the holder, so each cast below
        // matches it. TYPE_DEFAULT has no branch, so its empty holder is left unbound.
        when (getItemViewType(position)) {
            TYPE_UNIT -> (holder as UnitCourseListHolder).bind(
                dataList[position] as UnitItemWrap,
                onItemUnitClickListener
            )
            TYPE_UNIT_PREVIEW -> (holder as UnitCourseListPreviewHolder).bind(
                dataList[position] as ChildItemWrap,
                onItemPreviewClickListener
            )
            TYPE_UNIT_LIVE -> (holder as UnitCourseListLiveHolder).bind(
                dataList[position] as ChildItemWrap,
                onItemLiveClickListener
            )
            TYPE_SPECIAL_EXERCISE -> (holder as UnitCourseListSpecialExerciseHolder).bind(
                dataList[position] as ChildItemWrap,
                onItemSpecialExerciseClickListener
            )
            TYPE_EXAM -> (holder as UnitCourseListExamHolder).bind(
                dataList[position] as ChildItemWrap,
                onItemExamClickListener
            )
            TYPE_WEEK_TEST -> (holder as UnitCourseListWeekTestHolder).bind(
                dataList[position] as UnitItemWrap,
                onItemWeekTestClickListener
            )
            TYPE_WEEK_HOMEWORK -> (holder as UnitCourseListWeekHomeworkHolder).bind(
                dataList[position] as UnitItemWrap,
                onItemWeekHomeworkClickListener
            )
            // 需要将分割线也视之列表数据进行处理
            // 有间距的分割线
            TYPE_SPACE -> (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
        }
    }

    /**
     * Rebuilds the whole list from data. allExpand feeds each new UnitItemWrap, but the expansion
     * state already shown for a unit with the same cid wins over it. A null data leaves the list
     * empty, without even the trailing spacer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(
        data: CourseData?,
        allExpand: Boolean = false
    ) {
        // The list is built locally first because the old field contents are still read below to
        // carry each unit's expanded state forward.
        val dataList = arrayListOf<Any>()
        if (data != null) {
            val unitList = data.unitList
            if (!unitList.isNullOrEmpty()) {
                for ((index, item) in unitList.withIndex()) {
                    val childList = item.children
                    // Only an isBuy of exactly 1 counts as bought.
                    val wrap = UnitItemWrap(index, item, !allExpand, data.isBuy == 1)
                    when (item.nodeType) {
                        "unit" -> {
                            // A unit with no children adds nothing, not even its header.
                            if (childList.isNullOrEmpty()) {
                                continue
                            }
                            // Exam children are left out only when deciding whether the header and
                            // its spacer appear.
                            val list = filterUnitChildItemList(childList)
                            if (list.isNotEmpty()) {
                                // The first unit gets a 6dp gap above it and every later one gets
                                // 16dp.
                                dataList.add(
                                    (if (index == 0) DensityUtil.dp(6) else DensityUtil.dp(16)).toLong()
                                ) // 添加分割线
                                dataList.add(wrap)
                            }

                            // This searches the previous list, not the one being built, so a unit
                            // the user toggled keeps that state across a refresh. With no earlier
                            // match, the constructor's value stays.
                            val last = this.dataList.find { it is UnitItemWrap && it.unitItem.cid == item.cid }

                            wrap.isExpanded = (last as? UnitItemWrap)?.isExpanded ?: wrap.isExpanded
                            // This holds every child, shown or not, so updateSelectedUnit can
                            // reinsert the children of a collapsed unit later.
                            val childWrapList = arrayListOf<ChildItemWrap>()
                            for ((childIndex, childItem) in childList.withIndex()) {
                                val childItemWrap = ChildItemWrap(
                                    index = childIndex,
                                    unitItem = item,
                                    unitChildItem = childItem,
                                    isLast = childIndex == list.size-1
                                )
                                // setExamProperties returns Unit, so the run block executes
                                // whenever cidProperties is non-empty, even when this cid has no
                                // entry. It then writes the live record state onto whatever
                                // examProperties the wrap already holds, if any.
                                if (childItem.nodeType == "live") {
                                    data.cidProperties
                                        .takeIf { !it.isNullOrEmpty() }
                                        ?.let { setExamProperties(childItemWrap, it[childItem.cid]) }
                                        ?.run {
                                            val recordState = childItem.liveRecordState
                                            (childItemWrap.examProperties)?.liveState = recordState
                                        }
                                } else if (childItem.nodeType == "exam") {
                                    data.cidProperties
                                        .takeIf { !it.isNullOrEmpty() }
                                        ?.let { setExamProperties(childItemWrap, it[childItem.cid]) }
                                    // Exam rows get an extra 16dp spacer before them, added only
                                    // when the unit is expanded, matching whether the row itself
                                    // is added.
                                    if (wrap.isExpanded) {
                                        dataList.add(DensityUtil.dp(16).toLong()) // 添加分割线
                                    }
                                }

                                // A collapsed unit keeps its children out of the flat list, but
                                // they are still recorded in childWrapList below.
                                if (wrap.isExpanded) {
                                    dataList.add(childItemWrap)
                                }
                                childWrapList.add(childItemWrap)
                            }
                            wrap.childList = childWrapList
                        }
                        "homework_p", "homework_s" -> {
                            // Weekly test and homework entries have no children. They take
                            // properties from cidProperties by their own cid and are always shown,
                            // using the same 6dp or 16dp spacer rule as units.
                            data.cidProperties.takeIf { !it.isNullOrEmpty() }
                                ?.let { setExamProperties2(wrap, it[item.cid]) }
                            dataList.add(
                                (if (index == 0) DensityUtil.dp(6) else DensityUtil.dp(16)).toLong()
                            )// 添加分割线
                            dataList.add(wrap)
                        }
                    }
                }
            }
            // A 120dp spacer closes the list. Entries only count as spacers when they are Long,
            // which is why the height is combined with 0L.
            dataList.add(DensityUtil.dp(120) + 0L) // 添加分割线
        }

        // The field is swapped only after the loop, because the loop read the old entries.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Toggles the unit header at index: expanding inserts its recorded children right after it,
     * and collapsing removes them, with a notification for each row. The call is ignored unless
     * index is below the list size and the entry there is a UnitItemWrap equal to selectedItem.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedUnit(index: Int, selectedItem: UnitItemWrap) {
        if (dataList.isEmpty() || index >= dataList.size) {
            return
        }
        val source = dataList[index]
        if (source !is UnitItemWrap || source != selectedItem) {
            return
        }

        val isExpanded = source.isExpanded
        val newValue = !isExpanded
        val childList = source.childList
        if (!childList.isNullOrEmpty()) {
            // Walking the children backwards while inserting each at index + 1 keeps their
            // original order. For children A, B, C: C goes in first, B then pushes it down, and A
            // goes in last, giving A, B, C.
            var rIndex = childList.size-1
            while (rIndex >= 0) {
                val childWrap = childList[rIndex]
                // The position is taken before removal so notifyItemRemoved reports where the row
                // was. A child that is not in the list gives -1 and remove returns false, so
                // nothing is notified; this is the usual case when expanding.
                val position = dataList.indexOf(childWrap)
                if (dataList.remove(childWrap)) {
                    notifyItemRemoved(position)
                }
                // isExpanded still holds the old state, so this branch runs when expanding.
                if (!isExpanded) {
                    val insertPosition = index + 1
                    dataList.add(insertPosition, childWrap)
                    notifyItemInserted(insertPosition)
                }
                rIndex--
            }
        }
        // The flag flips only after the rows have moved, and notifyItemChanged lets the header
        // rebind with its new state.
        source.isExpanded = newValue
        notifyItemChanged(index)
    }

    /**
     * Returns a new list without any "exam" entries, in the original order; null or empty input
     * gives an empty list.
     */
    private fun filterUnitChildItemList(list: List<UnitChildItem>?): List<UnitChildItem> {
        return if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            arrayListOf<UnitChildItem>().apply {
                for (item in list) {
                    when(item.nodeType) {
                        "exam" -> continue
                        else -> add(item)
                    }
                }
            }
        }
    }

    /**
     * A cid with no map entry arrives as null and leaves any earlier examProperties in place.
     */
    private fun setExamProperties(wrap: ChildItemWrap, examProperties: ExamProperties? = null) {
        if (examProperties != null) {
            wrap.examProperties = examProperties
        }
    }

    /**
     * Same rule as setExamProperties, applied to weekly test and homework entries.
     */
    private fun setExamProperties2(wrap: UnitItemWrap, examProperties: ExamProperties? = null) {
        if (examProperties != null) {
            wrap.examProperties = examProperties
        }
    }
}
