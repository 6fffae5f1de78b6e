/*
 * Shows a course's unit outline as a mixed RecyclerView list whose items are Unit entities or Long
 * values. getItemViewType maps each Unit's type to one of six holder types, maps each Long to a
 * spacer, and sends anything else to an empty holder. onCreateViewHolder and onBindViewHolder
 * follow the same mapping and must stay in step with it. Callers replace the whole list and the
 * purchase flag together through update, and holders that accept the listener report clicks
 * through onItemClickListener.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseExamHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseExerciseHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseHeardHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseLessonHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseLiveHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.UnitCourseSpecialHolder
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder

class NewUnitCourseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed list in display order. Unit entries become course rows, and Long entries are spacer
     * heights.
     */
    private val dataList = ArrayList<Any>()
    private var isBuy = false
    /**
     * kotlin.Unit is written out because the imported entity named Unit shadows the standard Unit
     * type. The third argument is the clicked entity.
     */
    var onItemClickListener: ((View?, Int, Unit) -> kotlin.Unit)? = null

    /**
     * Bounds-checked and returns null outside the list, unlike getItemViewType and
     * onBindViewHolder, which index dataList directly.
     */
    fun getItem(position: Int): Any? {
        if (position in dataList.indices) {
            return dataList[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when (data) {
            is Unit -> {
                // For example, a Unit whose type equals Unit.TYPE_LESSON yields 2003. An
                // unrecognised type yields 2000 and is shown with the empty holder.
                when (data.type) {
                    Unit.TYPE_UNIT -> TYPE_ITEM_UNIT
                    Unit.TYPE_SPECIAL -> TYPE_ITEM_SPECIAL
                    Unit.TYPE_LESSON -> TYPE_ITEM_LESSON
                    Unit.TYPE_EXAM -> TYPE_ITEM_EXAM
                    Unit.TYPE_EXERCISE -> TYPE_ITEM_EXERCISE
                    Unit.TYPE_LIVE -> TYPE_ITEM_LIVE
                    else -> TYPE_ITEM_DEFAULT
                }
            }

            is Long -> {
                // A Long item is a spacer, and its value is the height later passed to
                // setSpaceHeight.
                TYPE_ITEM_SPACE
            }

            else -> {
                TYPE_ITEM_DEFAULT
            }
        }
    }

    /**
     * Each view type must create the holder class that onBindViewHolder casts to, or that cast
     * throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_UNIT -> UnitCourseHeardHolder.from(parent)
            TYPE_ITEM_SPECIAL -> UnitCourseSpecialHolder.from(parent)
            TYPE_ITEM_LESSON -> UnitCourseLessonHolder.from(parent)
            TYPE_ITEM_EXERCISE -> UnitCourseExerciseHolder.from(parent)
            TYPE_ITEM_EXAM -> UnitCourseExamHolder.from(parent)
            TYPE_ITEM_LIVE -> UnitCourseLiveHolder.from(parent)
            TYPE_ITEM_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the data rather than read from the holder. TYPE_ITEM_DEFAULT
        // has no branch, so the empty holder is left as created.
        when (getItemViewType(position)) {
            TYPE_ITEM_UNIT -> {
                val unitCourseHeardHolder = holder as UnitCourseHeardHolder
                unitCourseHeardHolder.bind(dataList[position] as Unit)
            }

            TYPE_ITEM_SPECIAL -> {
                val unitCourseSpecialHolder = holder as UnitCourseSpecialHolder
                unitCourseSpecialHolder.bind(dataList[position] as Unit, onItemClickListener)
            }

            TYPE_ITEM_LESSON -> {
                val unitCourseLessonHolder = holder as UnitCourseLessonHolder
                // Only lesson and exercise rows receive isBuy. The unit header row gets neither
                // the flag nor the click listener.
                unitCourseLessonHolder.bind(
                    dataList[position] as Unit,
                    isBuy,
                    onItemClickListener
                )
            }

            TYPE_ITEM_EXERCISE -> {
                val unitCourseExerciseHolder = holder as UnitCourseExerciseHolder
                unitCourseExerciseHolder.bind(
                    dataList[position] as Unit,
                    isBuy,
                    onItemClickListener
                )
            }

            TYPE_ITEM_EXAM -> {
                val unitCourseExamHolder = holder as UnitCourseExamHolder
                unitCourseExamHolder.bind(dataList[position] as Unit, onItemClickListener)
            }

            TYPE_ITEM_LIVE -> {
                val unitCourseLiveHolder = holder as UnitCourseLiveHolder
                unitCourseLiveHolder.bind(dataList[position] as Unit, onItemClickListener)
            }

            TYPE_ITEM_SPACE -> {
                val normalSpaceHolder = holder as NormalSpaceHolder
                normalSpaceHolder.setSpaceHeight(dataList[position] as Long)
            }
        }
    }

    /**
     * Replaces the list wholesale and redraws everything. Because isBuy defaults to false, a call
     * that omits it resets the purchase state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Any>, isBuy: Boolean = false) {
        this.isBuy = isBuy
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View-type ids only need to be distinct from each other. The spacer id sits apart from
         * the 2000 range at 3001.
         */
        const val TYPE_ITEM_DEFAULT = 2000
        const val TYPE_ITEM_UNIT = 2001
        const val TYPE_ITEM_SPECIAL = 2002
        const val TYPE_ITEM_LESSON = 2003
        const val TYPE_ITEM_EXAM = 2004
        const val TYPE_ITEM_EXERCISE = 2005
        const val TYPE_ITEM_LIVE = 2006
        const val TYPE_ITEM_SPACE = 3001
        private const val TAG = "NewUnitCourseListAdapter"
    }
}
