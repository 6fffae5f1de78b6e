/*
 * Shows an evaluation report by hosting EvaluateReportFragment in a container, passing along the
 * report id, item id, evaluation duration and source route that routing supplies. The fragment is
 * built in initViews only after RouterExt.injectActivity runs. Otherwise it would receive the
 * field defaults.
 */
package com.cyvarix.taoliapp.evaluate.report

import android.os.Bundle
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityEvaluateReport2Binding

@Route(path = "/app/evaluation/report", extras = 1)
class EvaluateReportActivity2 : BaseActivity<BaseViewModel, ActivityEvaluateReport2Binding>() {

    companion object {
        const val TAG = "EvaluateReportActivity2"
    }

    @JvmField
    @Autowired(name = "report_id")
    var reportId: String? = null

    @JvmField
    @Autowired(name = "id")
    var itemId: String = ""

    @JvmField
    @Autowired(name = "evaluate_duration")
    var evaluateDuration: Long = 0

    @JvmField
    @Autowired(name = "from")
    var from: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)
        // reportId goes to the fragment's KEY_ID and itemId to its KEY_HISTORY_ID. The fragment
        // loads by the first and falls back to the second when the first is null.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(
            R.id.evaluate_report_fragment_container,
            EvaluateReportFragment.newInstance(reportId, itemId, evaluateDuration, from)
        )
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // The default back handling runs first. Home is then opened on top only when the page came
        // from the practice route.
        super.onBackPressed()
        // 从评估练习页进入时，返回后再打开首页
        if (from == "/app/evaluation/practice") {
            AppRoutes.HomeRoutes2.open()
        }
    }
}
