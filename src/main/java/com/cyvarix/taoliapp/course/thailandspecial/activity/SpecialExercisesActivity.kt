/*
 * Shows one unit's exercise lessons in a list and opens a lesson countdown or a lesson report when
 * a row is tapped. Route extras are injected first. In preview mode the unit is taken from
 * MemoryStore and every lesson is unlocked. Otherwise the unit is requested from
 * SpecialExerciseViewModel, and every LiveData emission flows through handleUnit into unitBean and
 * the adapter. After the first unit arrives, onResume refreshes it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.SpecialExercisesAdapter
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivitySpecialExercisesBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.RouterExt

@Route(path = "/app/specialExercises")
class SpecialExercisesActivity :
    BaseActivity<SpecialExerciseViewModel, ActivitySpecialExercisesBinding>() {
    private val mAdapter by lazy { SpecialExercisesAdapter() }

    @JvmField
    @Autowired(name = "unitId")
    var unitId: String? = null

    @JvmField
    @Autowired(name = "courseId")
    var courseId: String? = null

    @JvmField
    @Autowired(name = "product_id")
    var productId: String? = null

    @JvmField
    @Autowired(name = "isPreview")
    var isPreview: Boolean = false

    /**
     * The unit currently shown. It stays null until handleUnit runs, and row clicks are ignored
     * while it is null.
     */
    private var unitBean: Unit? = null

    /**
     * handleUnit clears this even when it receives null. onResume only refreshes after that has
     * happened, which avoids repeating the request made in initViews.
     */
    private var isFirstLoad: Boolean = true

    override fun statusBarInit() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Must run before the preview check and the request below, which read the injected fields.
        RouterExt.injectActivity(this)

        if (isPreview) {
            // Preview data comes from memory keyed by unitId, or by an empty key when unitId is
            // null. No request is made for it.
            val unitBeanTemp: Unit? = MemoryStore.take(unitId ?: "") as Unit?
            handleUnit(unitBeanTemp)
        }

        binding.rvUnitList.setupRecyclerView(LinearLayoutManager(this), mAdapter)

        // A request is made only when both courseId and unitId are non-blank. In preview the
        // return skips it.
        unitId.takeIf { !courseId.isNullOrBlank() && !unitId.isNullOrBlank() }
            ?.let {
                if (isPreview) return

                // The initial load passes isReset = true. Later refreshes from onResume pass
                // false.
                mViewModel.getSpecializedExercisesList(
                    courseId = courseId!!,
                    productId = productId.toString(),
                    filterUnitId = unitId.toString(),
                    isReset = true
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped because initViews has already requested the
        // data.
        if (isFirstLoad) return

        unitId.takeIf { !courseId.isNullOrBlank() && !unitId.isNullOrBlank() }
            ?.let {
                if (isPreview) return

                mViewModel.getSpecializedExercisesList(
                    courseId = courseId!!,
                    productId = productId.toString(),
                    filterUnitId = unitId.toString(),
                    isReset = false
                )
            }
    }

    override fun processEvents() {
        mViewModel.mSpecialExerciseLiveData.observe(this) {
            handleUnit(it)
        }
    }

    override fun provideStatefulContent(): View? = binding.flUnitContainer

    override fun initEvents() {
        binding.ivBack.throttleClick { finish() }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val unitBean = unitBean ?: return@setOnItemChildClickListener

            val timesBean = mAdapter.getItem(position)

            when (view.id) {
                R.id.shadowLayout -> {
                    // A null status counts as -1, so only a status of exactly 0 blocks opening and
                    // shows the toast.
                    if ((timesBean.status ?: -1) == 0) {
                        showToast(ResourceStrings.getString(R.string.not_time_to_unlock))
                        return@setOnItemChildClickListener
                    }

                    // The row position becomes execPartSort. courseId comes from the intent, while
                    // unitId comes from the loaded unit.
                    val lessonInfoParam = LessonInfoParam(
                        courseId = courseId,
                        unitId = unitBean.unitId,
                        lessonId = timesBean.relationId,
                        moduleType = 3,
                        execPartSort = position,
                        lessonType = timesBean.type,
                        lessonSort = timesBean.sort
                    )

                    // The countdown screen receives the parameters as a JSON string.
                    val lessonInfoText = GsonUtils.toJson(lessonInfoParam)

                    AppRoutes.PractiseRoutes.navigateToCountdown(
                        context = this,
                        entityToJson = lessonInfoText,
                        businessType = 3,
                        isPreview = isPreview
                    )
                }

                R.id.ll_study_report -> {
                    // Rows without a report id do nothing when the report link is tapped.
                    if (timesBean.reportId.isNullOrBlank())
                        return@setOnItemChildClickListener

                    AppRoutes.CourseRoutes.SpecialCourseRoutes.UnitRoutes.UnitExerciseReportRoutes
                        .navigateCompact(
                            reportId = timesBean.reportId
                        )
                }
            }
        }
    }

    private fun setViewDisplay() {
        unitBean?.let {
            binding.tvUnitTip.text = "Unit ${it.unitSort}"

            binding.tvUnitName.text = "${it.name}"

            // A null or empty times list leaves the adapter's previous rows in place.
            if (!it.times.isNullOrEmpty()) {
                mAdapter.setList(it.times)
            }
        }
    }


    private fun handleUnit(unitBean: Unit?) {
        isFirstLoad = false
        this.unitBean = unitBean

        unitBean?.let {
            // Forcing every status to 1 means the status-0 lock check in the click handler never
            // blocks a lesson during preview.
            if (isPreview) {
                // 预览时数据不为 null，直接把每个课时的状态设为 1
                unitBean.times?.forEach { time ->
                    time.status = 1
                }
            }

            setViewDisplay()
        }
    }

}
