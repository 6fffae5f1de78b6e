/*
 * Runs the phone-number change flow as a small state machine. process takes UI events, replaces
 * the immutable BindPhoneState through copy, and emits BindResult effects. The step field decides
 * what a Verifying event does: step 0 requests a code for the current phone, step 1 checks that
 * code, step 2 binds the new phone, and steps 3 and 4 only dismiss. Network calls go through
 * fetchApi in viewModelScope. The verify and bind calls move step forward in onSuccess. The area
 * code and OEM number start from fetchLocale, and SubmitPhone can override them.
 */
package com.cyvarix.taoliapp.user.bind

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.ClickUtils
import com.cyvarix.taoliapp.fx.common.util.Validators
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.common.BuildTypeManager
import container.AppContainer
import app.net.CoroutineLauncher.fetchApi
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.local.updateUserEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter as DomainUserCenter
import app.strings.ResourceStrings

// 手机换绑页面的 ViewModel，按步骤推进接口调用、状态更新与埋点
// 步骤：0 确认当前手机号，1 验证当前手机号，2 绑定新手机号，3、4 已完成
class BindPhoneViewModel : MviViewModel<BindPhoneState, BindResult, PhoneBindState>() {
    val TAG = "BindPhoneViewModel"

    init {
        val userEntity = UserCenter.currentUser
        val currentPhone = userEntity?.phone ?: ""
        // A user with no phone or a blank one skips straight to step 2. For example, a null phone
        // gives currentPhone "" and step 2.
        val step = if (currentPhone.isNotBlank()) 0 else 2
        val accountVisitorKeyOrEmpty = UserCenter.visitorKeyOrEmpty
        state = BindPhoneState(accountVisitorKeyOrEmpty, currentPhone, step = step)
        // Called after state is assigned, because its callback goes through updatePhoneArea, which
        // copies state.
        fetchAreaCode()
    }

    override fun process(event: PhoneBindState) {
        super.process(event)
        when ( event ) {
            PhoneBindState.Idle -> {
                // Only a flow that began with a current phone steps back from 2 to 1. Every other
                // step, and a first bind at step 2, ends with the Dismissed effect.
                if ( state.step == 2 && state.currPhone.isNotBlank() ) {
                    state = state.copy( step = 1 )
                } else {
                    effect = BindResult.Dismissed
                }
            }
            // Returns the OEM number held in state, which is CN until fetchLocale or SubmitPhone
            // sets another.
            PhoneBindState.Completed -> effect = BindResult.OemNum( state.newOemNo )
            is PhoneBindState.Message -> state = state.copy( newPhone = event.text )
            is PhoneBindState.InputChanged -> {
                // One input event is shared by two steps: in step 1 it holds the code for the
                // current phone, otherwise the code for the new phone.
                if ( state.step == 1 ) {
                    state = state.copy( currInputVcode = event.text )
                } else {
                    state = state.copy( newInputVcode = event.text )
                }
            }
            is PhoneBindState.Verifying -> proceedByStep(event.areaCode, event.bindPhone)
            is PhoneBindState.SubmitPhone -> updatePhoneArea(event.areaCode, event.oemNo)
            is PhoneBindState.Submit -> {
                // Tracked for every Submit, even when checkPhoneNumber then rejects the number and
                // no code is sent.
                BindPhoneTrack.INSTANCE.trackLoginCode()
                if ( state.step == 1 ) {
                    fetchCurrVcode( event.areaCode, event.bindPhone )
                } else if ( checkPhoneNumber() ) {
                    fetchNewVcode( event.areaCode, event.bindPhone )
                }
            }
        }
    }

    private fun updatePhoneArea(areaCode: String, oemNo: String) {
        // Blank values fall back to defaults: areaCode "  " with oemNo "" becomes "+86" and "CN",
        // while "+44" and "GB" are kept as given.
        val newAreaCode = areaCode.takeUnless { it.isBlank() } ?: "+86"
        val newOemNo = oemNo.takeUnless { it.isBlank() } ?: "CN"
        val areaState = state.copy( newOemNo = newOemNo, newAreaCode = newAreaCode )
        state = areaState
    }

    /**
     * Only the step 0 branch uses the scene and ticket ids; the later steps ignore them.
     */
    private fun proceedByStep(sceneId: String? = null, ticketId: String? = null) {
        when (state.step) {
            0 -> { BindPhoneTrack.INSTANCE.trackChangePhoneConfirm(); fetchCurrVcode(sceneId, ticketId) }
            1 -> verifyCurrPhone()
            // The flag is true only for a first bind, where there is no current phone.
            2 -> { BindPhoneTrack.INSTANCE.trackBindPhone( state.currPhone.isBlank() ); bindNewPhone() }
            3, 4 -> effect = BindResult.Dismissed
            else -> LogHelper.logDebug( "unknown ${state.step} step" , TAG )
        }
    }

