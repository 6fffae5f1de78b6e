/*
 * Lists course files passed in through the fragment arguments. Tapping a file parses its
 * previewContent JSON into a list of image strings and opens the PDF preview route with the title,
 * those images and the skills-course business type. initViews reads the list, sets up the
 * RecyclerView with 24dp spacing and binds the data straight away. The tap handler set in
 * initEvents reads items from the same adapter.
 */
package com.teldara.subject.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.CourseFile
import com.cyvarix.taoliapp.databinding.FragmentSkillsCourseFileBinding
import com.teldara.subject.ui.adapter.SkillsCourseFileAdapter

class SkillsCourseFileFragment : BaseFragment<BaseViewModel, FragmentSkillsCourseFileBinding>() {
    private val mAdapter by lazy { SkillsCourseFileAdapter() }
    private var dataList: ArrayList<CourseFile>? = null

    override fun initEvents() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Builds a List<String> type for Gson, so previewContent is read as a JSON array of
            // strings; for example, ["a.png","b.png"] gives two preview images.
            val type = GsonUtils.getListType(String::class.java)
            val previewList = GsonUtils.fromJson<ArrayList<String>>(item.previewContent, type)
            // A null parse result is replaced by an empty list, so the route always gets a list.
            AppRoutes.PdfPreviewContentRoutes.openPdfPreviewContent(
                title = item.title.orEmpty(),
                imageList = previewList ?: arrayListOf(),
                businessType = JumpPdfBusinessType.TYPE_SKILLS_COURSE.type
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Missing arguments or a missing key leave dataList null, and that null is passed to
            // setList below.
            dataList = args.getSerializable("dataList") as ArrayList<CourseFile>?
        }
        binding.rvCourseFile.setupRecyclerView(
            layoutManger = LinearLayoutManager(mActivity),
            bindAdapter = mAdapter
        )
        // Existing decorations are removed first, so running initViews again on the same
        // RecyclerView does not stack the spacing.
        binding.rvCourseFile.removeAllItemDecorations()
        val space = dpToPx(24)
        // Only the middle argument is non-zero: the 24dp space; the other two are 0dp.
        binding.rvCourseFile.addItemDecoration(
            LinearSpacingItemDecoration(dpToPx(0), space, dpToPx(0))
        )

        mAdapter.setList(dataList)
    }

    companion object {
        /**
         * The list is stored as a Serializable under "dataList", the key initViews reads.
         */
        fun newInstance(dataList: ArrayList<CourseFile>): SkillsCourseFileFragment {
            val args = Bundle().apply {
                putSerializable("dataList", dataList)
            }
            val fragment = SkillsCourseFileFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
