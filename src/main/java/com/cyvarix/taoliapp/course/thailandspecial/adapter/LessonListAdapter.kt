/*
 * Flattens a three-level tree of lessons, their modules and each module's parts into a single
 * RecyclerView list, with Long entries used as vertical spacers. update wraps every level and
 * decides whether each lesson is expanded: a part with status 2 expands it, but for a lessonId
 * already shown the previous state wins. Only the modules and parts of expanded lessons go into
 * the list. Each lesson wrapper keeps its full module list and each module wrapper keeps its
 * parts, so updateSelectedUnit can insert or remove those rows in place when a lesson header is
 * toggled. The row type comes from each entry's runtime class, and each tap goes to the listener
 * for that row type.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.LessonListLessonHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.LessonListModuleHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.LessonListPartHolder
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonItemWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonModuleWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonPartWrap
import com.cyvarix.taoliapp.feat.domain.entity.LessonBean
import com.cyvarix.taoliapp.feat.domain.entity.LessonModuleBean
import com.cyvarix.taoliapp.feat.domain.entity.LessonPartBean
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

import java.lang.ref.WeakReference

class LessonListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds LessonItemWrap, LessonModuleWrap, LessonPartWrap or Long entries, where a Long is a
     * spacer height in pixels; any other type gets TYPE_DEFAULT and an empty holder.
     */
    private val dataList: ArrayList<Any> = arrayListOf()

    var onItemLessonClickListener: ((View, Int, LessonItemWrap) -> Unit)? = null
    var onItemModuleClickListener: ((View, Int, Any) -> Unit)? = null
    var onItemPartClickListener: ((View, Int, LessonPartWrap) -> Unit)? = null
    var onItemReportPartClickListener: ((View, Int, LessonPartWrap) -> Unit)? = null

    /**
     * Builds one wrapper per module, holding its index inside the lesson and a weak reference back
     * to the lesson wrapper, and attaches that module's part wrappers to it. first is true when
     * any part of any module has status 2. A null or empty list gives (false, empty).
     */
    private fun createLessonModuleWrapList(
        lessonItemWrap: LessonItemWrap,
        list: List<LessonModuleBean>?
    ): Pair<Boolean, List<LessonModuleWrap>> {
        var isExpanded = false
        val mutableList: ArrayList<LessonModuleWrap> = arrayListOf()
        list?.let { lst ->
            if (lst.isNotEmpty()) {
                lst.forEachIndexed { k, item ->
                    val wrap = LessonModuleWrap(
                        k,
                        WeakReference(lessonItemWrap),
                        item
                    )
                    mutableList.add(wrap)

                    val result = createLessonPartWrapList(lessonItemWrap, wrap, item.parts)
                    //子目录单元状态发生改变，父目录状态也发生改变
                    val changed = result.first
                    // Stores a mutable copy, so updateSelectedUnit can later walk these parts for
                    // this module.
                    wrap.lessonPartList = result.second.toMutableList()
                    if (changed) {
                        isExpanded = true
                    }
                }
            }
        }
        return Pair(isExpanded, mutableList)
    }

    /**
     * 任一小节状态为2时，返回结果的first为true
     */
    private fun createLessonPartWrapList(
        lessonItemWrap: LessonItemWrap,
        lessonModuleWrap: LessonModuleWrap,
        list: List<LessonPartBean>?
    ): Pair<Boolean, List<LessonPartWrap>> {
        var isExpanded = false
        val mutableList: ArrayList<LessonPartWrap> = arrayListOf()
        list?.let { lst ->
            if (lst.isNotEmpty()) {
                // k is the part's position inside its module, and both parents are held only
                // through weak references.
                lst.forEachIndexed { k, item ->
                    mutableList.add(
                        LessonPartWrap(
                            k,
                            WeakReference(lessonItemWrap),
                            WeakReference(lessonModuleWrap),
                            item
                        )
                    )

                    if (2 == item.status) {
                        isExpanded = true
                    }
                }
            }
        }
        return Pair(isExpanded, mutableList)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is LessonItemWrap -> {
                TYPE_LESSON
            }

            is LessonModuleWrap -> {
                TYPE_MODULE
            }

            is LessonPartWrap -> {
                TYPE_PART
            }

            is Long -> {
                TYPE_SPACE
            }

            else -> {
                TYPE_DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LESSON -> {
                LessonListLessonHolder.from(parent)
            }

            TYPE_MODULE -> {
                LessonListModuleHolder.from(parent)
            }

            TYPE_PART -> {
                LessonListPartHolder.from(parent)
            }

            TYPE_SPACE -> {
                NormalSpaceHolder.create(parent)
            }

            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the data, and TYPE_DEFAULT rows are left unbound.
        when (getItemViewType(position)) {
            TYPE_LESSON -> {
                (holder as LessonListLessonHolder).bind(
                    dataList[position] as LessonItemWrap,
                    onItemLessonClickListener
                )
            }

            TYPE_MODULE -> {
                (holder as LessonListModuleHolder).bind(
                    dataList[position] as LessonModuleWrap,
                    onItemModuleClickListener
                )
            }

            TYPE_PART -> {
                (holder as LessonListPartHolder).bind(
                    dataList[position] as LessonPartWrap,
                    onItemPartClickListener,
                    onItemReportPartClickListener
                )
            }

            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(
                    dataList[position] as Long
                )
            }
        }
    }

    /**
     * Rebuilds the whole list. Example: lesson A has one module with two parts, none with status
     * 2, and lesson B has one module with one status-2 part, and neither was shown before. The
     * result is 8dp spacer, A, 8dp spacer, B, B's module, B's part, 120dp spacer. A null or empty
     * list just clears the adapter, without the trailing spacer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<LessonBean>?, lessonAdd: Int = 0) {
        val mutableList: ArrayList<Any> = arrayListOf()
        list?.takeIf { it.isNotEmpty() }?.let {
            it.forEachIndexed { index, item ->
                mutableList.add(DensityUtil.dp(8).toLong())
                val lessonItemWrap = LessonItemWrap(
                    index,
                    item,
                    lessonAdd,
                    false,
                )
                mutableList.add(lessonItemWrap)

                val result = createLessonModuleWrapList(lessonItemWrap, item.modules)
                var itemIsExpanded = result.first

                val itemLessonModuleList = result.second

                //根据缓存里面的数据结构重新设置
                val cacheDataItem = dataList.find { item ->
                    if (item is LessonItemWrap && item.item.lessonId == lessonItemWrap.item.lessonId) {
                        return@find true
                    }

                    return@find false
                }

                // A lesson already in the current list with the same lessonId keeps the expansion
                // state it shows now, overriding the status-2 rule, so a refresh does not undo the
                // user's toggles; only new lessons use the status-2 rule.
                itemIsExpanded = if (cacheDataItem is LessonItemWrap) {
                    cacheDataItem.isExpanded
                } else {
                    itemIsExpanded
                }

                lessonItemWrap.isExpanded = itemIsExpanded

                if (itemIsExpanded) {
                    itemLessonModuleList.forEachIndexed { i, item ->
                        val itemLessonPartList = item.lessonPartList
                        // A module with no parts is skipped completely, header included.
                        if (itemLessonPartList.isNotEmpty()) {
                            mutableList.add(item)
                            itemLessonPartList.forEachIndexed { j, part ->
                                part.isLast = if (i == itemLessonModuleList.size - 1 && j == itemLessonPartList.size - 1) {
                                    true
                                } else {
                                    false
                                }
                                mutableList.add(part)
                            }
                        }
                    }
                }

                //缓存模块列表，供展开收起时使用
                lessonItemWrap.lessonModuleList = itemLessonModuleList.toMutableList()
            }
            mutableList.add(DensityUtil.dp(120).toLong())
        }
        // The old list is replaced only after every lesson is built, because the lookup above
        // reads the old list.
        dataList.clear()
        dataList.addAll(mutableList)
        notifyDataSetChanged()
    }

    /**
     * Toggles the lesson header at position. It does nothing unless that row is a LessonItemWrap
     * whose index matches selectedItem.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedUnit(position: Int, selectedItem: LessonItemWrap) {
        if (dataList.isNotEmpty()) {
            if (position < dataList.size) {
                val temp = dataList[position]
                if (temp is LessonItemWrap) {
                    if (temp.index == selectedItem.index) {
                        val currExpanded = selectedItem.isExpanded
                        val nextExpanded = !currExpanded
                        val itemLessonModuleList = selectedItem.lessonModuleList
                        if (itemLessonModuleList.isNotEmpty()) {
                            // Each row is first removed from wherever it is. If the lesson was
                            // collapsed, the row is then inserted just below the header. Walking
                            // modules and parts in reverse makes the final order come out right:
                            // for M1(P1) and M2(P2), the inserts give P2, then M2 P2, then P1 M2
                            // P2, and finally M1 P1 M2 P2. If the lesson was expanded, only the
                            // removals run, which collapses it.
                            itemLessonModuleList.reversed().forEach { item ->
                                val itemLessonPartList = item.lessonPartList
                                if (itemLessonPartList.isNotEmpty()) {
                                    itemLessonPartList.reversed().forEach { part ->
                                        val partPosition = dataList.indexOf(part)
                                        if (dataList.remove(part)) {
                                            notifyItemRemoved(partPosition)
                                        }
                                        if (!currExpanded) {
                                            dataList.add(position + 1, part)
                                            notifyItemInserted(position + 1)
                                        }
                                    }
                                }

                                val modulePosition = dataList.indexOf(item)
                                if (dataList.remove(item)) {
                                    notifyItemRemoved(modulePosition)
                                }
                                // The header goes back in only when the module has parts, which
                                // matches how update skips modules with no parts.
                                if (!currExpanded && itemLessonPartList.isNotEmpty()) {
                                    dataList.add(position + 1, item)
                                    notifyItemInserted(position + 1)
                                }
                            }
                        }
                        // The flag is flipped only after the rows have moved, and the header row
                        // is then rebound so it shows the new state.
                        selectedItem.isExpanded = nextExpanded
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LessonListAdapter"

        private const val TYPE_DEFAULT = 1001

        //课时
        private const val TYPE_LESSON = 1002

        //单元
        private const val TYPE_MODULE = 1003

        //课程
        private const val TYPE_PART = 1004

        //空白占位区域
        private const val TYPE_SPACE = 2001
    }
}
