/*
 * Hosts one HSKExclusivePracticeTypeFragment and hands it the level and practice type that launch
 * puts into the intent extras, setting them as properties on the fragment. The fragment is created
 * only on first creation of the activity.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityHskExclusivePracticeTypeBinding
import com.teldara.practise.ui.fragment.HSKExclusivePracticeTypeFragment

class HSKExclusivePracticeTypeActivity: BaseActivity<BaseViewModel, ActivityHskExclusivePracticeTypeBinding>() {

	companion object {
		private const val TAG = "HSKExclusivePracticeTypeActivity"

		private const val LEVEL = "level"
		private const val TYPE = "type"

		fun launch(activity: Activity, level: Int, type: Int) {
			val intent = Intent(activity, HSKExclusivePracticeTypeActivity::class.java)
			intent.putExtra(LEVEL, level)
			intent.putExtra(TYPE, type)
			activity.startActivity(intent)
		}
	}

	override fun initViews(savedInstanceState: Bundle?) {
		super.initViews(savedInstanceState)

		// A non-null bundle means the activity is being recreated and the fragment manager
		// restores the existing fragment, so adding another here would stack a second copy.
		savedInstanceState ?: run {
			// 第一次创建 Activity
			val hskLevel = intent.getIntExtra(LEVEL, 0)
			val practiceType = intent.getIntExtra(TYPE, 0)
			supportFragmentManager.commit(allowStateLoss = true) {
				setReorderingAllowed(true)
				val fragment = HSKExclusivePracticeTypeFragment.newInstance().apply {
					this.hskLevel = hskLevel
					this.type = practiceType
				}
				// Tagged with the fragment's simple class name so it can be looked up later.
				replace(R.id.hsk_exclusive_practice_type_fcv, fragment, fragment::class.java.simpleName)
			}
		}
	}

}
