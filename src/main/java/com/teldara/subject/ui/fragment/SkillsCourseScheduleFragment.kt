/*
 * Shows one product's course schedule as a vertical list and opens the video for a tapped entry.
 * newInstance puts productId, isBuy and the schedule list into the arguments Bundle, and initViews
 * reads them back under the same keys, so the keys in both places must match. Taps are routed
 * straight to the video when the user is logged in, or to login first otherwise.
 */
package com.teldara.subject.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.navigate
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.FragmentSkillsCourseScheduleBinding
import com.teldara.subject.ui.adapter.SkillsCourseScheduleAdapter

class SkillsCourseScheduleFragment :
    BaseFragment<BaseViewModel, FragmentSkillsCourseScheduleBinding>() {

    private val mAdapter: SkillsCourseScheduleAdapter by lazy { SkillsCourseScheduleAdapter() }

    private var productId: String? = null

    private var dataList: ArrayList<CourseSchedule>? = null

    private var isBuy = false

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        arguments?.apply {
            productId = getString("productId")
            // The unchecked cast leaves dataList null when the key is absent, and that null is
            // passed on to the adapter unchanged.
            dataList = getSerializable("dataList") as ArrayList<CourseSchedule>?
            isBuy = getBoolean("isBuy")
        }

        binding.rvCourseSchedule.setupRecyclerView(LinearLayoutManager(mActivity), mAdapter)
        // Existing decorations are cleared before adding the spacing decoration, so a second
        // initViews on the same view does not stack spacing.
        binding.rvCourseSchedule.removeAllItemDecorations()
        binding.rvCourseSchedule.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(0),
                dpToPx(24),
                dpToPx(0)
            )
        )

        mAdapter.setList(dataList)
    }

    override fun initEvents() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val courseScheduleVideo = AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl(
                productId, position
            )
            if (UserCenter.isLoggedIn()) {
                courseScheduleVideo.navigate()
            } else {
                // The video route is handed to the login route as its goto target, rather than the
                // video being opened before login.
                AppRoutes.UserRoutes.LoginRoutes.navigate(goto = courseScheduleVideo)
            }
        }
    }

    companion object {
        /**
         * The list is passed as an ArrayList because Bundle serialization needs a Serializable
         * type; it comes back through getSerializable in initViews.
         */
        fun newInstance(
            productId: String?,
            isBuy: Boolean,
            dataList: ArrayList<CourseSchedule>
        ): SkillsCourseScheduleFragment {
            val bundle = Bundle()
            val fragment = SkillsCourseScheduleFragment()
            bundle.apply {
                putSerializable("productId", productId)
                putSerializable("isBuy", isBuy)
                putSerializable("dataList", dataList)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
