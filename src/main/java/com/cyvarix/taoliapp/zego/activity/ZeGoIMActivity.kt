/*
 * Routes the user to the study-abroad agent chat. Logged-in users get a ZeGoIMFragment placed in
 * the given container. Others are sent to login with a return URL for this route that carries the
 * resolved agent_id and from, and the calling activity is closed.
 */
package com.cyvarix.taoliapp.zego.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityZegoImBinding
import com.cyvarix.taoliapp.feat.web.IIxrotorWeb
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.fragment.ZeGoIMFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.common2.UserManager
import app.route.AppRoutes
import app.route.RouterExt

@Route(extras = 1, path = "/app/digital_human/study_abroad")
class ZeGoIMActivity : BaseActivity<BaseViewModel, ActivityZegoImBinding>(), IIxrotorWeb {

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

    val cId = if (agentId.isNullOrEmpty()) ZeGoConstant.agentId else agentId
    handleAgentPage(this, cId, from, R.id.zeGoImFcv)
  }

  override fun isSkipClose(): Boolean = true

  companion object {

    const val TAG = "ZeGoIMActivity"


    /**
     * Shared with DigitalHumanAgentActivity; viewId is the fragment container in the caller's
     * layout.
     */
    fun handleAgentPage(activity: FragmentActivity, cId: String?, from: String?, viewId: Int) {
      val logined = UserManager.instance.isLoggedIn()
      // Repeats the fallback so callers may pass null or empty, e.g. null becomes the configured
      // agent id.
      val id = if (cId.isNullOrEmpty()) ZeGoConstant.agentId else cId

      // 已登录
      if (logined) {
        val fragment = ZeGoIMFragment.newInstance(id)
        val tag = "ZeGoIMFragment"
        activity.supportFragmentManager.commit(allowStateLoss = true) {
          replace(viewId, fragment, tag)
        }
      } else {
        // 前往登录
        val postcard = RouterExt.build("/app/digital_human/study_abroad")
          .withString("agent_id", id)
          .withString("from", from)
        // The return URL always targets the study_abroad route, even when the caller was
        // DigitalHumanAgentActivity.
        AppRoutes.UserRoutes.LoginRoutes.navigate(
          goto = RouterExt.getFullUrl(postcard)
        )
        // No fragment was committed on this branch, so the caller is finished rather than left
        // empty.
        activity.finish()
      }
    }
  }
}