    private fun verifyCurrPhone() {
        // When ClickGuard blocks, the step stays as it is and no request is sent.
        if ( ClickUtils.isClickTooFast() ) {
            LogHelper.logDebug( "click too fast at step ${state.step}", TAG )
        } else if ( checkVerificationCode(state.currInputVcode) ) {
            fetchApi(
                viewModelScope,
                { AppContainer.memberRepository().sendVerifyCodeSms(
                    mobile = state.currPhone, code = state.currInputVcode) },
            ) {
                onStart { showLoadingDialog() }
                // Moves to step 2 only after the server accepts the code, so a rejected code
                // leaves the flow on step 1.
                onSuccess { state = state.copy( step = 2 )  }
                canRetry { true }
                onSuspendAction { hideLoadingDialog() }
            }
        }
    }

    private fun bindNewPhone() {
        if ( ClickUtils.isClickTooFast() ) {
            LogHelper.logDebug( "click too fast at step ${state.step}", TAG )
        } else if ( checkPhoneNumber() && checkVerificationCode(state.newInputVcode)) {
            // isCode is sent as true only when the account has no current phone.
            fetchApi(
                viewModelScope,
                { AppContainer.memberRepository().sendVerifyCodeWithType(
                    mobile = state.newFullPhone, code = state.newInputVcode, isCode = state.currPhone.isBlank()) },
            ) {
                onStart { showLoadingDialog() }
                onSuccess {
                    // The stored user entity gets the new number before step 3 is set.
                    DomainUserCenter.updateUserEntity(UserEntity::phone , state.newFullPhone)
                    state = state.copy( step = 3 )
                }
                canRetry { true }
                onSuspendAction { hideLoadingDialog() }
            }
        }
    }

    /**
     * When Validators.isPhoneAreaEmpty reports an empty area code, newPhone is checked with
     * isPhone; any other area code uses isPhoneForeign. A failed check shows the
     * check_phone_number toast and returns false.
     */
    private fun checkPhoneNumber(): Boolean =
        if ( if ( Validators.isPhoneAreaEmpty(state.newAreaCode) ) !Validators.isPhone(state.newPhone)
            else !Validators.isPhoneForeign( state.newPhone ) ) {
            updateToastEffect( ResourceStrings.getString(R.string.check_phone_number) )
            false
        } else {
            true
        }

    /**
     * Returns false and shows a toast when Validators.isVerificationCode rejects the code, which
     * may be null.
     */
    private fun checkVerificationCode(code: String?): Boolean =
        if ( !Validators.isVerificationCode(code) ) {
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
            // Missing fields fall back to +86 and CN here, and updatePhoneArea also replaces blank
            // strings.
            onSingleAction { entity ->
                updatePhoneArea(entity.phoneAreaCode ?: "+86", entity.oemNo ?: "CN")
            }
        }
    }

    private fun fetchCurrVcode(sceneId: String?, ticketId: String?) {
        if ( ClickUtils.isClickTooFast() ) {
            // A too-fast click still moves to step 1, but no request is sent.
            state = state.copy( step = 1 )
        } else {
            fetchApi(
                viewModelScope,
                { AppContainer.accountApi().sendUnbindMobileCode(
                    username = state.username, mobile = state.currPhone, sceneId = sceneId.orEmpty(), ticketId = ticketId.orEmpty()) },
            ) {
                onSingleAction { entity ->
                    val msg = entity.msg ?: ""
                    // A non-blank server message is shown as a toast.
                    if (msg.isNotBlank()) updateToastEffect(msg)
                    // The code returned by the server is kept in state only in the build types
                    // this check allows.
                    if ( BuildTypeManager.isDebugPreviewOrUatGrayscale() ) state = state.copy(currRemoteVcode = entity.code)
                }
                canRetry { true }
                // The move to step 1 is tied to onSuspendAction, not onSingleAction. Verify and
                // bind, by contrast, advance only in onSuccess.
                onSuspendAction { state = state.copy( step = 1 ) }
            }
        }
    }

    /**
     * Unlike fetchCurrVcode, this method has no click-speed check and never changes step.
     */
    private fun fetchNewVcode(sceneId: String?, ticketId: String?) {
        fetchApi(
            viewModelScope,
            { AppContainer.accountApi().sendBindMobileCode(username = state.username,
                mobile = state.newFullPhone, sceneId = sceneId.orEmpty(), ticketId = ticketId.orEmpty()) },
        ) {
            onStart { showLoadingDialog() }
            onSingleAction { entity ->
                val msg = entity.msg ?: ""
                if (msg.isNotBlank()) updateToastEffect(msg)
                // Same rule as for the current phone: the remote code is stored only in the build
                // types the check allows.
                if ( BuildTypeManager.isDebugPreviewOrUatGrayscale() ) state = state.copy(newRemoteVcode = entity.code)
            }
            canRetry { true }
            onSuspendAction { hideLoadingDialog() }
        }
    }
}
