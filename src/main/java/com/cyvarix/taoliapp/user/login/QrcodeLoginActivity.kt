/*
 * Shows the QR code login confirmation screen, turns user actions into QrcodeLoginEvent values for
 * QrcodeLoginViewModel, and reacts to the LoginEvent effects it emits. On creation the
 * route-injected qrcode_id and once_token are pushed into view model state with Authorized, before
 * either button can send them. The login button sends Idle, which approves; the reject button, the
 * title bar's left icon and the back press all go to the refusal path. A Dismiss effect finishes
 * the screen, while Navigate opens the home screen and shows a delayed success toast.
 */
package com.cyvarix.taoliapp.user.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserLoginQrcodeActivityBinding
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClick
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import image.loadActivityImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import app.route.AppRoutes
import app.route.injectActivity

@Route(extras = 1, path = "/app/user/login-qrcode")
class QrcodeLoginActivity : MviActivity2<UserLoginQrcodeActivityBinding, QrcodeLoginState, LoginEvent, QrcodeLoginEvent, QrcodeLoginViewModel>() {

    @Autowired(name = "qrcode_id")
    @JvmField
    var qrcodeId: String = ""

    @Autowired(name = "once_token")
    @JvmField
    var onceToken: String = ""

    /**
     * The view model is obtained lazily and scoped to this activity; viewModel forwards to it, so
     * the base class and this class share one instance.
     */
    private val viewModelLazy: Lazy<QrcodeLoginViewModel> = viewModels()

    override val viewModel: QrcodeLoginViewModel
        get() = viewModelLazy.value

    private fun submitLoginRequest() {
        // Copies the injected ids into view model state, because confirmLogin and rejectLogin read
        // them from state and not from these fields.
        viewModel.process(QrcodeLoginEvent.Authorized(qrcodeId, onceToken))
    }

    override val bindingInflater: (LayoutInflater) -> UserLoginQrcodeActivityBinding
        get() = UserLoginQrcodeActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        // Must follow injectActivity() so the @Autowired values, not the field defaults, are what
        // go into state.
        submitLoginRequest()
        // The left icon becomes a close button, and clicking it reaches onLeftClick below.
        updateTitleLeftIconToClose(true)
        setTitleBarTitle(R.string.qrcode_login_title)

        loadActivityImage(R.drawable.user_login_qrcode_img, binding.icon)

        binding.login.setOnSingleClick {
            viewModel.process(QrcodeLoginEvent.Idle)
        }

        binding.reject.setOnSingleClick {
            viewModel.process(QrcodeLoginEvent.Cancelled)
        }
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // This takes the same path as the reject button, since the view model sends every Verified
        // event to rejectLogin whatever its flag.
        viewModel.process(QrcodeLoginEvent.Verified(false))
    }

    override fun observeViewStateCustom() {}

    override fun onNormalBackPressed() {
        // Back press refuses the login instead of just closing; the screen finishes only when the
        // Dismiss effect comes back.
        viewModel.process(QrcodeLoginEvent.Verified(true))
    }

    fun navToMine() {
        // The success toast shows after a short delay, while navigation happens right away
        AppCoroutineScope.getScope().launch {
            delay(1000)
            showApprovalSuccessToast()
        }
        AppRoutes.HomeRoutes.open(this, 3, "mine")
    }

    override fun renderViewEffect(effect: LoginEvent) = when (effect) {
        is LoginEvent.Dismiss -> finish()
        is LoginEvent.Navigate -> navToMine()
    }

    companion object {
        @JvmStatic
        fun doNothingOne() {
        }

        @JvmStatic
        fun doNothingTwo() {
        }
    }

    /**
     * The toast is centered and built from a custom layout rather than plain text.
     */
    private fun showApprovalSuccessToast() {
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .show(ViewUtils.layoutId2View(R.layout.user_login_qrcode_success))
    }
}
