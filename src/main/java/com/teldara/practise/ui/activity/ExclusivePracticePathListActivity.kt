/*
 * A host activity for ExclusivePracticePathListFragment. The launch method puts an id and an
 * integer type into the intent, and initViews reads them back and gives them to the fragment's
 * newInstance.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityExclusivePracticePathListBinding
import com.teldara.practise.ui.fragment.ExclusivePracticePathListFragment

class ExclusivePracticePathListActivity : BaseActivity<BaseViewModel, ActivityExclusivePracticePathListBinding>() {

    companion object {
        private const val TAG = "ExclusivePracticePathListActivity"

        private const val ID = "id"
        private const val TYPE = "type"
        fun launch(activity: Activity,id:String?,type: Int) {
            val intent = Intent(activity, ExclusivePracticePathListActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The fragment is created only on a fresh start. After recreation, the fragment manager
        // restores the existing fragment, so no second copy is added.
        if (savedInstanceState == null) {
            val id = intent.getStringExtra(ID).orEmpty()
            // A missing id becomes an empty string and a missing type becomes 0.
            val type = intent.getIntExtra(TYPE,0)
            val fragment = ExclusivePracticePathListFragment.newInstance(id,type)
            // Passing true commits with state loss allowed. The fragment's simple class name is
            // used as its tag.
            supportFragmentManager.commit(true) {
                setReorderingAllowed(true)
                replace(R.id.exclusive_practice_path_list_fcv, fragment, ExclusivePracticePathListFragment::class.java.simpleName)
            }
        }
    }
}
