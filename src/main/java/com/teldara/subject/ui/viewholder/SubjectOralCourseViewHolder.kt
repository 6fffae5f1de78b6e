/*
 * Binds one home-page row as a grid of course modules from an AllCoursePlateSort485, titled by the
 * first module's type, and forwards each tapped module to the caller. The constructor runs setView
 * and then setListener. setView sets the title, scroll key, grid layout and spacing, fills the
 * adapter and restores any scroll state stored in HomePage.stateMap. The scroll listener added by
 * setListener writes that state back under the same key. Unlike the horizontal rows, clicks here
 * pass only the module, with no position flag.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DeviceUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.teldara.subject.constants.SubjectConstants.HomePage
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.teldara.subject.enums.StudyCourseType
import com.teldara.subject.ui.adapter.SubjectOralCourseAdapter
import app.strings.ResourceStrings

class SubjectOralCourseViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
    private val item: AllCoursePlateSort485,
    private val hskOralCourseItemClick: (AllCourseModule485) -> Unit
) {

    // Key under which this row's scroll state is kept in HomePage.stateMap
    private var key = ""

    private val mAdapter by lazy {
        SubjectOralCourseAdapter()
    }

    init {
        setView()
        setListener()
    }

    private fun setListener() {
        mAdapter.onItemClickListener = { _, _, module ->
            hskOralCourseItemClick.invoke(module)
        }
        // Clearing first means that building again over the same binding keeps one scroll listener
        // rather than several.
        holder.binding.rvCourse.clearOnScrollListeners()
        holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The layout manager's state is saved on every scroll state change. key is read at
                // that point, after setView has assigned it.
                HomePage.stateMap[key] = (holder.binding.rvCourse.layoutManager)?.onSaveInstanceState()
            }
        })
    }

    private fun setView() {
        if (item.courseModules.isNullOrEmpty()) {
            holder.binding.tvTitle.isVisible = false
            holder.binding.rvCourse.isVisible = false
            return
        }
        // The cast throws ClassCastException unless rvCourse's layout params are
        // MarginLayoutParams. The params are modified and then assigned back so the zero top
        // margin takes effect.
        val params: ViewGroup.MarginLayoutParams = holder.binding.rvCourse.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        holder.binding.rvCourse.layoutParams = params
        // Index 0 is safe here because null or empty lists returned above. Any type other than
        // StudyCourseType TYPE_1 or TYPE_2 falls through to the generic title.
        holder.binding.tvTitle.text = when (item.courseModules[0].type) {
            StudyCourseType.TYPE_1.type -> ResourceStrings.getString(R.string.course_home_oral_course_english_tip)
            StudyCourseType.TYPE_2.type -> ResourceStrings.getString(R.string.course_home_oral_course_vietnam_tip)
            else -> ResourceStrings.getString(R.string.course_home_oral_course_tip)
        }
        // The key pairs the chosen title with plateType before encoding, so the same plate with a
        // different first-module type gets its own entry.
        key = "${holder.binding.tvTitle.text}-${item.plateType}".encodeBase64()
        // The grid uses 4 columns when DeviceUtils.isTablet() is true and 2 otherwise. Both the
        // layout manager and the spacing use this count.
        val spanCount = if (DeviceUtils.isTablet()) {
            4
        } else {
            2
        }
        holder.binding.rvCourse.run {
            // For example, 6 modules fill 3 rows with 2 spans, and 2 rows (4 items, then 2) with 4
            // spans.
            setupRecyclerView(GridLayoutManager(mContext, spanCount), mAdapter)
            removeAllItemDecorations()
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount, dpToPx(14f),
                    true
                )
            )
            handleDisable = true
        }
        mAdapter.setList(item.courseModules)
        // Saved state is applied only after the grid and its list are in place. A missing entry
        // skips the restore.
        val mutableParcelable = HomePage.stateMap[key]
        mutableParcelable?.let {
            holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(it)
        }
    }

}
