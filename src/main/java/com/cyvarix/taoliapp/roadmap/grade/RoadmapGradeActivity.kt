/*
 * Shows a list of grades decoded from a JSON extra as a horizontal pager, lets the user act on the
 * grade that is showing, and reports the result. onCreate injects the extras, decodes the list,
 * sends a Load event to the view model and then builds the pager, whose page changes come back as
 * PageSelected events. The observed state, made of the grade code pair, the selected index and the
 * grades, drives the detail text, the state label, the action button and the dot indicators. View
 * model effects scroll the pager, show a dialog, open the evaluation route, or post the chosen
 * grade as JSON on EventBus and close the screen.
 */
package com.cyvarix.taoliapp.roadmap.grade

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapGradeActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.util.ScaleInTransformer
import app.common2.Formatter
import kotlin.collections.getOrNull
import org.greenrobot.eventbus.EventBus
import app.prefs.RoadmapConfig
import app.route.AppRoutes
import app.route.injectActivity
import app.device.SerializationExporter

@Route(path = "/app/roadmap/level")
class RoadmapGradeActivity :
    MviActivity2<RoadmapGradeActivityBinding, RoadmapGradeState, RoadmapGradeEffect, RoadmapGradeEvent, RoadmapGradeViewModel>() {

    override val viewModel: RoadmapGradeViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> RoadmapGradeActivityBinding
        get() = RoadmapGradeActivityBinding::inflate

    val logTag: String = "RoadmapGradeActivity"

    /**
     * These defaults remain in place only if injectActivity finds no matching extra.
     */
    @Autowired(name = "curr_grade_code")
    @JvmField
    var currGradeCode: Int = 1

    @Autowired(name = "max_grade_code")
    @JvmField
    var maxGradeCode: Int = 1

    /**
     * An empty default means that a missing extra ends the screen in onCreate.
     */
    @Autowired(name = "grades_json")
    @JvmField
    var gradesJson: String = ""

    /**
     * The adapter is created lazily on first use, which happens either in setupPager or in the
     * first state callback.
     */
    val pageAdapter by lazy { RoadmapGradePageAdapter(activity = this) }

    override fun observeViewStateCustom() {
        // 观察各个状态变化
        bindViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must run before gradesJson is read, or the field is still empty and the screen
        // finishes at once.
        injectActivity()

        // isBlank rejects whitespace-only JSON as well as empty JSON.
        if (gradesJson.isBlank()) {
            logDebug("onCreate: gradesJson is blank and finish", logTag, true)
            finish()
            return
        }

        // A Gson TypeToken carries the element type of the list, which generic erasure would
        // otherwise lose at runtime.
        val list =
            Formatter.getDefault().decodeType<List<IxrotorGradeEntity>>(
                gradesJson,
                object : TypeToken<List<IxrotorGradeEntity>>() {}.type
            )
        val event = RoadmapGradeEvent.Load(currGradeCode, maxGradeCode, list)
        viewModel.process(event)

        setTitleBarTitle(R.string.home_main_entrance_course_rcmd_roadmap_name)
        updateTitleLeftIconToClose()

        titleBar?.lineView?.isInvisible = true

        setupPager()

        binding.action.setOnSingleClickListener {
            viewModel.process(RoadmapGradeEvent.ActionClick)
        }

        binding.previewAction.setOnSingleClickListener {
            viewModel.process(RoadmapGradeEvent.PreviewClick)
        }
    }

    private fun bindViewState() {
        viewModel.viewState.observeMapped3(
            lifecycleOwner = this,
            propA = RoadmapGradeState::gradeCodePair,
            propB = RoadmapGradeState::index,
            propC = RoadmapGradeState::grades,
        ) {
                (currGradeCode, maxGradeCode),
                index,
                grades,
            ->

            if (pageAdapter.getGrades().isEmpty()) {
                pageAdapter.getGrades().addAll(grades)
            }

            // getOrNull skips binding when the index is outside the list, for example when the
            // list is empty.
            grades.getOrNull(index)?.let {
                bindGrade(
                    currGradeCode = currGradeCode,
                    maxGradeCode = maxGradeCode,
                    it,
                )
            }

            // The flag is saved before the dialog is shown, so the guide appears at most once
            // across launches.
            val guided = RoadmapConfig.isGradeGuided
            if (!guided) {
                RoadmapConfig.isGradeGuided = true
                // 显示引导弹窗
                RoadmapGradeGuideDialog().show(this)
            }

            updateIndicators(index, grades)
        }
    }

    private fun setupPager() {
        val viewPager2 = binding.pager
        viewPager2.offscreenPageLimit = 3
        // pad each side by 26% of the screen width
        val pagePadding = (ScreenUtils.getScreenWidth() * 0.52f / 2).toInt()
        val pageMargin = dpToPx(32)
        val pageWidth = ScreenUtils.getScreenWidth() - 2 * pagePadding
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(pageMargin))
        // The scale transformer is given the visible page width widened by 42 dp on each side.
        transformer.addTransformer(ScaleInTransformer(0.5f, pageWidth = pageWidth + dpToPx(42) * 2))
        viewPager2.setPageTransformer(transformer)

        // The first child of ViewPager2 is its internal RecyclerView. Side padding with
        // clipToPadding disabled lets the neighbouring pages show inside the padded area.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        recyclerView.setPadding(pagePadding, 0, pagePadding, 0)
        recyclerView.clipToPadding = false

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.process(RoadmapGradeEvent.PageSelected(position))
            }
        })

        viewPager2.adapter = pageAdapter
    }

    /**
     * The indicator is a state drawable that switches between the red and grey shapes according to
     * each dot's isSelected flag.
     */
    fun createIndicatorDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setSelectedDrawable(createSelectedDrawable())
            .setUnSelectedDrawable(createUnselectedDrawable())
            .build()
    }

    fun createSelectedDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor(UxResources.colorPrimaryRed)
            .setCornersRadius(dpToPxFloat(4))
            .build()
    }
    fun createUnselectedDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor(UxResources.colorGrayEeeef2)
            .setCornersRadius(dpToPxFloat(4))
            .build()
    }

    override fun renderViewEffect(effect: RoadmapGradeEffect) {
        when (effect) {
            is RoadmapGradeEffect.ResultEffect -> {
                // The selected grade goes to listeners as a JSON payload, and the screen closes
                // right after posting.
                val gradeJson = SerializationExporter.toJson(effect.grade)
                EventBus.getDefault().post(EventCenter.ROADMAP_GRADE_CHANGED(gradeJson))
                finish()
            }
            is RoadmapGradeEffect.ScrollToPage -> {
                // Passing false jumps straight to the page without a smooth scroll animation.
                binding.pager.setCurrentItem(effect.index, false)
            }
            RoadmapGradeEffect.ShowTipsDialog -> {
                RoadmapGradeTipsDialog(
                    callback = ::onGuideConfirmed
                ).show(this)
            }
            RoadmapGradeEffect.NavigateRoadmap -> {
                AppRoutes.EvaluationRoutes.EvaluationRoute.open("roadmap")
            }
        }
    }

    /**
     * A declined dialog sends nothing, so only a confirmation reaches the view model.
     */
    private fun onGuideConfirmed(confirmed: Boolean) {
        if (confirmed) {
            viewModel.process(RoadmapGradeEvent.GuideConfirmed)
        }
    }

    /**
     * Fills the detail area from a single grade: its name, description, progress text and bar, the
     * state label and the action text.
     */
    fun bindGrade(
        currGradeCode: Int,
        maxGradeCode: Int,
        grade: IxrotorGradeEntity,
    ) {
        with(binding) {
            name.text = grade.nameAndTile
            desc.text = grade.desc

            progressCount.text = getFormattedString(
                R.string.roadmap_grade_progress,
                grade.progressCompat,
                grade.totalCompat,
            )
            val progress = grade.progressPercentInt
            this.progress.progress = progress

            val isCurrentGrade = grade.isStudying
            val isPreviousLessonStudied = grade.isStudied

            // Both branches pass isUpToDate as true. The label is therefore either "progressing"
            // or hidden, and the preview button is always hidden.
            if (isCurrentGrade) {
                updateStateLabel(true, isCurrentGrade)
                updateActionButton(true, isPreviousLessonStudied)
            } else {
                updateStateLabel(true, isCurrentGrade)
                updateActionButton(true, isPreviousLessonStudied)
            }

            // This assignment overrides the text set by updateActionButton: the current grade
            // shows "continue", and every other grade shows "start study".
            action.text = when {
                isCurrentGrade -> R.string.action_continue.getStringResource()
                else -> R.string.action_start_study.getStringResource()
            }
        }
    }

    /**
     * The current-grade case wins and returns early. Otherwise isUpToDate chooses between hiding
     * the label and showing a locked label.
     */
    fun updateStateLabel(
        isUpToDate: Boolean,
        isCurrentGrade: Boolean,
    ) {
        with(binding) {
            if (isCurrentGrade) {
                state.background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#FFF7E8"))
                    .setCornersRadius(dpToPxFloat(4))
                    .build()
                state.setTextColor(Color.parseColor("#FF9229"))
                state.text = R.string.state_progressing.getStringResource()
                state.isVisible = true
                return
            }

            if (isUpToDate) {
                state.background = null
                state.text = ""
                state.isInvisible = true
            } else {
                state.background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#FFECE8"))
                    .setCornersRadius(dpToPxFloat(4))
                    .build()
                state.setTextColor(Color.parseColor("#FC5F5F"))
                state.text = R.string.state_locked.getStringResource()
                state.isVisible = true
            }
        }
    }

    /**
     * When up to date, the button reads "review" if the previous lesson was studied and "continue"
     * if not. Otherwise it reads the jump text and the preview button is shown.
     */
    fun updateActionButton(isUpToDate: Boolean, isPreviousLessonStudied: Boolean = false) {
        if (isUpToDate) {
            binding.action.text = if (isPreviousLessonStudied) {
                R.string.action_review.getStringResource()
            } else {
                R.string.action_continue.getStringResource()
            }
        } else {
            binding.action.text = R.string.roadmap_grade_state_jump.getStringResource()
        }
        binding.previewAction.isVisible = !isUpToDate
    }

    /**
     * Dots are rebuilt only when their count differs from the number of grades. For 5 grades and
     * an empty container, the first call adds five 8 dp dots with 2 dp side margins, and later
     * calls only move the selection.
     */
    fun updateIndicators(selectedIndex: Int, grades: List<IxrotorGradeEntity>) {
        val indContainer = binding.indContainer
        if (indContainer.childCount != grades.size) {
            indContainer.removeAllViews()
            grades.forEachIndexed { index, grade ->

                val indicatorView = View(this).apply {
                    ViewCompat.setBackground(this, createIndicatorDrawable())
                    isSelected = index == selectedIndex
                }
                val params = LinearLayout.LayoutParams(
                    dpToPx(8),
                    dpToPx(8)
                ).apply {
                    setMargins(dpToPx(2), 0, dpToPx(2), 0)
                }
                indContainer.addView(indicatorView, params)
            }

            return
        }

        for ((index, indView) in indContainer.children.withIndex()) {
            // Every dot is cleared before being set, so exactly one dot is selected when
            // selectedIndex is in range and none is selected otherwise.
            indView.isSelected = false

            indView.isSelected = index == selectedIndex
        }
    }
}
