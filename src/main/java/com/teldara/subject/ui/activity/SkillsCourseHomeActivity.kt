/*
 * Skills-course home screen: it picks an HSK level from the current user's profile, asks
 * SkillsCourseHomeViewModel for that level's content, and shows the result in a list. Two LiveData
 * streams drive the screen. One carries the available levels, which are rebuilt into the level
 * picker's data, and the other carries the list rows given to the adapter. Picking a level in the
 * dialog updates currentLevel and reloads. Every later navigation, to the more-list screen or to a
 * product detail, uses currentLevel as it stands at click time. Empty and retry states come from
 * BaseActivity's stateful view over flContentContainer.
 */
package com.teldara.subject.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.BeforeExamReview
import com.teldara.subject.bean.SkillsCourseHskLevelBean
import com.teldara.subject.bean.TampingBasics
import com.teldara.subject.bean.WeaknessesTutoring
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseHomeBinding
import com.teldara.subject.dialog.SkillsCourseHskLevelSettingsDialog
import com.teldara.subject.ui.adapter.SkillsCourseHomeAdapter
import com.teldara.subject.viewmodel.SkillsCourseHomeViewModel
import app.prefs.UserCenter
import app.route.AppRoutes

/**
 * 技能课首页界面
 *
 */
@Route(path = "/subject/skillsCourseHome")
class SkillsCourseHomeActivity : BaseActivity<SkillsCourseHomeViewModel, ActivitySkillsCourseHomeBinding>() {

    /**
     * 当前选中级别
     */
    private var selectLevelIndex = 0
    /**
     * Stays -1 only until setSelectHskLevels runs in initViews, which always replaces it with a
     * level before the first load.
     */
    private var currentLevel = -1

    private val mAdapter by lazy {
        SkillsCourseHomeAdapter()
    }

    /**
     * Filled only by conversionHskLevels and handed to the level dialog as its data.
     */
    private var skillsCourseHskLevels = mutableListOf<SkillsCourseHskLevelBean>()

    private fun conversionHskLevels(hskLevels: List<Int>?) {
        // An empty or null level list hides the level picker but leaves the previous entries in
        // place; otherwise [1, 3] becomes HSK1 and HSK3 entries with levels 1 and 3.
        if (hskLevels != null && hskLevels.isNotEmpty()) {
            binding.llLevel.isVisible = true
            skillsCourseHskLevels.clear()
            hskLevels.forEach {
                skillsCourseHskLevels.add(SkillsCourseHskLevelBean(name = "HSK${it}", level = it))
            }
        } else {
            binding.llLevel.isVisible = false
        }
    }

    private fun loadData(refresh: Boolean = true) {
        mViewModel.getSkillsCourseHome(currentLevel, refresh)
    }

    private fun setSelectHskLevels() {
        // The grade code is used as the level directly, while collectInformationGrade is one
        // lower: a collected grade of 2 selects HSK3. With neither set, the level falls back to
        // HSK1.
        val hskLevel = UserCenter.currentUser?.ixrotorGradeCode ?: -1
        val collectHskLevel = UserCenter.currentUser?.collectInformationGrade ?: -1
        if (hskLevel != -1) {
            currentLevel = hskLevel
            binding.tvLevel.text = "HSK$currentLevel"
        } else if (collectHskLevel != -1) {
            currentLevel = collectHskLevel + 1
            binding.tvLevel.text = "HSK$currentLevel"
        } else {
            binding.tvLevel.text = "HSK1"
            currentLevel = 1
        }

    }

    /**
     * 显示 Hsk 级别设置对话框
     */
    private fun showHskLevelSettingsDialog() {
        // The dialog reports the tapped index and bean. The label is taken from the bean's name,
        // and the reload passes false for refresh, unlike the initial and retry loads.
        SkillsCourseHskLevelSettingsDialog(
            dataList = skillsCourseHskLevels,
            onItemClick = { index, item ->
                selectLevelIndex = index
                currentLevel = item.level
                binding.tvLevel.text = item.name
                loadData(false)
            },
        ).show(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        statefulView?.setEmptyLayout(R.layout.activity_skills_course_empty)
        binding.rvSkillsCourse.setupRecyclerView(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = mAdapter,
        )
        // The level must be resolved before loadData, or the first request would be sent with -1.
        setSelectHskLevels()
        loadData()
    }

    override fun processEvents() {
        mViewModel.apply {
            // Only the hskLevels field of this payload is used here, to rebuild the level picker.
            mSkillsCourseHomeLiveData.observe(this@SkillsCourseHomeActivity) { skillsCourseHomeBean ->
                conversionHskLevels(skillsCourseHomeBean.hskLevels)
            }

            mSkillsCourseHomeListLiveData.observe(this@SkillsCourseHomeActivity) {
                mAdapter.setList(it)
            }
        }
    }

    override fun initEvents() {
        binding.ivLeft.setDebouncingClick {
            finish()
        }

        binding.llLevel.setDebouncingClick {
            showHskLevelSettingsDialog()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // The more-list screen receives the row title, the current level and the row type's
            // key under the extras titleStr, hskLevel and series.
            val intent = Intent(this@SkillsCourseHomeActivity, SkillsCourseMoreListActivity::class.java)
            intent.putExtra("titleStr", bean.titleStr)
            intent.putExtra("hskLevel", currentLevel)
            intent.putExtra("series", bean.type.key)
            startActivity(intent)
        }

        mAdapter.setSkillsCourseHomeClickListener(object : SkillsCourseHomeAdapter.ISkillsCourseHomeClickListener {
            override fun onBeforeExamReviewClick(bean: BeforeExamReview) {
                // All three cards open the same product detail with the current level.
                AppRoutes.CourseRoutes.CourseContentRoutes.UnitRoutes.CourseProductRoutes.navigateProductDetail(
                    this@SkillsCourseHomeActivity,
                    bean.productId,
                    "HSK${currentLevel}",
                    gradeSort = currentLevel,
                    businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                )
            }

            override fun onTampingBasicsClick(bean: TampingBasics) {
                AppRoutes.CourseRoutes.CourseContentRoutes.UnitRoutes.CourseProductRoutes.navigateProductDetail(
                    this@SkillsCourseHomeActivity,
                    bean.productId,
                    "HSK${currentLevel}",
                    gradeSort = currentLevel,
                    businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                )
            }

            override fun onWeaknessesTutoringClick(bean: WeaknessesTutoring) {
                AppRoutes.CourseRoutes.CourseContentRoutes.UnitRoutes.CourseProductRoutes.navigateProductDetail(
                    this@SkillsCourseHomeActivity,
                    bean.productId,
                    "HSK${currentLevel}",
                    gradeSort = currentLevel,
                    businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                )
            }

        })
    }


    override fun provideStatefulContent(): View {
        return binding.flContentContainer
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).init()
    }

    /**
     * Retrying reloads the current level with refresh left at its default of true.
     */
    override fun retryRequest() {
        loadData()
    }


}
