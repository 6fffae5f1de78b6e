/*
 * Single-screen activity, reached by router path, that hosts the region course fragment under a
 * custom toolbar. initViews injects the routed "from" value first, then builds the fragment and
 * commits it into the container. onNewIntent replaces the intent, rereads "from" and, for a
 * lesson-report request, tells the existing fragment to show the report instead of creating a new
 * one.
 */
package com.cyvarix.taoliapp.course.pager

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityOralVietnamCourseBinding
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.RouterExt
import app.route.toFragment
import kotlin.jvm.JvmField

@Route(path = "/app/vnaicourse")
class OralVietnamCourseActivity : TitleBarBaseActivity<BaseViewModel, ActivityOralVietnamCourseBinding>() {
    companion object {
        /**
         * Passes the activity's current "from" value to the fragment as a router argument.
         */
        private fun createRegionFragment(activity: OralVietnamCourseActivity): CoursePagerRegionFragment {
            return RouterExt.build("/app/course/pager/region")
                .withString("from", activity.from)
                .toFragment() as CoursePagerRegionFragment
        }
    }
    @Autowired(name = "from")
    @JvmField
    var from: String? = ""

    /**
     * Built on first access, so it captures whatever "from" holds at that moment.
     */
    val regionFragment by lazy {
        createRegionFragment(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before regionFragment is first touched below, or the lazy fragment would be
        // built with the default empty "from".
        RouterExt.injectActivity(this)

        // 设置工具栏
        customToolBarBean.clickable = true
        customToolBarBean.title = StringResUtils.getStringResource(R.string.home_main_entrance_course_rcmd_region_name)
        customToolBarBean.textColor = com.teldara.subject.R.color.trans
        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)

        // Commits synchronously, so the fragment is attached when initViews returns, and does not
        // throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, regionFragment)
            .commitNowAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent calls see the new intent rather than the one that first launched the
        // activity.
        setIntent(intent)
        this.from = intent?.getStringExtra("from")
        // Only the exact value "region-lesson-report" triggers the report; any other value, or a
        // missing extra, does nothing here.
        if (from == "region-lesson-report") {
            regionFragment.onLessonReportRequested()
        }
        RouterExt.injectActivity(this)
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
