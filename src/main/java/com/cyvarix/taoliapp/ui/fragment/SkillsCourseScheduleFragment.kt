/*
 * Shows a product's course schedule as a vertical list and opens the matching course video when a
 * row is tapped. newInstance packs the product id, purchase flag and schedule list into the
 * fragment arguments. initViews reads them back, sets up the RecyclerView and fills the adapter,
 * so the list comes only from those arguments. initEvents builds a video route from the product id
 * and the tapped position. A logged-in user goes straight to the video; anyone else goes to login,
 * carrying that route as the destination.
 */
package com.cyvarix.taoliapp.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.FragmentSkillsCourseScheduleBinding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.ui.adapter.SkillsCourseScheduleAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import java.util.ArrayList

import app.route.AppRoutes
import app.route.navigate

import app.prefs.UserCenter

class SkillsCourseScheduleFragment :
    BaseFragment<BaseViewModel, FragmentSkillsCourseScheduleBinding>() {

    val adapter by lazy { SkillsCourseScheduleAdapter() }

    var productId: String? = null
    var dataList: ArrayList<CourseSchedule>? = null
    var isBuy: Boolean = false

    companion object {
        /**
         * The keys written here must match the ones initViews reads back; a list that is not
         * passed in leaves the adapter with nothing to show.
         */
        fun newInstance(productId: String?, isBuy: Boolean, dataList: ArrayList<CourseSchedule>): SkillsCourseScheduleFragment {
            val args = Bundle()
            val fragment = SkillsCourseScheduleFragment()
            args.putSerializable("productId", productId)
            args.putSerializable("isBuy", isBuy)
            args.putSerializable("dataList", dataList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initEvents() {
        // The adapter position is the index into dataList, so the route points at the tapped entry
        // only while the list order is unchanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            val link = AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl(
                productId,
                position
            )
            if (UserCenter.isLoggedIn()) {
                link.navigate()
            } else {
                // The route is handed to login as goto, so the video can still be reached after
                // signing in.
                AppRoutes.UserRoutes.LoginRoutes.navigate(goto = link)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // With no arguments, productId and dataList stay null, and a null list goes to setList.
        arguments?.let {
            productId = it.getString("productId")
            dataList = it.getSerializable("dataList") as ArrayList<CourseSchedule>?
            isBuy = it.getBoolean("isBuy")
        }
        binding.rvCourseSchedule.setupRecyclerView(
            LinearLayoutManager(mActivity),
            adapter
        )
        // Existing decorations are cleared first, so a repeat of initViews does not stack the
        // spacing.
        binding.rvCourseSchedule.removeAllItemDecorations()
        binding.rvCourseSchedule.addItemDecoration(
            LinearSpacingItemDecoration(
                DensityUtil.dpToPx(0),
                DensityUtil.dpToPx(24),
                DensityUtil.dpToPx(0)
            )
        )
        adapter.setList(dataList)
    }
}
