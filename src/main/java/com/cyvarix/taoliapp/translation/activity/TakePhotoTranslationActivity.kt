/*
 * Camera translation screen, opened by the "/app/camera_translate" route or by start. onCreate
 * injects the route's from extra. A logged-out user is sent to login with this route as the target
 * and the activity closes; otherwise TakePhotoTranslationFragment is installed. The activity keeps
 * a reference to that fragment so it can pass activity results and permission results on to it,
 * and onDestroy clears the reference.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityTakePhotoTranslationBinding
import com.cyvarix.taoliapp.translation.fragment.TakePhotoTranslationFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.cyvarix.taoliapp.fx.common.util.logd
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt

/**
 * 拍照翻译 页面
 */
@Route(path = "/app/camera_translate")
class TakePhotoTranslationActivity :
    BaseActivity<BaseViewModel, ActivityTakePhotoTranslationBinding>() {

    companion object {

        private const val TAG = "TakePhotoTranslationActivity"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TakePhotoTranslationActivity::class.java))
        }
    }

    @Autowired(name = "from")
    @JvmField
    var from = ""

    /**
     * Set inside the commit block. It stays null before that point, for logged-out users and after
     * onDestroy, so the forwarding calls below do nothing in those cases.
     */
    private var fragment: TakePhotoTranslationFragment? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        "$TAG onActivityResult requestCode:$requestCode, resultCode:$resultCode".logd()

        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterExt.injectActivity(this)

        if (UserCenter.isLoggedIn().not()) {
            // goto is this page's own route path. finish then removes this instance so it does not
            // stay behind the login screen.
            AppRoutes.UserRoutes.LoginRoutes.navigate(goto = "/app/camera_translate")

            finish()
            return
        }

        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            this.replace(
                R.id.takePhotoTranslationFcv,
                TakePhotoTranslationFragment.newInstance().apply {
                    // The reference is taken as soon as newInstance returns, before the
                    // transaction itself runs.
                    fragment = this
                },
                "TakePhotoTranslationFragment"
            )
        }
    }

    override fun onDestroy() {
        fragment = null

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        "$TAG onRequestPermissionsResult requestCode:$requestCode".logd()

        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
