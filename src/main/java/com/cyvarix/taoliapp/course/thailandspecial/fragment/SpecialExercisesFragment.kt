/*
 * Shows one unit's special exercises as a list and sends a tap either to a practice countdown or
 * to an exercise report. The caller sets the public fields such as unitSort, name and the ids
 * before the view is built, because initDatas reads them to fill the header and to ask the view
 * model for the list. Each result from timesLiveData is handed to the adapter. When a
 * key_exercise_report_status event carries true and credentials is null or empty, retryRequest
 * sends the same list request again.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.SpecialExercisesAdapter2
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.FragmentSpecialExercisesBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.enums.PractiseBusinessType
import app.route.AppRoutes
import app.strings.StringResources
import ui.model.MessageEvent

class SpecialExercisesFragment :
    BaseFragment<SpecialExerciseViewModel, FragmentSpecialExercisesBinding>() {

    /**
     * Created once per fragment instance; initDatas attaches it to the list and initEvents sets
     * its two click listeners.
     */
    private val mAdapter = SpecialExercisesAdapter2()

    /**
     * Shown in the header after the word Unit, so the default 1 reads "Unit 1".
     */
    var unitSort: Int = 1

    /**
     * Passed to both the list request and the practice route.
     */
    var isPreview: Boolean = false

    var cid: String? = null
    var productId: String? = null
    var classId: String? = null
    var courseId: String? = null
    var unitId: String? = null
    var name: String? = null
    var credentials: String? = null

    companion object {
        const val TAG = "SpecialExercisesFragment"

        fun newInstance(): SpecialExercisesFragment {

            return SpecialExercisesFragment()
        }
    }

    /**
     * Returning true is what lets receiveEvent below take part in the base class's event handling.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        Glide.with(binding.topIv.context)
            .load(R.mipmap.unit_special_exerical_bg)
            .into(binding.topIv)

    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()

        binding.tvUnitTip.text = "Unit $unitSort"
        binding.tvUnitName.text = name ?: ""
        binding.rvUnitList.adapter = mAdapter

        // A null courseId becomes an empty string, while productId, cid and classId are passed on
        // as they are, null included.
        mViewModel.getHskCourseCidPropsList(
            courseId ?: "",
            productId,
            cid,
            classId,
            true
            ,isPreview
        )

    }

    override fun processEvents() {
        super.processEvents()
        // Uses the fragment itself as lifecycle owner, and every emitted list goes to the adapter.
        mViewModel.timesLiveData.observe(this) {
            mAdapter.update(it)
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.clickWithDelay {
            mActivity.finish()
        }

        mAdapter.onItemClickListener = { _, position, data ->
            handleOnItemClick(position, data)
        }
        mAdapter.onItemReportClickListener = { _, position, data ->
            handleOnItemReportClick(position, data)
        }

    }


    private fun handleOnItemReportClick(position: Int, data: Time) {
        // Only a non-blank reportId opens the report; a null or blank one makes the tap do
        // nothing.
        if (data.reportId.isNullOrBlank().not()) {
            AppRoutes.CourseRoutes.ExerciseReportRoutes.navigateCompact(reportId = data.reportId)
        }
    }

    private fun handleOnItemClick(position: Int, data: Time) {
        // A null status is read as -1, so only an explicit 0 blocks the item with a toast; any
        // other value, null included, starts the practice.
        if ((data.status ?: -1) == 0) {
            showToast(StringResources.getString(R.string.not_time_to_unlock))
            return
        }

        // The list position becomes execPartSort, so the third row sends 2; lessonType and
        // lessonSort come from the item itself.
        val lessionInfo = LessonInfoParam(
            courseId = this.courseId,
            unitId = this.unitId,
            lessonId = data.relationId,
            moduleType = 3,
            execPartSort = position,
            lessonType = data.type,
            lessonSort = data.sort
        )
        // The practice route takes the lesson as a JSON string, not as an object.
        val lessonInfoStr = GsonUtils.toJson(lessionInfo)

        // 启动练习
        AppRoutes.PractiseRoutes.navigateToCountdown(
            context = mActivity,
            entityToJson = lessonInfoStr,
            businessType = PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type,
            isPreview = isPreview
        )
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The unit container is the view handed to the base class as its stateful content area.
     */
    override fun provideStatefulContent(): View? {
        return binding.flUnitContainer
    }

    /**
     * Repeats the initDatas request with the same arguments, so a retry or a report refresh
     * reloads the same list.
     */
    override fun retryRequest() {
        super.retryRequest()
        mViewModel.getHskCourseCidPropsList(
            courseId ?: "",
            productId,
            cid,
            classId,
            true
            ,isPreview
        )
    }

    override fun receiveEvent(event: MessageEvent) {
        // Other event codes are ignored, and a false payload also leaves the list unchanged.
        if (event.code == "key_exercise_report_status") {
            // 需要刷新
           if (event.data as Boolean) {
               if (credentials.isNullOrEmpty()) {
                   retryRequest()
               }
           }
        }
    }
}
