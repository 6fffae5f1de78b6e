package com.cyvarix.taoliapp.user.bind

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.PhoneUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.common.BuildTypeManager
import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import app.prefs.UserCenter
import app.prefs.UserVipUpdater
import app.strings.ResourceStrings

// 手机换绑页面的 ViewModel，按步骤推进接口调用、状态更新与埋点
// 步骤：0 确认当前手机号，1 验证当前手机号，2 绑定新手机号，3、4 已完成
class BindPhoneViewModel : MviViewModel<BindPhoneState, BindResult, PhoneBindState>() {
    val TAG = "BindPhoneViewModel"

    init {
        val userEntity = UserCenter.currentUser()
        val currentPhone = userEntity?.phone ?: ""
        // A user with no phone skips confirming and verifying the old number and starts at step 2,
        // a first-time bind.
        val step = if (currentPhone.isNotBlank()) 0 else 2
        val accountVisitorKeyOrEmpty = UserCenter.instance.visitorKeyOrEmpty
        state = BindPhoneState(accountVisitorKeyOrEmpty, currentPhone, step = step)
        fetchAreaCode()
    }

    override fun process(event: PhoneBindState) {
        super.process(event)
        when ( event ) {
            PhoneBindState.Back -> {
                // Back from step 2 returns to step 1 only when a current phone exists. A
                // first-time bind starts at step 2, so Back closes the page instead.
                if ( state.step == 2 && state.currentPhone.isNotBlank() ) {
                    state = state.copy( step = 1 )
                } else {
                    effect = BindResult.Dismissed
                }
            }
            is PhoneBindState.Finish -> effect = BindResult.Finished( state.oemNo )
            is PhoneBindState.PhoneNumberChanged -> state = state.copy( phoneNumber = event.text )
            is PhoneBindState.InputChanged -> {
                // One input field is shared by two steps: in step 1 it holds the code for the
                // current phone, otherwise it holds the new phone input.
                if ( state.step == 1 ) {
                    state = state.copy( currentVcode = event.text )
                } else {
                    state = state.copy( phoneInput = event.text )
                }
            }
            is PhoneBindState.Proceed -> proceedByStep(event.first, event.second)
            is PhoneBindState.SubmitPhone -> updatePhoneArea(event.areaCode, event.oemNo)
            is PhoneBindState.Submit -> {
                BindPhoneTrack.INSTANCE.trackLoginCode()
                // Submit in step 1 resends the code for the current phone. In other steps it
                // requests a code for the new phone, but only after the number passes the check.
                if ( state.step == 1 ) {
                    fetchCurrVcode( event.first, event.second )
                } else if ( checkPhoneNumber() ) {
                    fetchNewVcode( event.first, event.second )
                }
            }
        }
    }

    private fun updatePhoneArea(areaCode: String, oemNo: String) {
        // Blank values fall back to "+86" and "CN", so areaCode and oemNo are never blank after
        // this call.
        val newAreaCode = areaCode.takeUnless { it.isBlank() } ?: "+86"
        val newOemNo = oemNo.takeUnless { it.isBlank() } ?: "CN"
        val areaState = state.copy( oemNo = newOemNo, areaCode = newAreaCode )
        state = areaState
    }

    private fun proceedByStep(areaCode: String? = null, oemNo: String? = null) {
        when (state.step) {
            0 -> { BindPhoneTrack.INSTANCE.trackChangePhoneConfirm(); fetchCurrVcode(areaCode, oemNo) }
            1 -> verifyCurrPhone()
            2 -> { BindPhoneTrack.INSTANCE.trackBindPhone( state.currentPhone.isBlank() ); bindNewPhone() }
            // Steps 3 and 4 are the finished states, so Proceed only closes the page.
            3, 4 -> effect = BindResult.Dismissed
            else -> LogHelper.logDebug( "unknown ${state.step} step" , TAG )
        }
    }

    private fun verifyCurrPhone() {
        // When ClickGuard blocks, the step still advances to 2, but no request is sent.
        if ( ClickGuard.isBlocked() ) {
            state = state.copy( step = 2 )
        } else if ( checkVerificationCode(state.currentVcode) ) {
            fetchApi(
                viewModelScope,
                { AppContainer.memberRepository().sendVerifyCodeSms(
                    phone = state.currentPhone, code = state.currentVcode) },
            ) {
                setOnStart { showLoadingDialog() }
                setOnSuccess { state = state.copy( step = 2 )  }
                setCanRetry { true }
                setOnSuspendAction { hideLoadingDialog() }
            }
        }
    }

