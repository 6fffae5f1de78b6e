/*
 * Shows the oral course screen reached through the "/app/zenbeza" route, hosting one oral fragment
 * built from the injected unit and source values. initViews injects the fields, sets up the
 * toolbar and commits the fragment at once. A later intent whose "from" is "oral-lesson-report"
 * asks that same fragment for the oral report.
 */
package com.cyvarix.taoliapp.course.pager

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityOralEnglishCourseBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.RouterExt

/**
 * 口语课页面
 */
@Route(path = "/app/zenbeza")
class OralEnglishCourseActivity : TitleBarBaseActivity<BaseViewModel, ActivityOralEnglishCourseBinding>() {

    /**
     * Created on first use in initViews, after injection, so unitId and from are already filled;
     * later intents reuse this instance.
     */
    private val pagerFragment by lazy {
        createOralFragment()
    }

    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String? = ""

    @Autowired(name = "from")
    @JvmField
    var from: String? = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)

        customToolBarBean.apply {
            visible = true
            title = R.string.home_main_entrance_course_rcmd_oral_name.getStringResource()
            textColor = com.teldara.subject.R.color.trans
        }
        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)

        val fragment = pagerFragment
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Read directly from the new intent; an absent extra gives null and skips the report
        // request.
        from = intent?.getStringExtra("from")
        if ("oral-lesson-report" == from) {
            pagerFragment.requestOralReport()
        }

        // Runs after the report check and after setIntent, so the fields reflect the new intent,
        // but the existing fragment keeps the arguments it was built with.
        RouterExt.injectActivity(this)
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    private fun createOralFragment(): CoursePagerOralFragment {
        return RouterExt.toFragment(
            RouterExt.build("/app/course/pager/oral")
                .withString("unit_id", unitId)
                .withString("from", from)
        ) as CoursePagerOralFragment
    }
}
