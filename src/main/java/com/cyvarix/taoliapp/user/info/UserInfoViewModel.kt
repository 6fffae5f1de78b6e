/*
 * Holds the profile-editing screen state and turns UI events into state changes, one-off effects,
 * tracking calls and server updates. Field edits go through submit, which sends the key and value
 * to the member repository and copies the value into the state through updateUserField only on
 * success. An avatar is first uploaded as a file, and the URL that comes back is then submitted
 * under avatarUrl. Visibility of the birthday, gender and nickname editors lives in boolean state
 * flags that paired events set to true and to false.
 */
package com.cyvarix.taoliapp.user.info

import android.Manifest
import androidx.lifecycle.viewModelScope
import app.api2.FileUploadApi
import app.common.BuildTypeManager
import com.blankj.utilcode.constant.PermissionConstants
import app.net.fetchApi
import permission.RecordPermissionHelper
import container.AppContainer
import app.prefs.UserCenter
import stat.SensorsProfile
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.BrandUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.CommonEffect
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace

class UserInfoViewModel : MviViewModel<UserInfoState, UserEditAction, UserInfoEvent>() {

    init {
        state = UserInfoState()
    }

    override fun active(isFirstCreate: Boolean?, isResume: Boolean?) {
        super.active(isFirstCreate, isResume)
        // The phone is re-read from the current user only on resume, so a number bound elsewhere
        // shows on return; with no user it becomes empty.
        if (isResume == true) {
            val phone: UserInfoState = state.copy(phone = UserCenter.currentUser?.phone ?: "")
            state = phone
        }
    }

    fun buildPermissionList(ss: Array<String>): List<String> {
        // On Huawei devices the given permissions are used as they are; elsewhere CAMERA is put
        // first, so [A, B] becomes [CAMERA, A, B].
        return if (BrandUtils.isHuaweiBrand()) {
            ss.toList()
        } else {
            val p: MutableList<String> =
                mutableListOf(Manifest.permission.CAMERA)
            p.addAll(ss.toList())
            p
        }
    }

    /**
     * Applies a value the server has already accepted; an unknown key leaves the state unchanged
     * but still shows the debug toast.
     */
    fun updateUserField(key: String, value: String, updateValue: String = "") {
        when (key) {
            "gender" -> {
                // Gender arrives as the decimal string that submit was given, such as "2", so
                // toInt turns it back into the number.
                val gender: UserInfoState = state.copy(gender = value.toInt())
                state = gender
            }

            "avatarUrl" -> {
                val avatarUrl: UserInfoState = state.copy(avatarUri = value)
                state = avatarUrl
            }

            "nickname" -> {
                val nickname: UserInfoState = state.copy(nickname = value)
                state = nickname
            }

            "oemNo" -> {
                // Country takes updateValue, which the SelectCountry branch fills with the country
                // name while value holds its code.
                val email: UserInfoState =
                    state.copy(oemNo = value, country = updateValue)
                state = email
            }

            "birthday" -> {
                val birthday: UserInfoState =
                    state.copy(birthday = value)
                state = birthday
            }
        }
        if (BuildTypeManager.isRuntimeDebug) {
            "更新成功".showToastMessageLong()
        }
    }

