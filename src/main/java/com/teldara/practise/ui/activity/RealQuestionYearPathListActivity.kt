/*
 * Opens a screen whose only job is to host one RealQuestionYearPathListFragment. A caller starts
 * it through launch, which packs five values into the Intent. initViews reads them back into
 * fields, filling defaults for missing or null ones, and passes them to the fragment's factory,
 * which it places in the container.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeActivityRealQuestionYearPathListBinding
import com.teldara.practise.ui.fragment.RealQuestionYearPathListFragment

class RealQuestionYearPathListActivity :
    BaseActivity<BaseViewModel, PracticeActivityRealQuestionYearPathListBinding>() {

    private var level = 1
    private var id: String = ""
    private var type = 0
    private var part = 0
    private var name: String = ""

    companion object {

        private const val TAG = "RealQuestionYearPathListActivity"
        private const val LEVEL = "level"
        private const val ID = "ID"
        private const val NAME = "NAME"
        private const val TYPE = "TYPE"
        private const val PART = "PART"

        /**
         * The literal keys here must stay equal to the companion constants that initViews reads
         * with. type and part are nullable, so a null passed here reads back as 0.
         */
        fun launch(activity: Activity, level: Int, id: String?, type: Int?, part: Int?, name: String?) {
            val intent = Intent(activity, RealQuestionYearPathListActivity::class.java)
            intent.putExtra("level", level)
            intent.putExtra("ID", id)
            intent.putExtra("TYPE", type)
            intent.putExtra("PART", part)
            intent.putExtra("NAME", name)
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // level falls back to 1, and type and part to 0, when an extra is absent. Null ids and
            // names become empty strings, so the fragment never receives null.
            level = intent.getIntExtra(LEVEL, 1)
            id = intent.getStringExtra(ID)?:""
            type = intent.getIntExtra(TYPE, 0)
            part = intent.getIntExtra(PART, 0)
            name = intent.getStringExtra(NAME)?:""
        }
        // Using replace rather than add leaves the container holding just this one tagged
        // fragment. commitAllowingStateLoss lets the commit go ahead even after state has been
        // saved.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.ixroTorRealQuestionYearPathListFl, RealQuestionYearPathListFragment.newInstance(
                    level = level,
                    id = id,
                    type = type,
                    part = part,
                    name = name
                ), "RealQuestionYearPathListFragment"
            )
            .commitAllowingStateLoss()
    }


}
