/*
 * Shows the skills course home list for one HSK level and lets the user switch levels. initLevel
 * picks the starting level from the current user before the first load. The view model's detail
 * data supplies the levels offered in the level dialog, and its list data fills the adapter.
 * Picking a level in the dialog updates hskLevel and reloads with needDetail false. Section and
 * course clicks open the more-list screen or the product detail route, and both carry the current
 * hskLevel.
 */
package com.cyvarix.taoliapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseHomeBinding
import com.cyvarix.taoliapp.dialog.SkillsCourseHskLevelSettingsDialog
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.fx.common.util.setThrottledClick
import com.cyvarix.taoliapp.ui.adapter.SkillsCourseHomeAdapter
import com.cyvarix.taoliapp.viewmodel.SkillsCourseHomeViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import app.route.AppRoutes
import app.prefs.UserCenter
import com.teldara.subject.bean.BeforeExamReview
import com.teldara.subject.bean.TampingBasics
import com.teldara.subject.bean.SkillsCourseHskLevelBean
import com.teldara.subject.bean.WeaknessesTutoring

@Route(path = "/subject/skillsCourseHome")
class SkillsCourseHomeActivity :
    BaseActivity<SkillsCourseHomeViewModel, ActivitySkillsCourseHomeBinding>() {

    private val adapter by lazy { SkillsCourseHomeAdapter() }
    /**
     * Starts at -1, but every branch of initLevel assigns it, and initViews runs initLevel before
     * the first loadData.
     */
    private var hskLevel = -1
    private var selectedIndex = 0
    /**
     * Filled by updateLevels and handed to the dialog when it opens, so the dialog shows whatever
     * the last detail load put here.
     */
    private var levelItems: MutableList<SkillsCourseHskLevelBean> = mutableListOf()

    override fun statusBarInit() {
        ImmersionBar.with(this).init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        statefulView?.setEmptyLayout(R.layout.activity_skills_course_empty)

        binding.rvSkillsCourse.setupRecyclerView(LinearLayoutManager(this), adapter)
        initLevel()
        loadData()
    }

    private fun initLevel() {
        val ixrotorGradeCode = UserCenter.currentUser()?.ixrotorGradeCode ?:  -1
        val collectInformationGrade = UserCenter.currentUser()?.collectInformationGrade ?: -1
        //collectInformationGrade 需要加1才是HSK等级
        if (ixrotorGradeCode != -1) {
            hskLevel = ixrotorGradeCode
            binding.tvLevel.text = "HSK$hskLevel"
        } else if (collectInformationGrade != -1) {
            hskLevel = collectInformationGrade + 1
            binding.tvLevel.text = "HSK$hskLevel"
        } else {
            //两个等级都不存在，则默认是1级
            binding.tvLevel.text = "HSK1"
            hskLevel = 1
        }
    }

    /**
     * Retries with the default needDetail true, like the first load.
     */
    override fun retryRequest() {
        loadData()
    }


    /**
     * Only the level dialog passes false; the first load and retries request detail.
     */
    private fun loadData(needDetail: Boolean = true) {
        mViewModel.loadSkillsCourseHome(hskLevel, needDetail)
    }

    /**
     * The stateful view, including the empty layout set in initViews, covers this container rather
     * than the whole screen.
     */
    override fun provideStatefulContent(): View? {
        return binding.flContentContainer
    }

    override fun processEvents() {
        mViewModel.detailLiveData.observe(this) {
            // Only the level list is taken from the detail data here.
            updateLevels(it.hskLevels)
        }
        mViewModel.listLiveData.observe(this) {
            adapter.setList(it)
        }
    }

    private fun updateLevels(listLevel: List<Int>?) {
        // When no levels come back, the selector is hidden so the dialog cannot open, and
        // levelItems keeps its earlier contents.
        if (listLevel.isNullOrEmpty()) {
            binding.llLevel.isVisible = false
        } else {
            binding.llLevel.isVisible = true
            levelItems.clear()
            for (i in listLevel) {
                levelItems.add(SkillsCourseHskLevelBean("HSK$i", i))
            }
        }
    }


    override fun initEvents() {
        binding.run {
            ivLeft.setThrottledClick { finish() }
            llLevel.setThrottledClick { showLevelDialog() }
        }
        // A child click on a section opens the full list for that section's type at the current
        // level.
        adapter.setOnItemChildClickListener { _, _, position ->
            val classifyItem = adapter.getItem(position)
            packageCourseMoreList(classifyItem)
        }
        adapter.listener = object : SkillsCourseHomeAdapter.HomeClickListener {
            override fun onTutoringClick(bean: WeaknessesTutoring) {
                packageSkillsCourseDetail(bean.productId)
            }

            override fun onBasicsClick(bean: TampingBasics) {
                packageSkillsCourseDetail(bean.productId)
            }

            override fun onReviewClick(bean: BeforeExamReview) {
                packageSkillsCourseDetail(bean.productId)
            }
        }
    }

    /** 跳转多一点 */
    private fun packageCourseMoreList(classifyItem: SkillsCourseHomeListBean) {
        Intent(this, SkillsCourseMoreListActivity::class.java).apply {
            putExtra("titleStr", classifyItem.titleStr)
            putExtra("hskLevel", hskLevel)
            // The series extra carries the section type's key, not the whole type.
            putExtra("series", classifyItem.type.key)
        }.also { intent ->
            startActivity(intent)
        }
    }

    /** 跳转两点辅导课/基础课/复习课 详情 */
    private fun packageSkillsCourseDetail(productId: String?) {
        // Both level arguments come from hskLevel, e.g. level 3 gives targetHskLevel "HSK3" and
        // gradeSort 3.
        AppRoutes.Subject.Course.Product.CourseProductRoutes.navigate(
            this@SkillsCourseHomeActivity,
            productId,
            targetHskLevel = "HSK$hskLevel",
            gradeSort = hskLevel,
            businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        )
    }


    private fun showLevelDialog() {
        // The callback supplies the picked index and bean; the level and label come from the bean,
        // not from the index.
        SkillsCourseHskLevelSettingsDialog(levelItems) { index,lBean ->
            selectedIndex = index
            hskLevel = lBean.level
            binding.tvLevel.text = lBean.name
            // Reloads with needDetail false, so detailLiveData is not expected to refresh the
            // level list from this path.
            loadData(false)
        }.show(this)
    }

}
