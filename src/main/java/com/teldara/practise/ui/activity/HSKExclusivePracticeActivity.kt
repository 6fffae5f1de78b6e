/*
 * A host activity that places HSKExclusivePracticeFragment in its container and passes on the HSK
 * level that launch puts into the intent extras.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityHskExclusivePracticeBinding
import com.teldara.practise.ui.fragment.HSKExclusivePracticeFragment

class HSKExclusivePracticeActivity : BaseActivity<BaseViewModel, ActivityHskExclusivePracticeBinding>() {

    companion object {
        private const val TAG = "HSKExclusivePracticeActivity"

        private const val LEVEL = "level"
        fun launch(activity: Activity,level: Int) {
            val intent = Intent(activity, HSKExclusivePracticeActivity::class.java)
            intent.putExtra(LEVEL, level)
            activity.startActivity(intent)
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The fragment is built only when there is no saved state. After recreation, the restored
        // fragment is kept and none of the code in this block runs.
        if (savedInstanceState == null) {
            val level = intent.getIntExtra(LEVEL, 0)

            val fragment = HSKExclusivePracticeFragment.newInstance()
            // The level goes to the fragment through a property set after construction, not
            // through newInstance. A missing extra gives level 0.
            fragment.hskLevel = level
            supportFragmentManager.commit(true) {
                setReorderingAllowed(true)
                replace(R.id.hsk_exclusive_practice_fcv, fragment, HSKExclusivePracticeFragment::class.java.simpleName)
            }
        }
    }
}
