/*
 * Hosts a VideoChatFragment built from an agent id and a digital human id passed as intent extras;
 * callers start it through launch, which writes those extras under the same keys that initViews
 * reads back.
 */
package com.cyvarix.taoliapp.zego.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityVideoChatBinding
import com.cyvarix.taoliapp.zego.fragment.VideoChatFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * 视频聊天页面 - 用户与数字人聊天
 */
class VideoChatActivity : BaseActivity<BaseViewModel, ActivityVideoChatBinding>() {

  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)

    // A missing extra becomes an empty string, so the fragment always receives non-null ids.
    val agentId = intent?.getStringExtra(KEY_AGENT_ID) ?: ""
    val digitalHumanId = intent?.getStringExtra(KEY_DIGITAL_HUMAN_ID) ?: ""
    val fragment = VideoChatFragment.newInstance(agentId, digitalHumanId)
    // allowStateLoss keeps the commit from throwing if state has already been saved, at the risk
    // of the transaction not being restored.
    supportFragmentManager.commit(allowStateLoss = true) {
      // replace drops any fragment already in videoChatFCv, so the container holds one chat
      // fragment.
      replace(R.id.videoChatFCv, fragment, "VideoChatFragment")
    }
  }

  companion object {
    const val TAG = "VideoChatActivity"

    const val KEY_AGENT_ID = "agentId"
    const val KEY_DIGITAL_HUMAN_ID = "digitalHumanId"

    /**
     * Both ids are required here; an empty value is passed through unchanged.
     */
    fun launch(activity: Activity, agentId: String, digitalHumanId: String) {
      activity.startActivity(Intent(activity, VideoChatActivity::class.java).apply {
        putExtra(KEY_AGENT_ID, agentId)
        putExtra(KEY_DIGITAL_HUMAN_ID, digitalHumanId)
      })
    }
  }
}
