/*
 * Hosts one SimpleVideoPlayFragment that plays the URL given to start. start puts the URL into the
 * intent extras, and onCreate reads it back and passes it to the fragment through newInstance.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivitySimpleVideoPlayBinding
import com.cyvarix.taoliapp.translation.fragment.SimpleVideoPlayFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * 简短视屏播放
 *     start(activity, url)
 */
class SimpleVideoPlayActivity : BaseActivity<BaseViewModel, ActivitySimpleVideoPlayBinding>() {

    companion object {
        private const val TAG = "SimpleVideoPlayActivity"

        private const val EXTRA_URL = "url"

        fun start(activity: Activity, url: String) {
            val intent =
                Intent(activity, SimpleVideoPlayActivity::class.java).apply { putExtra(EXTRA_URL, url) }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the fragment always receives a non-null URL.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()

        // This runs on every onCreate, including recreation, so any restored fragment in the
        // container is replaced by a new one built from the same extra. allowStateLoss lets the
        // commit go through even if state was already saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(R.id.simpleVideoPlayFcv, SimpleVideoPlayFragment.newInstance(url), "SimpleVideoPlayFragment")
        }
    }

}
