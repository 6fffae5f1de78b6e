/*
 * Shows a report for one group. start() passes the group index as an int extra, and onCreate reads
 * it and places a StrokeHanZiReportFragment built for that index in the container.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeHanZiReportFragment
import com.cyvarix.taoliapp.databinding.ActivityStrokeHanZiReportBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class StrokeHanZiReportActivity: BaseActivity<BaseViewModel, ActivityStrokeHanZiReportBinding>() {
    companion object{
        const val TAG = "StrokeHanZiReportActivity"

        fun start(activity: Activity, groupIndex: Int){
            val intent = Intent(activity, StrokeHanZiReportActivity::class.java)
            intent.putExtra(extraGroupIndexKey, groupIndex)

            activity.startActivity(intent)
        }

        const val extraGroupIndexKey = "GROUP_INDEX"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and a null intent both give 0, which cannot be told apart from a caller
        // that passed 0.
        val groupIndex = intent?.getIntExtra(extraGroupIndexKey, 0) ?: 0

        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            // Unlike the detail activity, the index goes in through newInstance rather than being
            // set on the fragment afterwards.
            replace(R.id.strokeHanZiReportFcv, StrokeHanZiReportFragment.newInstance(groupIndex),
                "StrokeHanZiReportFragment")
        }
    }
}
