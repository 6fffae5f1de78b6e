/*
 * Drives the login screen: each user intent goes through process, which replaces the immutable
 * LoginState with a modified copy or emits a one-shot LoginEffect for the UI. Phone and email
 * login share code sending, a 60-second resend countdown and input checks. Third-party sign-ins go
 * through an authorizer callback or a Zalo callback before reaching performLogin. performLogin
 * either exchanges credentials and then loads the profile, or reloads the profile with a stored
 * token. Both paths end in loginSuccess or handleError. ToggleAgreement(true/false) brackets each
 * request as the loading flag (see hideLoading).
 */
package com.cyvarix.taoliapp.user.login

import android.annotation.SuppressLint
import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.common.BuildTypeManager
import app.cache.ProductCache
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.Validators
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import com.cyvarix.taoliapp.user.login.LoginEffect.LoginRequest
import com.cyvarix.taoliapp.user.login.LoginEffect.NavigateHome
import com.cyvarix.taoliapp.user.login.LoginEffect.OpenUrl
import com.cyvarix.taoliapp.user.login.LoginEffect.OpenWebPage
import com.cyvarix.taoliapp.user.login.LoginEffect.ShowOemLogin
import com.cyvarix.taoliapp.user.login.LoginEffect.ShowToast
import com.cyvarix.taoliapp.user.login.LoginEffect.ToggleAgreement
import device.DeviceSession
import app.device.I18nExporter
import container.AppContainer
import grant.GrantTypeMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import com.cyvarix.taoliapp.feat.domain.remote.fetchPairApi
import app.mapper.isMemberActive
import callbacks.LoginCallback
import org.json.JSONObject
import app.strings.ResourceStrings
import stat.SensorsProfile
import share.auth.MobTechAuthorizer
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import zalo.manager.ZaloManager

class LoginViewModel : MviViewModel<LoginState, LoginEffect, LoginIntent>() {
    /**
     * Holds the running countdown coroutine so switchLoginType and onCleared can cancel it; it is
     * reset to null once cancelled.
     */
    var countDownJob: Job? = null

    /**
     * The state is assigned before the two requests start, because their callbacks (such as
     * setAreaCode) build on state.copy.
     */
    init {
        state = LoginState()
        reportDevice()
        fetchAreaCode()
    }

