/*
 * Lists course files handed in through arguments and opens a tapped file's preview images in the
 * PDF preview route. newInstance stores the list under "dataList". initViews reads it back, sets
 * up the RecyclerView with 24dp spacing and fills the adapter at once. initEvents parses the
 * clicked item's previewContent as a JSON list of strings and passes it, with the title and the
 * skills course business type, to the preview route.
 */
package com.cyvarix.taoliapp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.databinding.FragmentSkillsCourseFileBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.ui.adapter.SkillsCourseFileAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.AppRoutes

class SkillsCourseFileFragment : BaseFragment<BaseViewModel, FragmentSkillsCourseFileBinding>() {

    companion object {
        fun newInstance(dataList: ArrayList<CourseFile>): SkillsCourseFileFragment {
            val args = Bundle()
            val fragment = SkillsCourseFileFragment()
            args.putSerializable("dataList", dataList)
            fragment.arguments = args
            return fragment
        }
    }

    val adapter by lazy { createAdapter() }
    private var dataList: ArrayList<CourseFile>? = null

    private fun createAdapter(): SkillsCourseFileAdapter {
        return SkillsCourseFileAdapter()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            // Unchecked cast; with no arguments or no stored list, dataList stays null and null is
            // passed to setList.
            dataList = it.getSerializable("dataList") as ArrayList<CourseFile>?
        }
        binding.rvCourseFile.setupRecyclerView(LinearLayoutManager(mActivity), adapter)
        // Existing decorations are cleared first, so only the spacing added next applies.
        binding.rvCourseFile.removeAllItemDecorations()
        // Only the middle value is non-zero, at 24dp converted to pixels.
        binding.rvCourseFile.addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp(0), DensityUtil.dp(24), DensityUtil.dp(0)))
        adapter.setList(dataList)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initEvents() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // For example, previewContent of ["a.png","b.png"] parses to a list of two image
            // strings; a null parse result is replaced by an empty list below.
            val imageList = GsonUtils.fromJson<Any>(item.previewContent, GsonUtils.getListType(String::class.java)) as ArrayList<String>?

            AppRoutes.PdfPreviewContentRoutes.openPdfPreviewContent(
                title = item.title.orEmpty(),
                imageList = imageList ?: arrayListOf(),
                businessType = JumpPdfBusinessType.TYPE_SKILLS_COURSE.type
            )
        }
    }
}
