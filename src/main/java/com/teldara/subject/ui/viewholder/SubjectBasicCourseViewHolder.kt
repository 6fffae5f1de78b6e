/*
 * Fills a course section with a titled horizontal list of AllCourseModule485 entries and remembers
 * each section's scroll state across rebinds. The constructor runs setView before setListener,
 * because setView computes the key that the scroll listener reads. The scroll listener saves the
 * layout manager's state into SubjectConstants.HomePage.stateMap under that key. setView restores
 * it after loading the list. A section with no modules hides its title and list and leaves the key
 * empty.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import app.strings.ResourceStrings
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.teldara.subject.constants.SubjectConstants
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.teldara.subject.ui.adapter.SubjectBasicCourseAdapter

class SubjectBasicCourseViewHolder {

    private val mContext: Context
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>
    private val mAdapter: SubjectBasicCourseAdapter by lazy { SubjectBasicCourseAdapter() }
    private val item: AllCoursePlateSort485
    private val hskBasicCourseItemClick: (item: AllCourseModule485, isShowMore: Boolean) -> Unit
    /**
     * Stays empty when the section has no modules. The scroll listener reads it only when a scroll
     * event fires.
     */
    private var key: String = ""

    constructor(
        mContext: Context,
        holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
        item: AllCoursePlateSort485,
        hskBasicCourseItemClick: (item: AllCourseModule485, isShowMore: Boolean) -> Unit
    ) {
        this.mContext = mContext
        this.holder = holder
        this.item = item
        this.hskBasicCourseItemClick = hskBasicCourseItemClick
        setView()
        setListener()
    }

    private fun setListener() {
        // The second argument is true only when the tapped position equals the adapter's
        // moreSubscript. For example, with moreSubscript 5, a tap at position 5 gives true and a
        // tap at 4 gives false.
        mAdapter.onItemClickListener = { _, position, itemBean ->
            hskBasicCourseItemClick(
                itemBean,
                position.toInt() == mAdapter.moreSubscript
            )
        }
        // The RecyclerView belongs to a recycled row that later instances rebind. Clearing first
        // stops older listeners from writing state under another section's key.
        holder.binding.rvCourse.clearOnScrollListeners()
        // Saves on every scroll state change, so the map always holds the latest position,
        // including when the list settles.
        holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Remember the scroll state of this section so it can be restored on rebind
                SubjectConstants.HomePage.stateMap[key] =
                    holder.binding.rvCourse.layoutManager?.onSaveInstanceState()
            }
        })
    }

    private fun setSelectPosition(mList: MutableList<AllCourseModule485>?) {

        val maxGrade = mList?.getOrNull(mList.size - 1)?.gradeSort ?: -1

        val ixrotorGradeCode = UserCenter.currentUser()?.ixrotorGradeCode ?: -1
        val selectedGradeCode = UserCenter.currentUser()?.collectInformationGrade ?: -1

        if (maxGrade == -1) {
            return
        }

        if (ixrotorGradeCode != -1) {
            if (ixrotorGradeCode > maxGrade) {
                holder.binding.rvCourse.scrollToPosition(mList!!.size - 1)
            } else {
                holder.binding.rvCourse.scrollToPosition(ixrotorGradeCode)
            }
        } else {
            if (selectedGradeCode != -1) {
                holder.binding.rvCourse.scrollToPosition(selectedGradeCode)
            }
        }
    }

    private fun setView() {
        if (item.courseModules.isNullOrEmpty()) {
            holder.binding.tvTitle.visibility = View.GONE
            holder.binding.rvCourse.visibility = View.GONE
            // Returns before the key, adapter and decorations are set up, so the hidden list keeps
            // whatever it had before.
            return
        }

        holder.binding.tvTitle.text =
            ResourceStrings.getString(R.string.localizable_key_course_name_hsk)

        // Combines the localized title with plateType, so sections that differ in plateType keep
        // separate saved states.
        key =
            (holder.binding.tvTitle.text.toString() + "-" + item.plateType).encodeBase64()

        holder.binding.rvCourse.setupRecyclerView(
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false),
            mAdapter
        )
        // Removes decorations left from earlier binds of this recycled view before adding spacing,
        // so the gaps do not grow.
        holder.binding.rvCourse.removeAllItemDecorations()
        holder.binding.rvCourse.addItemDecoration(
            LinearSpacingItemDecoration(dpToPx(16), dpToPx(12), dpToPx(16))
        )

        // The adapter's own moreSubscript is replaced only when the item supplies a value other
        // than -1. A null value counts as -1.
        if ((item.moreSubscript ?: -1) != -1) {
            mAdapter.moreSubscript = (item.moreSubscript ?: -1)
        }

        mAdapter.setList(item.courseModules)

        // Restored only after setList, so the layout manager has items to position against. With
        // no saved state the list starts at its default position.
        val gridBundle = SubjectConstants.HomePage.stateMap[key]
        if (gridBundle != null) {
            holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(gridBundle)
        }

    }


}