    /**
     * The base class handles the intent first; each branch then either copies state, emits an
     * effect or starts a request.
     */
    override fun process(event: LoginIntent) {
        super.process(event)
        when (event) {
            is LoginIntent.SelectArea -> setAreaCode(event.areaCode, event.oemNo)
            is LoginIntent.SetAgreementChecked -> {
                state = state.copy(isAgreed = event.checked)
                LoginTracker.trackAgreementClick(event.checked)
            }

            is LoginIntent.ShowMessage -> {
                // 上报点击获取验证码事件
                LoginTracker.trackVerificationCodeClick()
                // checkAccount shows its own toast on failure, so an invalid account silently
                // skips the request here.
                if (checkAccount(state.account)) {
                    fetchVcode(state.account, event.primaryText, event.secondaryText)
                }
            }

            LoginIntent.Close -> navToProtocol(false)
            LoginIntent.Reset -> navToProtocol(true)
            is LoginIntent.ShowCounter -> {
                runIfAgreed {
                    // A non-null remaining value is treated as a third-party platform type.
                    // Otherwise, third-party mode falls back to phone or email entry as chosen by
                    // event.active. Only when not in third-party mode does this submit a code
                    // login.
                    if (event.remaining != null) {
                        thirdObtain(event.remaining)
                    } else if (state.isThird) {
                        state = state.copy(isThird = false, isPhone = event.active)
                    } else {
                        ixrotorLogin()
                    }
                }
            }

            LoginIntent.Dismiss -> {
                // 重置设备信息
                DeviceSession.reset()
                // Emits NavigateHome right after the device session is reset, so the next screen
                // starts without the previous device state.
                effect = NavigateHome
                // 上报登录页，页面浏览
                LoginTracker.trackLandingPageView()
            }

            is LoginIntent.SetLoading -> {
                if (event.loading) {
                    LoginTracker.trackPhoneLoginClick()
                }
                // The flag is passed through to ShowToast, so when agreement is missing the UI
                // knows whether phone login was requested.
                runIfAgreed(isPhone = event.loading) {
                    state = state.copy(isThird = false, isPhone = event.loading)
                }
            }

            is LoginIntent.SetCount -> runIfAgreed(event.userCount) { thirdObtain(event.userCount) }
            is LoginIntent.SetEnabled -> switchLoginType(event.enabled)
            // Only tracked; no state changes.
            LoginIntent.Retry -> LoginTracker.trackLandingInputClick()
            is LoginIntent.ShowError -> {
                // The typed text goes into both the active account and the per-mode copy, so
                // switchLoginType can restore it later. Editing the phone number also clears
                // isPhoneVcodeSend.
                state = if (state.isPhone) {
                    state.copy(account = event.text, isPhoneVcodeSend = false, phoneAccount = event.text)
                } else {
                    state.copy(account = event.text, email = event.text)
                }
            }

            // Increments the send counter of the active mode, the same counter the countdown
            // raises when it finishes.
            LoginIntent.Logout -> {
                state = if (state.isPhone) {
                    state.copy(phoneFetchVcodeNum = state.phoneFetchVcodeNum + 1)
                } else {
                    state.copy(emailFetchVcodeNum = state.emailFetchVcodeNum + 1)
                }
            }

            // Unlike ShowCounter, this submits the code login directly, without the third-party
            // checks.
            LoginIntent.ClearError -> runIfAgreed(isPhone = state.isPhone) { ixrotorLogin() }
            is LoginIntent.ShowHint -> {
                // The typed code is mirrored into the per-mode field, the same way the account is
                // mirrored above.
                state = if (state.isPhone) {
                    state.copy(vcode = event.text, phoneVcode = event.text)
                } else {
                    state.copy(vcode = event.text, emailVcode = event.text)
                }
            }

            LoginIntent.Submit -> {
                if (state.isPhone) {
                    // Emits ShowOemLogin with the stored OEM code only in phone mode; in email
                    // mode the intent does nothing.
                    effect = ShowOemLogin(state.phoneOemNo)
                }
            }
        }
    }

    /**
     * 已同意协议时执行，否则请求用户同意协议
     */
    inline fun runIfAgreed(type: Int? = null, isPhone: Boolean = true, block: () -> Unit) {
        // The block runs only after agreement; otherwise type and isPhone travel in ShowToast. For
        // example, SetCount(9) without agreement emits ShowToast(9, true) and skips the
        // authorization.
        if (state.isAgreed) {
            block()
        } else {
            effect = ShowToast(type, isPhone)
        }
    }

    //region 倒计时相关

    fun startVcodeCountDown(seconds: Int) {
        // A zero or negative remainder (for example, -5 when 65 s have passed) just clears the
        // display and starts no job.
        if (seconds <= 0) {
            state = state.copy(countDown = 0)
            return
        }
        // The job is kept so switchLoginType and onCleared can cancel it.
        countDownJob = viewModelScope.launch {
            // Publishes seconds, seconds-1 ... 1, one value per second. A call with 60 makes 60
            // updates over about 60 s.
            for (i in seconds downTo 1) {
                state = state.copy(countDown = i)
                delay(1000)
            }

            // The counter that is raised belongs to whichever mode is active when the countdown
            // ends, not necessarily the mode that started it.
            state = if (state.isPhone) {
                state.copy(countDown = 0, phoneFetchVcodeNum = state.phoneFetchVcodeNum + 1)
            } else {
                state.copy(countDown = 0, emailFetchVcodeNum = state.emailFetchVcodeNum + 1)
            }
        }
    }

