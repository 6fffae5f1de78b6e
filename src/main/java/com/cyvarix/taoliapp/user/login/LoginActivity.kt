/*
 * Runs the login screen: `LoginViewModel` emits one-shot `LoginEffect`s, and `renderViewEffect`
 * turns them into navigation, dialogs, registration analytics or finishing the activity. User
 * actions such as back presses, dialog buttons and the country picker's result are sent back as
 * `LoginIntent`s through `viewModel.process`. The login form itself is `IxrotorLoginFragment`,
 * which is placed in the container only while the state's `isThird` is false. Callers get
 * `RESULT_OK` with an `isNewUser` extra, or `RESULT_CANCELED` with no data.
 */
package com.cyvarix.taoliapp.user.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.common2.localizedPath
import app.mapper.isMemberActive
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.event.LoginStateEvent
import com.cyvarix.taoliapp.databinding.UserLoginActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.common.util.executeCatchable
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.tiktok.TikTokBusinessSdk
import image.loadActivityImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import ui.model.MessageEvent
import zalo.manager.ZaloManager

@Route(path = "/app/user/login")
class LoginActivity : MviActivity2<UserLoginActivityBinding, LoginState, LoginEffect, LoginIntent, LoginViewModel>() {

    /**
     * Finishes the activity in both branches; only success attaches data. `LoginRequest` passes
     * its silent flag as `isNewAccount`, while `NavigateHome` always reports a cancel.
     */
    fun finishWithResult(isLoginSuccess: Boolean, isNewAccount: Boolean = false) {
        if (isLoginSuccess) {
            Intent().apply {
                putExtra("isNewUser", isNewAccount)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * The ViewModel is scoped to this activity, so it outlives configuration changes along with
     * its state.
     */
    override val viewModel: LoginViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> UserLoginActivityBinding
        get() = { inflater -> UserLoginActivityBinding.inflate(inflater) }

    /**
     * Effects are one-shot, so each branch acts once per emission and keeps no state here.
     */
    override fun renderViewEffect(effect: LoginEffect) {
        when (effect) {
            is LoginEffect.LoginRequest -> {
                // The silent flag triggers registration tracking whether or not the request came
                // from a QR code, and it is the same flag later reported as `isNewUser`.
                if (effect.silent) {
                    trackRegistration(effect.loginType)
                }
                // Only QR-code requests finish the screen here; other requests stop after the
                // optional tracking.
                if (effect.fromQrcode) {
                    canGoto = true
                    val user = UserCenter.currentUser
                    // The learning-collect route needs a non-null user whose `landingPageUrl` is
                    // non-null and empty, plus silent and count 1. For example, "" with silent and
                    // count 1 navigates, while the same with count 2, or a null URL, shows the
                    // success toast.
                    if (user?.landingPageUrl?.isEmpty() == true
                        && effect.silent
                        && effect.count == 1
                    ) {
                        UserCenter.currentUser?.landingPageUrl
                        AppRoutes.UserRoutes.LearningCollectRoutes.navigate(this.javaClass.simpleName)
                    } else {
                        ToastUtils.showShort(R.string.login_ok)
                    }
                    // The login-state event is posted before `finish()`, so subscribers hear of
                    // the login while this activity is still open.
                    EventBus.getDefault().post(MessageEvent("key_login_state", LoginStateEvent(true)))
                    finishWithResult(true, effect.silent)
                }
            }

            LoginEffect.NavigateBack -> {
                // Passes the pending target URI, or an empty string when there is none.
                AppRoutes.UserRoutes.BindPhoneRoutes.navigate("", gotoUriStr ?: "")
            }

            LoginEffect.NavigateHome -> {
                finishWithResult(false)
            }

            is LoginEffect.ShowOemLogin -> {
                // 131073 is the request code answered in onActivityResult
                AppRoutes.SettingsRoutes.CountryRoutes.openCountry(
                    effect.oemNum,
                    131073
                )
            }

            is LoginEffect.OpenUrl -> {
                // Privacy-policy and user-agreement pages share this web route and differ only in
                // the title string; both tag the source as "login".
                AppRoutes.WebRoutes.navigate(
                    effect.url.localizedPath(),
                    R.string.privacy_policy.getStringResource(),
                    null,
                    "login"
                )
            }

            is LoginEffect.OpenWebPage -> {
                AppRoutes.WebRoutes.navigate(
                    effect.url.localizedPath(),
                    R.string.user_agreement.getStringResource(),
                    null,
                    "login"
                )
            }

            is LoginEffect.ShowToast -> {
                // Despite the effect's name, this shows a confirm dialog, passing the effect's
                // `messageRes` and `success` through for the agree button's `ShowCounter` intent.
                buildConfirmDialog(
                    effect.messageRes,
                    effect.success
                ).show(this)
            }

            is LoginEffect.ToggleAgreement -> {
                switchLoadingDialog(effect.agreed)
            }
        }
    }

    /**
     * Rewrites VIP targets by membership. For example, an inactive member going to
     * `.../vip/detail/standard?from=x` is sent to the merge intro with "x". An active member aimed
     * at `.../vip/intro/merge` or `.../vip/intro/standard` is sent to the standard detail page. A
     * missing or unparsable `from` becomes "".
     */
    override fun navToGoto(uriStr: String) {
        when {
            !UserCenter.currentUser.isMemberActive()
                    && uriStr.contains("/app/user/vip/detail/standard") -> {
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge(
                    tryOrDefault("") { Uri.parse(uriStr)?.getQueryParameter("from") ?: "" }
                )
            }

            UserCenter.currentUser.isMemberActive()
                    && uriStr.contains("/app/user/vip/intro")
                    && (uriStr.contains("/app/user/vip/intro/merge")
                    || uriStr.contains("/app/user/vip/intro/standard")) -> {
                "/app/user/vip/detail/standard".navigate(this)
            }

            else -> {
                super.navToGoto(uriStr)
            }
        }
    }

    /**
     * Uses the activity as context, whereas the Firebase call below uses `applicationContext`.
     */
    fun trackFacebookRegistration(loginType: String) {
        executeCatchable {
            val facebookLogger = AppEventsLogger.newLogger(this)
            facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundleOf(
                "fb_registration_method" to loginType
            ))
        }
    }

    fun trackFirebaseSignUp(loginType: String) {
        executeCatchable {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            firebaseAnalytics.logEvent("sign_up", bundleOf("method" to loginType))
        }
    }

    fun trackTikTokRegistration(loginType: String) {
        executeCatchable {
            val props = JSONObject().apply {
                put("register_method", loginType)
            }
            TikTokBusinessSdk.trackEvent("Register", props)
        }
    }

    /**
     * Reports the same `loginType` to Facebook, Firebase and TikTok in that order, each inside its
     * own `executeCatchable` block.
     */
    fun trackRegistration(loginType: String) {
        trackFacebookRegistration(loginType)
        trackFirebaseSignUp(loginType)
        trackTikTokRegistration(loginType)
    }

    /**
     * Rejecting does nothing. Agreeing first sets the agreement checkbox and then asks for the
     * counter with the given values. The links in the agreement text map to the `Reset` and
     * `Close` intents.
     */
    fun buildConfirmDialog(value: Int? = null, isEnabled: Boolean): ConfirmDialog {
        val contentText = getFormattedString(R.string.user_privacy_agreement)
        val titleText = R.string.app_name.getStringResource()

        return ConfirmDialog(
            "",
            contentText,
            titleText,
            getFormattedString(R.string.qrcode_login_reject),
            {},
            getFormattedString(R.string.user_login_agree_and_continue),
            {
                // The coroutine belongs to `lifecycleScope`, so if the activity is destroyed
                // during the 10 ms pause, `ShowCounter` is never sent.
                lifecycleScope.launch {
                    viewModel.process(LoginIntent.SetAgreementChecked(true))
                    delay(10L)
                    viewModel.process(LoginIntent.ShowCounter(value, isEnabled))
                }
            },
            null,
            buildAgreementSpannable(
                this,
                { viewModel.process(LoginIntent.Reset) },
                { viewModel.process(LoginIntent.Close) }
            )
        )
    }

    /**
     * Each time `isThird` arrives as false, a new fragment replaces whatever is in the container.
     * `commitAllowingStateLoss` lets the commit go through even after state has been saved.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeState(this, LoginState::isThird) { isThirdParty ->
            if (!isThirdParty) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, IxrotorLoginFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to `ZaloManager` first, whatever its request code.
        ZaloManager.handleActivityResult(this, requestCode, resultCode, data)
        // Acts on any result code, as long as the picker's data carries both the area code and the
        // OEM number.
        if (131073 == requestCode && data != null) {
            val area = data.getStringExtra("phone_area_code")
            val oemNum = data.getStringExtra("oem_no")
            if (area != null && oemNum != null) {
                viewModel.process(LoginIntent.SelectArea(area, oemNum))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableFullScreen()
        hideTitleBar()
        // Draws the background image into the `bg` view of the inflated binding.
        loadActivityImage(R.drawable.user_login_bg, binding.bg)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // Both back paths send `Dismiss` instead of finishing, so what happens next depends on the
        // effect the ViewModel emits.
        viewModel.process(LoginIntent.Dismiss)
    }

    override fun onNormalBackPressed() {
        viewModel.process(LoginIntent.Dismiss)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the country picker or a web page.
        LoginTracker.trackLandingPageView()
    }
}
