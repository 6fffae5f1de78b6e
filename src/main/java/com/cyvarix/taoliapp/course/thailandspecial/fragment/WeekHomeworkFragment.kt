/*
 * Shows a week's homework list and sends a tap either to a practice countdown or to a report page.
 * The caller fills the public ids and names before the view is built. initDatas then puts weekName
 * and name in the header and asks the view model for the list, and homeworkListLiveData feeds the
 * result to the adapter. A sticky SaveLocalReportEvent, delivered on the main thread, makes the
 * view model update its local report for the same ids. retryRequest repeats the list request, but
 * with false as its last argument where initDatas passes true.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WeekHomeworkAdapter
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.WeekHomeworkViewModel
import com.cyvarix.taoliapp.databinding.FragmentWeekHomeworkBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.event.SaveLocalReportEvent
import app.route.AppRoutes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cyvarix.taoliapp.feat.domain.entity.WeekHomework

class WeekHomeworkFragment : BaseFragment<WeekHomeworkViewModel, FragmentWeekHomeworkBinding>() {

    /**
     * Attached to the list in initDatas; its click listeners are set in initEvents.
     */
    private val weekHomeworkAdapter = WeekHomeworkAdapter()

    var isPreview: Boolean = false

    var cid: String? = null
    var productId: String? = null
    var classId: String? = null
    var courseId: String? = null
    var unitId: String? = null
    var name: String? = null
    /**
     * Shown in the header tip; when it is null the tip is empty.
     */
    var weekName: String? = null

    companion object {
        const val TAG = "WeekHomeworkFragment"

        fun newInstance(): WeekHomeworkFragment {

            return WeekHomeworkFragment()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        Glide.with(binding.topIv.context)
            .load(R.drawable.ic_week_homework_top_bg)
            .into(binding.topIv)

    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()

        binding.tvUnitTip.text = weekName.orEmpty()
        binding.tvUnitName.text = name.orEmpty()
        binding.rvUnitList.adapter = weekHomeworkAdapter

        // Only courseId is turned into an empty string when null; the other ids are passed on as
        // they are.
        mViewModel.getHskCourseCidPropsList(
            courseId.orEmpty(),
            productId,
            cid,
            classId,
            true,
        )

    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * delivered when it does. The event's content is not read; only the fragment's own ids go to
     * the view model.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSaveLocalReportEvent(reportEvent: SaveLocalReportEvent) {
        mViewModel.updateLocalReport(courseId.orEmpty(), productId, cid, classId)
    }

    override fun processEvents() {
        super.processEvents()
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // recreated view observes again.
        mViewModel.homeworkListLiveData.observe(viewLifecycleOwner) {
            // 更新
            weekHomeworkAdapter.update(it)
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.clickWithDelay {
            mActivity.finish()
        }

        weekHomeworkAdapter.onItemClickListener = { _, position, data ->
            handleOnItemClick(position, data)
        }
        // The row position is not needed here; the report request is built from the fragment's ids
        // and the item.
        weekHomeworkAdapter.onItemReportClickListener = { _, _, data ->
            handleOnItemReportClick(data)
        }

    }

    private fun handleOnItemReportClick(data: WeekHomework) {
        // Items without a report do nothing when their report button is tapped.
        if (data.hasReport) {
            // The routed report page takes the request as one JSON of these keys.
            AppRoutes.CourseRoutes.ExerciseReportRoutes.navigateCompact(
                beanJson = GsonUtils.toJson(
                    mapOf("productId" to this.courseId, "cid" to this.cid, "associationId" to data.relationId)
                ),
                businessType = PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type,
            )
        }
    }

    private fun handleOnItemClick(position: Int, data: WeekHomework) {
        // The list position fills execPartSort, type and lessonSort alike, so the first row sends
        // 0 for all three; courseType is always 3.
        val lessionInfo = LessonInfoParam(
            courseId = this.courseId,
            unitId = this.unitId,
            lessonId = data.relationId,
            execPartSort = position,

            courseType = 3,

            type = position,

            lessonSort = position
        )
        // The practice route takes the lesson as a JSON string.
        val lessonInfoStr = GsonUtils.toJson(lessionInfo)

        // 启动练习
        AppRoutes.PractiseRoutes.navigateToCountdown(
            context = mActivity,
            entityToJson = lessonInfoStr,
            businessType = PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type,
            isPreview = isPreview,
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun retryRequest() {
        super.retryRequest()
        // Uses the same ids as initDatas, so a retry reloads the same week's list.
        mViewModel.getHskCourseCidPropsList(
            courseId.orEmpty(),
            productId,
            cid,
            classId,
            false
        )
    }

}