    private fun bindNewPhone() {
        if ( ClickGuard.isBlocked() ) {
            state = state.copy( step = 3 )
        } else if ( checkPhoneNumber() && checkVerificationCode(state.newVcode)) {
            fetchApi(
                viewModelScope,
                { AppContainer.memberRepository().sendVerifyCodeWithType(
                    phone = state.phoneNumber, code = state.newVcode, firstBind = state.currentPhone.isBlank()) },
            ) {
                setOnStart { showLoadingDialog() }
                setOnSuccess {
                    // The stored user's phone is updated before the step moves to 3, so the
                    // finished screen reads the new number.
                    UserVipUpdater.updateUserField(UserCenter.instance, UserEntity::phone , state.phoneNumber)
                    state = state.copy( step = 3 )
                }
                setCanRetry { true }
                setOnSuspendAction { hideLoadingDialog() }
            }
        }
    }

    /**
     * The check uses the China rule or the foreign rule depending on the area code. It shows a
     * toast and returns false when the number fails.
     */
    private fun checkPhoneNumber(): Boolean =
        if ( if ( PhoneUtils.isChinaArea(state.areaCode) ) !PhoneUtils.isValidChinaPhone(state.phoneInput)
            else !PhoneUtils.isValidForeignPhone( state.phoneInput ) ) {
            updateToastEffect( ResourceStrings.getString(R.string.check_phone_number) )
            false
        } else {
            true
        }

    /**
     * A null or invalid code shows a toast and returns false.
     */
    private fun checkVerificationCode(code: String?): Boolean =
        if ( !PhoneUtils.isValidVcode(code) ) {
            updateToastEffect( ResourceStrings.getString(R.string.check_verification_code) )
            false
        } else {
            true
        }

    private fun fetchAreaCode() {
        fetchApi(
            viewModelScope,
            { AppContainer.memberRepository().fetchLocale() },
        ) {
            setOnSuccess { entity ->
                updatePhoneArea(entity.phoneAreaCode ?: "+86", entity.oemNo ?: "CN")
            }
        }
    }

    private fun fetchCurrVcode(areaCode: String?, oemNo: String?) {
        if ( ClickGuard.isBlocked() ) {
            state = state.copy( step = 1 )
        } else {
            fetchApi(
                viewModelScope,
                { AppContainer.accountApi().sendUnbindMobileCode(
                    sessionKey = state.sessionKey, phone = state.currentPhone, areaCode = areaCode, oemNo = oemNo) },
            ) {
                setOnSuccess { entity ->
                    val msg = entity.msg ?: ""
                    if (msg.isNotBlank()) updateToastEffect(msg)
                    // Only debug, preview, UAT or grayscale builds store the response code, so
                    // test builds can see it.
                    if ( BuildTypeManager.isDebugPreviewUatOrGrayscale() ) state = state.copy(responseCode = entity.code)
                }
                setCanRetry { true }
                // The step moves to 1 when the request ends, whether it succeeded or failed, so
                // the code input appears either way.
                setOnSuspendAction { state = state.copy( step = 1 ) }
            }
        }
    }

    private fun fetchNewVcode(areaCode: String?, oemNo: String?) {
        fetchApi(
            viewModelScope,
            { AppContainer.accountApi().sendBindMobileCode(sessionKey = state.sessionKey,
                phone = state.phoneNumber, areaCode = areaCode, oemNo = oemNo) },
        ) {
            setOnStart { showLoadingDialog() }
            setOnSuccess { entity ->
                val msg = entity.msg ?: ""
                if (msg.isNotBlank()) updateToastEffect(msg)
                // Only debug, preview, UAT or grayscale builds prefill newVcode with the returned
                // code. Release builds rely on user input.
                if ( BuildTypeManager.isDebugPreviewUatOrGrayscale() ) state = state.copy(newVcode = entity.code)
            }
            setCanRetry { true }
            setOnSuspendAction { hideLoadingDialog() }
        }
    }
}