    override fun process(event: UserInfoEvent) {
        super.process(event)
        when (event) {
            is UserInfoEvent.UploadAvatar -> {
                uploadAvatar(event.filePath)
            }

            is UserInfoEvent.SetGender -> {
                PersonalInfoTracker.trackSexChosen(event.gender)
                // The server update starts here, but the profile property below is set at once,
                // without waiting for the update's outcome.
                submit("gender", event.gender.toString())
                // Maps 1 and 2 to their labels and any other number, such as 0 or 3, to the third
                // label.
                val genderLabel: String = when (event.gender) {
                    1 -> "男"
                    2 -> "女"
                    else -> "其他"
                }
                SensorsProfile.profileSetKeyValues("gender", genderLabel)
            }

            is UserInfoEvent.SetBirthday -> {
                PersonalInfoTracker.trackAgeConfirm(event.birthday)
                submit("birthday", event.birthday)
                SensorsProfile.profileSetKeyValues("birthday", event.birthday)
            }

            is UserInfoEvent.SetNickname -> {
                PersonalInfoTracker.trackUsernameSubmit(event.nickname)
                submit("nickname", event.nickname)
                SensorsProfile.profileSetKeyValues("nick_name", event.nickname)
            }

            is UserInfoEvent.SelectCountry -> {
                PersonalInfoTracker.trackCountryChosen(event.name)
                submit("oemNo", event.code, event.name)
            }

            UserInfoEvent.SaveProfile -> {
                PersonalInfoTracker.trackChangePictureClick()
                val permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE)!!
                // The request uses the storage permissions plus CAMERA on non-Huawei devices; one
                // callback posts a toast with the photo-permission error text and the other emits
                // ResetAction.
                RecordPermissionHelper.request(
                    buildPermissionList(permissions),
                    {
                        commonEffect =
                            CommonEffect.Toast(
                                R.string.permission_request_photo_error.getStringResource()
                            )
                    },
                    {
                        effect = UserEditAction.ResetAction
                    }
                )
            }

            is UserInfoEvent.ShowOemEditor -> {
                PersonalInfoTracker.trackChooseCountryClick()
                effect = UserEditAction.OemNoAction(state.oemNo)
            }

            is UserInfoEvent.ShowPhoneEditor -> {
                LearingCollectEventTrace.INSTANCE.user_learing_collect_query_click()
                effect = UserEditAction.CancelAction()
            }

            is UserInfoEvent.PickAvatar -> {
                PersonalInfoTracker.trackSetAgeClick()
                // Sets the flag that shows the birthday picker; the ShowCountryPicker branch
                // clears it.
                val birthdaySelectDialogShow: UserInfoState =
                    state.copy(birthdaySelectDialogShow = true)
                state = birthdaySelectDialogShow
            }

            is UserInfoEvent.ShowNicknameEditor -> {
                PersonalInfoTracker.trackChooseSexClick()
                // Sets the gender-dialog flag, which the ShowGenderPicker branch clears.
                val nicknameInputDialogShow: UserInfoState =
                    state.copy(genderSelectDialogShow = true)
                state = nicknameInputDialogShow
            }

            is UserInfoEvent.Logout -> {
                PersonalInfoTracker.trackEditUsernameClick()
                // Sets the nickname-dialog flag, which the ShowBirthdayPicker branch clears.
                val birthdaySelectDialogShow: UserInfoState =
                    state.copy(nicknameInputDialogShow = true)
                state = birthdaySelectDialogShow
            }

            UserInfoEvent.Refresh -> {
                PersonalInfoTracker.trackBindPhoneClick()
                // Carries the phone held in state, which active refreshes on resume.
                effect = UserEditAction.PhoneAction(state.phone)
            }

            UserInfoEvent.ShowGenderPicker -> {
                PersonalInfoTracker.trackSexCancelClick()
                val genderSelectDialogShow: UserInfoState =
                    state.copy(genderSelectDialogShow = false)
                state = genderSelectDialogShow
            }

            UserInfoEvent.ShowCountryPicker -> {
                val birthdaySelectDialogShow: UserInfoState =
                    state.copy(birthdaySelectDialogShow = false)
                state = birthdaySelectDialogShow
            }

            UserInfoEvent.ShowBirthdayPicker -> {
                val nicknameInputDialogShow: UserInfoState =
                    state.copy(nicknameInputDialogShow = false)
                state = nicknameInputDialogShow
            }
        }
    }

    fun submit(key: String, value: String, updateValue: String = "") {
        // The loading dialog shows when the call starts and is hidden on both success and error,
        // so a failed update leaves the state as it was.
        viewModelScope.fetchApi(
            {
                AppContainer.memberRepository.updateUserInfo(key, value, updateValue)
            }
        ) {
            onStart { showLoadingDialog() }
            // The loading dialog is hidden here; updateUserField runs with the same key, value
            // and updateValue that were sent.
            onSuccess {
                hideLoadingDialog()
                updateUserField(key, value, updateValue)
            }
            canRetry { true }
            onError { hideLoadingDialog() }
        }
    }

    fun uploadAvatar(filePath: String) {
        // Shows the loading dialog for the upload; the fallback callback does not hide it but
        // passes the returned fileUrl to submit, whose own success or error handler hides it.
        viewModelScope.fetchApi(
            {
                FileUploadApi.uploadFile(filePath)
            }
        ) {
            onStart { showLoadingDialog() }
            onSingleFallback { data ->
                submit("avatarUrl", data.fileUrl)
            }

            canRetry { true }
            onError { hideLoadingDialog() }
        }
    }
}
