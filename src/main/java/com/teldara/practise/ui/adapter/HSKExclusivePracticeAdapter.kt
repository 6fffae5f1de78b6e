/*
 * Builds a sectioned list of exclusive practices for listening, reading and writing, each section
 * led by a title row. update flattens the nullable sections into one list of mixed objects.
 * getItemViewType classifies each object by its runtime class, and onCreateViewHolder and
 * onBindViewHolder switch on that type to create and fill the matching holder. Taps on titles and
 * on practice rows go to two separate listener properties, which the holders receive when they are
 * bound.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.feat.domain.entity.HSKExclusivePractices
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.adapter.holder.ExclusivePracticeTitleViewHolder
import com.teldara.practise.ui.adapter.holder.ExclusivePracticeViewHolder
import com.teldara.practise.ui.adapter.model.ExclusivePracticeTitle
import app.strings.ResourceStrings

class HSKExclusivePracticeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val NORMAL = 1001
        const val EXCLUSIVE_PRACTICES_TITLE = 1002
        const val EXCLUSIVE_PRACTICES = 1003
        const val SPACE = 1004

        private const val TAG = "HSKExclusivePracticeAdapter"

    }

    /**
     * Mixed rows: ExclusivePracticeTitle, ExclusivePractices, or a Long used as a spacer height.
     * Any other object is drawn as an empty holder.
     */
    private val dataList = arrayListOf<Any>()

    /**
     * Read at each bind, so a listener set after rows are shown reaches only rows bound
     * afterwards.
     */
    var itemClickListener: ((View, Int, ExclusivePractices?) -> Unit)? = null
    var itemAllClickListener: ((View, Int, ExclusivePracticeTitle?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun update(practice: HSKExclusivePractices?) {
        // Replaces all rows; a null practice leaves the list empty.
        dataList.clear()
        if (practice != null) {
            // 听力数据
            practice.hearings?.let {
                // A null or empty section gets neither a title nor rows. For example, 2 hearings,
                // no reads and 1 writing give title, h0, h1, title, w0: five rows.
                if (it.isNotEmpty()) {
                    // 标题
                    val head = ExclusivePracticeTitle()
                    head.title = ResourceStrings.getString(R.string.practice_question_effective_listening_practice_tip)
                    head.type = RealQuestionType.HEARING.value
                    dataList.add(head)
                    // 数据
                    for ((index, item) in it.withIndex()) {
                        // The index restarts at 0 in each section, and the type marks the section.
                        // Both are written onto the caller's objects, because the list holds the
                        // same references.
                        item.index = index
                        item.type = RealQuestionType.HEARING.value
                        dataList.add(item)
                    }
                }
            }
            // 阅读数据
            practice.reads?.let {
                if (it.isNotEmpty()) {
                    // 标题
                    val head = ExclusivePracticeTitle()
                    head.title = ResourceStrings.getString(R.string.practice_question_reading_effectiveness_exercise_tip)
                    head.type = RealQuestionType.READ.value
                    dataList.add(head)
                    // 数据
                    for ((index, item) in it.withIndex()) {
                        item.index = index
                        item.type = RealQuestionType.READ.value
                        dataList.add(item)
                    }
                }
            }
            // 书写数据
            practice.writings?.let {
                if (it.isNotEmpty()) {
                    // 标题
                    val head = ExclusivePracticeTitle()
                    head.title = ResourceStrings.getString(R.string.practice_question_writing_effectiveness_exercises_tip)
                    head.type = RealQuestionType.WRITING.value
                    dataList.add(head)
                    // 数据
                    for ((index, item) in it.withIndex()) {
                        item.index = index
                        item.type = RealQuestionType.WRITING.value
                        dataList.add(item)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when {
            // A Long becomes a spacer whose value is its height; an object of any other class
            // falls to NORMAL.
            data is ExclusivePracticeTitle -> EXCLUSIVE_PRACTICES_TITLE
            data is ExclusivePractices -> EXCLUSIVE_PRACTICES
            data is Long -> SPACE
            else -> NORMAL
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for the same type. NORMAL
        // rows are left unbound.
        when (getItemViewType(position)) {
            EXCLUSIVE_PRACTICES_TITLE -> {
                val holder1 = holder as ExclusivePracticeTitleViewHolder
                val data = dataList[position]
                holder1.bind(data as ExclusivePracticeTitle, itemAllClickListener)
            }
            EXCLUSIVE_PRACTICES -> {
                val holder1 = holder as ExclusivePracticeViewHolder
                val data = dataList[position]
                holder1.bind(data as ExclusivePractices, itemClickListener)
            }
            SPACE -> {
                val holder1 = holder as NormalSpaceHolder
                val data = dataList[position]
                holder1.setSpaceHeight(data as Long)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            EXCLUSIVE_PRACTICES_TITLE -> {
                ExclusivePracticeTitleViewHolder.from(parent)
            }
            EXCLUSIVE_PRACTICES -> {
                ExclusivePracticeViewHolder.from(parent)
            }
            SPACE -> {
                NormalSpaceHolder.create(parent)
            }
            else -> {
                // NORMAL and any unrecognised type get an empty placeholder holder.
                NormalEmptyHolder.create(parent)
            }
        }
    }

}
