/*
 * Hosts EvaluateShareFragment in a container and forwards four optional strings to it: from, time,
 * duration and level. start() puts these strings into the launching intent as extras under the key
 * constants, and initViews reads them back and passes them to the fragment factory. Any of them
 * may be null, both in the intent and in the fragment.
 */
package com.cyvarix.taoliapp.evaluate.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityEvaluateShareBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.injectActivity

@Route(path = "/app/share/picture")
class EvaluateShareActivity2 : BaseActivity<BaseViewModel, ActivityEvaluateShareBinding>() {

    companion object Companion {
        const val TAG = "EvaluateShareActivity2"

        const val FROM_KEY = "from"
        const val TIME_KEY = "time"
        const val DURATION_KEY = "duration"
        const val LEVEL_KEY = "level"

        /**
         * A null argument is stored as a null extra, and getStringExtra later returns it as null.
         */
        fun start(
            activity: Activity,
            from: String?,
            time: String?,
            duration: String?,
            level: String?
        ) {
            val intent = Intent(activity, EvaluateShareActivity2::class.java)
            intent.apply {
                putExtra(FROM_KEY, from)
                putExtra(TIME_KEY, time)
                putExtra(DURATION_KEY, duration)
                putExtra(LEVEL_KEY, level)
            }
            activity.startActivity(intent)
        }
    }

    @JvmField
    @Autowired(name = EvaluateShareActivity2.FROM_KEY)
    var from: String? = null

    @JvmField
    @Autowired(name = EvaluateShareActivity2.TIME_KEY)
    var time: String? = null

    @JvmField
    @Autowired(name = EvaluateShareActivity2.DURATION_KEY)
    var duration: String? = null

    @JvmField
    @Autowired(name = EvaluateShareActivity2.LEVEL_KEY)
    var level: String? = null

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        injectActivity()

        // These values are read straight from the intent after injection, so extras set by start()
        // are the ones passed to the fragment.
        from = intent.getStringExtra(FROM_KEY)
        time = intent.getStringExtra(TIME_KEY)
        duration = intent.getStringExtra(DURATION_KEY)
        level = intent.getStringExtra(LEVEL_KEY)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = EvaluateShareFragment.newInstance(
            from,
            time,
            duration,
            level
        )
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the activity state has been saved, at the risk of losing it
        // on restore.
        transaction.replace(R.id.evaluate_share_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
