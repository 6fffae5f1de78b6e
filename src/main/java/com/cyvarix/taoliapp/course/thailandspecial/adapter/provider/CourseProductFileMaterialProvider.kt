/*
 * Shows the course's files in a nested list with an expand control. One lazily created child
 * adapter, shared by every bind of this provider, holds the files, and its item clicks go to
 * onFileMaterialItemClick with the position and the file. convert attaches the list and decides
 * whether the expand control shows. Tapping that control hides it and tells the child adapter to
 * expand all.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductFileMaterialChildAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductFileMaterialModel
import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView

/**
 * 资料
 */
class CourseProductFileMaterialProvider(private val onFileMaterialItemClick: (Int, CourseFile) -> Unit) : BaseItemProvider<Any>() {

    private val mAdapter by lazy { CourseProductFileMaterialChildAdapter() }

    init {
        // Registering this id is what sends taps on the expand control to onChildClick.
        addChildClickViewIds(R.id.ll_file_expand)
        setListener()
    }

    private fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            onFileMaterialItemClick.invoke(position, item)
        }
    }

    override val itemViewType: Int
        get() = 1008

    override val layoutId: Int
        get() = R.layout.item_course_product_files_material

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is CourseProductFileMaterialModel) return
        val rvFiles = helper.getView<RecyclerView>(R.id.rv_course_product_file)
        rvFiles.setupRecyclerView(LinearLayoutManager(context), mAdapter, false)
        // Removing old decorations first keeps each rebind of the same RecyclerView from stacking
        // another spacing decoration.
        rvFiles.removeAllItemDecorations()
        rvFiles.addItemDecoration(LinearSpacingItemDecoration(0.dpToPx(), 12.dpToPx(), 0.dpToPx()))
        val courseFileList = item.courseFileList
        mAdapter.setList(item.courseFileList)
        val courseNumber = if (courseFileList.isNullOrEmpty()) {
            0
        } else {
            courseFileList.size
        }
        // A null or empty list counts as 0. The control is hidden for zero to three files and
        // shown from four up.
        helper.setGone(R.id.ll_file_expand, courseNumber <= 3)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id == R.id.ll_file_expand) {
            helper.setGone(R.id.ll_file_expand, true)
            // The control stays hidden until the next convert works it out again from the file
            // count.
            mAdapter.setIsExpandAll(true)
        }
    }
}
