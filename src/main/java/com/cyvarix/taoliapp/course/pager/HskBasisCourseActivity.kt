/*
 * Shows the HSK basic course roadmap screen reached through the "/app/roadmap" route. initViews
 * first fills the grade fields from the intent, then sets up the toolbar and places a single
 * roadmap fragment, built from those fields, in the container. Later intents are injected again,
 * and their station and prize ids go to the same fragment through onStationLearned.
 */
package com.cyvarix.taoliapp.course.pager

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityHskBasisCourseBinding
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.ResourceStrings
import app.route.RouterExt

/**
 * HSK基础课路线图页面
 */
@Route(path = "/app/roadmap")
class HskBasisCourseActivity : TitleBarBaseActivity<BaseViewModel, ActivityHskBasisCourseBinding>() {

    @Autowired(name = "grade_id")
    @JvmField
    var gradeId: String? = ""

    @Autowired(name = "grade")
    @JvmField
    var grade: Int = 0

    @Autowired(name = "grade_name")
    @JvmField
    var gradeName: String? = ""

    @Autowired(name = "station_id")
    @JvmField
    var stationId: String? = ""

    @Autowired(name = "prize_id")
    @JvmField
    var prizeId: String? = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before pagerFragment is first read below, because the fragment's grade
        // arguments are taken from these fields when it is created.
        RouterExt.injectActivity(this)

        customToolBarBean.apply {
            visible = true
            title = ResourceStrings.getString(R.string.hsk_basic_course_title)
            textColor = com.teldara.home.R.color.trans
        }
        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)

        val fragment = pagerFragment
        // The transaction runs at once and is not rejected if the activity state was already
        // saved.
        supportFragmentManager.beginTransaction().replace(com.teldara.home.R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The injector reads the intent's extras, so the new intent has to be stored first.
        setIntent(intent)
        RouterExt.injectActivity(this)
        // These reads replace the injected values, and an absent extra leaves null here.
        stationId = intent?.getStringExtra("station_id")
        prizeId = intent?.getStringExtra("prize_id")
        pagerFragment.onStationLearned(stationId, prizeId)
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    private fun createRoadmapFragment(): CoursePagerRoadmapFragment {
        return RouterExt.toFragment(
            RouterExt.build("/app/course/pager/roadmap")
                .withString("grade_id", gradeId)
                .withInt("grade", grade)
                .withString("grade_name", gradeName)
        ) as CoursePagerRoadmapFragment
    }

    /**
     * Lazy, so one fragment instance serves both initViews and onNewIntent.
     */
    private val pagerFragment by lazy {
        createRoadmapFragment()
    }
}
