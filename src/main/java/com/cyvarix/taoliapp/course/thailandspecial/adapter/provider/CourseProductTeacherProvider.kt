/*
 * Binds the teacher-list row of the multi-type course product list. On each bind it attaches the
 * nested RecyclerView to one shared teacher adapter, resets its spacing and loads the model's
 * teachers. A tap on a teacher is passed to the constructor callback with that position and
 * teacher.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductTeacherAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductTeacherModel
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTeacher
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView

class CourseProductTeacherProvider(private val onTeacherItemClick:(position: Int,teacher: CourseProductTeacher) -> Unit) :
    BaseItemProvider<Any>() {

    /**
     * The host adapter routes items here by this view type, so it must differ from the other
     * providers' types, such as the title row's 1003.
     */
    override val itemViewType: Int = 1010
    override val layoutId: Int = R.layout.item_course_product_teacher
    /**
     * Created once per provider and reused for every bound row, so the click listener set in init
     * stays attached across rebinds.
     */
    private val mAdapter by lazy { CourseProductTeacherAdapter() }

    init {
        // Taps on this view are reported through the outer adapter's child-click listener.
        addChildClickViewIds(R.id.ll_file_expand)
        setListener()
    }

    private fun setListener(){
        mAdapter.setOnItemClickListener { _, _, position ->
            onTeacherItemClick(position,mAdapter.getItem(position))
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is CourseProductTeacherModel -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.rv_course_product_teacher)
                recyclerView.setupRecyclerView(
                    LinearLayoutManager(context),
                    mAdapter, false
                )
                // Rows are rebound when recycled, and clearing first stops one spacing decoration
                // from stacking up per bind.
                recyclerView.removeAllItemDecorations()
                recyclerView.addItemDecoration(
                    LinearSpacingItemDecoration(
                        0.dpToPx(),
                        12.dpToPx(),
                        0.dpToPx()
                    )
                )
                mAdapter.setList(item.courseTeacherList)
            }
        }
    }
}