    fun cancelCountDown() {
        // Cancelling a finished or absent job does nothing; clearing the field keeps the next
        // check simple.
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * 计算剩余倒计时秒数
     */
    fun remainingCountDown(): Int {
        val time = if (state.isPhone) state.phoneFetchVcodeStartTime else state.emailFetchVcodeStartTime
        // Whole seconds left of a 60 s window. Long division truncates: started 20,500 ms ago
        // gives 60 - 20 = 40. Older start times give zero or negative values, which
        // startVcodeCountDown treats as finished.
        return (60 - (System.currentTimeMillis() - time) / 1000).toInt()
    }

    /**
     * 切换邮箱或手机
     */
    fun switchLoginType(isPhone: Boolean) {
        val account = if (isPhone) state.phoneAccount else state.email
        val vcode = if (isPhone) state.phoneVcode else state.emailVcode
        // Restores the account and code last typed in the target mode, so switching back and forth
        // keeps each mode's input.
        state = state.copy(isPhone = isPhone, account = account, vcode = vcode)
        // The old mode's ticker must stop first, or it would keep writing countDown over the new
        // mode's value.
        cancelCountDown()
        val time = if (isPhone) state.phoneFetchVcodeStartTime else state.emailFetchVcodeStartTime
        // Only a start time equal to Long.MAX_VALUE passes this check; that case sets countDown to
        // Int.MAX_VALUE and starts no ticker.
        if (time >= Long.MAX_VALUE) {
            state = state.copy(countDown = Int.MAX_VALUE)
            return
        }

        // 剩余倒计时
        val counter = remainingCountDown()
        // Resumes the target mode's countdown from its own start time rather than starting from 60
        // again.
        startVcodeCountDown(counter)
    }

    //endregion

    //region 第三方登录相关

    @SuppressLint("MissingPermission")
    fun thirdObtain(type: Int) {
        // Loading is shown before the network check, so each branch below must hide it again.
        effect = ToggleAgreement(true)
        if (!NetworkUtils.isConnected()) {
            viewModelScope.launch {
                // Waits one second before hiding the loading state and showing the network error
                // toast.
                delay(1000)
                effect = ToggleAgreement(false)
                updateToastEffect(com.cyvarix.taoliapp.fx.protocol.R.string.error_network)
            }
        } else if (type == 13) {
            ZaloManager.registerCallback(object : LoginCallback {

                override fun onSuccess(oauthToken: String) {
                    effect = ToggleAgreement(false)
                    thirdLoginByZalo(oauthToken)
                }

                override fun onError(errorCode: Int, msg: String) {
                    effect = ToggleAgreement(false)
                    updateToastEffect("errorCode=${errorCode},msg=$msg")
                }
            })
        } else {
            // 授权回调
            MobTechAuthorizer.authorize(type) {
                // On success, loading is not cleared here; thirdLogin passes through performLogin,
                // whose request callbacks hide it.
                onComplete { platform, _, _ ->
                    thirdLogin(type, platform)
                }
                onError { _, _, e ->
                    viewModelScope.launch {
                        delay(200)
                        // The exception's own message is used only for PlatformNotExistException,
                        // and only when it is non-null; every other error gets the generic
                        // login-failed text.
                        val message = if (e is PlatformNotExistException) {
                            e.message ?: R.string.login_failed.getStringResource()
                        } else {
                            R.string.login_failed.getStringResource()
                        }
                        updateToastEffect(message)
                        effect = ToggleAgreement(false)
                    }
                }
                onCancel { _, _ ->
                    viewModelScope.launch {
                        // The same 200 ms delay as the error path, followed by the cancellation
                        // toast.
                        delay(200)
                        updateToastEffect(R.string.login_cancellation)
                        effect = ToggleAgreement(false)
                    }
                }
            }
        }
    }

    /**
     * Signs in with an account and password (the school login page): the token exchange's password grant.
     */
    fun login(account: String, password: String) {
        // "school" is not a phone or email type name, so performLogin skips account and code
        // checks for this login.
        state = state.copy(account = account, password = password)
        performLogin("school") {
            AppContainer.userApi().loginWithMap(
                mapOf("grant_type" to "password", "username" to account, "password" to password)
            )
        }
    }

    fun thirdLoginByZalo(token: String) {
        val loginType = "zalo"
        // The Zalo request sends an empty userId, the Zalo grant type and the OAuth token from the
        // callback.
        performLogin(loginType) {
            val params = ArrayMap<String, String?>().apply {
                put("userId", "")
                put("grant_type", "zalo")
                put("token", token)
            }
            // mapValues turns each null into "", so the API always receives non-null strings.
            AppContainer.userApi().loginWithMap(params.mapValues { it.value ?: "" })
        }
    }

    fun thirdLogin(platform: Int, plat: Platform?) {
        // 2 maps to wechat and 9 to google; any other platform type falls back to facebook. The
        // name is used for tracking and reporting.
        val loginType = when (platform) {
            2 -> "wechat"
            9 -> "google"
            else -> "facebook"
        }
        performLogin(loginType) {
            val params = ArrayMap<String, String?>().apply {
                put("userId", plat?.db?.userId)
                // auth is the lowercase MD5 hex of a fixed prefix plus the platform user id in
                // brackets. When plat or its db is null, the interpolated id is the text "null".
                put("auth", EncryptUtils.encryptMD5ToString("<AUTH_SALT>[${plat?.db?.userId}]").lowercase())
                put("grant_type", GrantTypeMapper.toGrantType(platform))
                // googleLogin 需要传递 nickname 和 email
                if (platform == 9) {
                    val account = GoogleSignIn.getLastSignedInAccount(getApplicationContext2())
                    if (account != null) {
                        put("nickname", account.displayName)
                        put("email", account.email)
                    }
                } else {
                    put("token", plat?.db?.token)
                }
            }
            AppContainer.userApi().loginWithMap(params.mapValues { it.value ?: "" })
        }
    }

    //endregion

    /**
     * 获取验证码
     */
    fun fetchVcode(account: String?, primary: String?, secondary: String?) {
        // The lambda runs inside the request, so it reads state at send time. In phone mode the
        // area code is prefixed, e.g. "+86" + account.
        viewModelScope.fetchApi({
            var value = account
            if (state.isPhone) {
                value = state.phoneAreaCode + account
            }
            AppContainer.vcodeApi().sendSignInCode(value ?: "", state.isPhone, primary ?: "", secondary ?: "")
        }) {
            onStart {
                effect = ToggleAgreement(true)
            }
            onSingleFallback { entity ->
                startVcodeCountDown(60)
                val time = System.currentTimeMillis()
                state = if (state.isPhone) {
                    state.copy(isPhoneVcodeSend = true, phoneUuid = entity.uuid, phoneFetchVcodeStartTime = time)
                } else {
                    state.copy(emailUuid = entity.uuid, emailFetchVcodeStartTime = time)
                }
                val msg = entity.msg ?: ""
                // The server message is shown only when it is non-blank.
                if (!msg.isBlank()) {
                    updateToastEffect(msg)
                }
                // debug 版本直接显示
                if (BuildTypeManager.isDebug()) {
                    state = if (state.isPhone) {
                        state.copy(vcode = entity.code, phoneVcode = entity.code)
                    } else {
                        state.copy(vcode = entity.code, emailVcode = entity.code)
                    }
                }
            }
            onError { error: IxrotorException ->
                updateToastEffect(error.srcOrErrorMessage)
            }
            // Runs after success or error, so loading is always cleared.
            onFinish {
                effect = ToggleAgreement(false)
            }
        }
    }

    /**
     * 执行登录
     */
    fun performLogin(typeName: String, block: suspend () -> IxrotorResp<LoginEntity>) {
        // Only the type names "手机" and "邮箱" (code logins) are checked here. A failed check toasts
        // inside the check function, and this hides loading.
        effect = ToggleAgreement(true)
        if (
            (typeName == "手机" || typeName == "邮箱")
            && (!checkAccount(state.account) || !checkVerificationCode(state.vcode))
        ) {
            effect = ToggleAgreement(false)
        } else {
            // 没有 usertoken 重新登录进来
            if (state.loginToken.isBlank()) {
                fetchLogin(typeName, block)
            } else {
                fetchUserReuseToken(typeName)
            }
        }
    }

    /**
     * 获取登录资料
     */
    fun fetchLogin(typeName: String, block: suspend () -> IxrotorResp<LoginEntity>) {
        // The credential request runs first, then the profile request. Its first result is
        // ignored, and a null user leads to neither success nor error, though onFinally still
        // hides loading.
        viewModelScope.fetchPairApi(block, {
            AppContainer.userApi().getUserEntity()
        }, false) {
            onFetched { _, user: UserEntity? ->
                user?.let { loginSuccess(typeName, user) }
            }
            onFailed { error: IxrotorException -> handleError(error) }
            onFinally {
                hideLoading()
            }
        }
    }

    /**
     * 复用之前的免登录获取用户资料
     */
    fun fetchUserReuseToken(typeName: String) {
        // Only the profile is fetched here; the credential request in block is not sent.
        viewModelScope.fetchApi({
            AppContainer.userApi().getUserEntity()
        }) {
            onSingleFallback { entity: UserEntity -> loginSuccess(typeName, entity) }
            onError { error: IxrotorException -> handleError(error) }
            onFinish {
                hideLoading()
            }
        }
    }

    /**
     * 登录成功
     */
    fun loginSuccess(typeName: String, entity: UserEntity) {
        // 登录成功后保存user_id
        DeviceSession.saveUserId(entity.userId, false)
        // The device user id is saved before tracking and reporting, which both use the same
        // entity.
        LoginTracker.trackLoginResult(typeName, entity)
        reportLoginEvent(typeName, entity)
        // A missing config or switch value defaults to 0. LoginRequest then carries the new-user
        // flag, the type name and this value to the UI.
        viewModelScope.launch {
            val config = ProductCache.getConfig()
            var value = config?.getData()?.collectInformationMainSwitch
            if (value == null) {
                value = 0
            }
            effect = LoginRequest(entity.isNewUser, typeName, true, value)
        }
    }

    /**
     * 设置手机区号和OEM信息
     */
    private fun setAreaCode(areaCode: String, oemNo: String) {
        // Blank inputs fall back to "+86" and "CN", so phone validation and prefixing always have
        // an area code.
        state = state.copy(
            phoneAreaCode = areaCode.takeIf { it.isNotBlank() } ?: "+86",
            phoneOemNo = oemNo.takeIf { it.isNotBlank() } ?: "CN"
        )
    }

    /**
     * 获取手机区号信息
     */
    private fun fetchAreaCode() {
        viewModelScope.fetchApi({
            AppContainer.userApi().fetchLocale()
        }) {
            onSingleFallback { entity ->
                val phoneAreaCode = entity.phoneAreaCode ?: "+86"
                val oemNo = entity.oemNo ?: "CN"
                setAreaCode(phoneAreaCode, oemNo)
            }
        }
    }

    fun handleError(error: IxrotorException) {
        val userCenter = UserCenter
        // If the user is logged in despite the error, the access token is kept so the next
        // performLogin reuses it.
        if (userCenter.isLoggedIn()) {
            DeviceSession.saveUserId(userCenter.userIdOrEmpty, true)
            state = state.copy(loginToken = userCenter.accessToken ?: "")
        }
        // 上报登录失败事件
        LoginTracker.trackLoginResult(message = error.errorAndSrcMessage)

        // Tracking gets the combined error and source message, while the user sees only
        // errorMessage.
        updateToastEffect(error.errorMessage)
    }

    // 关闭加载
    fun hideLoading() {
        // Called from every request's finish or finally callback.
        effect = ToggleAgreement(false)
    }

    fun ixrotorLogin() {
        // 上报点击登录事件
        LoginTracker.trackLoginButtonClick(state.isPhone)
        // The Chinese type names turn on validation in performLogin and map to phone/email in
        // reportLoginEvent.
        performLogin(if (state.isPhone) "手机" else "邮箱") {
            var account = state.account
            if (state.isPhone) {
                account = state.phoneAreaCode + state.account
            }
            // The uuid comes from the code response of the same mode, stored by fetchVcode.
            val uuid = if (state.isPhone) state.phoneUuid else state.emailUuid
            AppContainer.userApi().loginByCode(account, uuid, state.isPhone, state.vcode)
        }
    }

    /**
     * 验证账户是手机号还是邮箱
     */
    fun checkAccount(account: String?): Boolean {
        if (state.isPhone) {
            // Validators.isPhoneAreaEmpty on the area code chooses between isPhone and
            // isPhoneForeign.
            val matched = if (Validators.isPhoneAreaEmpty(state.phoneAreaCode)) {
                Validators.isPhone(account)
            } else {
                Validators.isPhoneForeign(account)
            }
            if (!matched) {
                val msg = ResourceStrings.getString(R.string.check_phone_number)
                updateToastEffect(msg)
                return false
            }
        } else {
            if (!Validators.isEmail(account)) {
                val msg = ResourceStrings.getString(R.string.check_email)
                updateToastEffect(msg)
                return false
            }
        }
        return true
    }

    /**
     * 验证验证码是否合法
     */
    private fun checkVerificationCode(code: String?): Boolean {
        // Shows the check_verification_code toast and returns false when the code fails
        // Validators.isVerificationCode.
        if (!Validators.isVerificationCode(code)) {
            val msg = ResourceStrings.getString(R.string.check_verification_code)
            updateToastEffect(msg)
            return false
        }
        return true
    }

    /**
     * 上报设备信息
     */
    fun reportDevice() {
        // No callbacks are attached, so the result and any error are not handled here.
        viewModelScope.fetchApi({
            AppContainer.userApi().fetchDeviceStatus()
        })
    }

    /**
     * 上报事件
     */
    fun reportLoginEvent(type: String, entity: UserEntity) {
        var typeName = type
        // Maps the two Chinese type names to phone/email; other names pass through, e.g. "google".
        typeName = if (typeName == "手机") {
            "phone"
        } else if (typeName == "邮箱") {
            "email"
        } else {
            type
        }
        // Signup time and ids are set once, only for new users.
        if (entity.isNewUser) {
            SensorsProfile.profileSetOnceKeyValues(
                "signup_time", TimeUtils.getNowMills(), "uid", entity.uid,
                "mid", entity.userId, "login_type", typeName
            )
        }
        val properties = JSONObject()
        properties.put("uid", entity.uid)
        properties.put("mid", entity.userId)
        properties.put("login_type", typeName)
        // A null or zero gender is left out, as are blank birthday and nickname.
        if (entity.gender != null && entity.gender != 0) {
            properties.put("gender", entity.gender)
        }
        if (!entity.birthday.isNullOrBlank()) {
            properties.put("birthday", entity.birthday)
        }
        if (!entity.nickname.isNullOrBlank()) {
            properties.put("nick_name", entity.nickname)
        }
        properties.put("login_time", TimeUtils.getNowMills())
        properties.put("member", entity.isMemberActive())
        // Membership type and end date are added only when isMemberActive is true.
        if (entity.isMemberActive()) {
            properties.put("member_type", entity.memberVipTag)
            properties.put("member_end", entity.memberVipDate)
        }
        properties.put("test_level", entity.ixrotorGradeCode)
        properties.put("language", I18nExporter.getLanguageOr())
        if (!entity.phone.isNullOrBlank()) {
            properties.put("phone", entity.phone)
        }
        if (!entity.email.isNullOrBlank()) {
            properties.put("email", entity.email)
        }
        // All collected properties go in a single set-once profile call.
        SensorsProfile.postProfileSetOnce(properties)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticker so it stops writing to state once the model is cleared.
        cancelCountDown()
    }

    /**
     * 导航到 Web 页面
     */
    fun navToProtocol(isUserProtocol: Boolean) {
        val config = IxrotorConfig
        // Opens the page at once only if both URLs are known. Otherwise it fetches the config,
        // applies it, and then opens the page. Reset (true) opens the user agreement page; Close
        // (false) opens the privacy URL.
        if (!config.userProtocolUrl.isBlank()
            && !config.privacyProtocolUrl.isBlank()
        ) {
            val effect = if (isUserProtocol) {
                OpenWebPage(config.userProtocolUrl)
            } else {
                OpenUrl(config.privacyProtocolUrl)
            }
            this.effect = effect
            return
        }

        viewModelScope.fetchApi({
            AppContainer.userApi().getConfig()
        }) {
            onSingleFallback { entity ->
                IxrotorConfig.applyConfig(entity)
                val effect = if (isUserProtocol) {
                    OpenWebPage(IxrotorConfig.userProtocolUrl)
                } else {
                    OpenUrl(IxrotorConfig.privacyProtocolUrl)
                }
                // The local val effect shadows the property, so the property must be set through
                // the qualified this.
                this@LoginViewModel.effect = effect
            }
            // On a config failure only a toast is shown, and no page opens.
            onError { error: IxrotorException -> updateToastEffect(error.errorMessage) }
        }
    }
}
