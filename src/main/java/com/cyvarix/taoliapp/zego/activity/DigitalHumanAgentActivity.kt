/*
 * Serves the agent route by reading the optional agent_id and from route parameters and passing
 * them to ZeGoIMActivity.handleAgentPage, which either shows the chat fragment in zeGoImFcv or
 * sends a logged-out user to login.
 */
package com.cyvarix.taoliapp.zego.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityZegoImBinding
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.RouterExt

@Route(path = "/app/digital_human/agent")
class DigitalHumanAgentActivity : BaseActivity<BaseViewModel, ActivityZegoImBinding>() {

  @JvmField
  @Autowired(name = "agent_id")
  var agentId: String? = null

  @JvmField
  @Autowired(name = "from")
  var from: String? = null

  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)
    // Must run before agentId and from are read, since both are @Autowired route parameters.
    RouterExt.inject(this)

    // A null or empty agent_id falls back to the configured agent id.
    val cId = if (agentId.isNullOrEmpty()) ZeGoConstant.agentId else agentId
    ZeGoIMActivity.handleAgentPage(this, cId, from, R.id.zeGoImFcv)
  }

  companion object {
    const val TAG = "DigitalHumanAgentActivity"
  }
}
