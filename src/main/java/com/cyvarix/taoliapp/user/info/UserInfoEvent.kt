/*
 * Events the personal info page can raise. Setter events carry the chosen value, such as a
 * birthday string, a gender code or an avatar file path. The parameterless objects ask to open a
 * picker or editor, or to refresh, save or log out.
 */
package com.cyvarix.taoliapp.user.info

sealed class UserInfoEvent {
    class SetBirthday(val birthday: String) : UserInfoEvent()
    class SetGender(val gender: Int) : UserInfoEvent()
    class SetNickname(val nickname: String) : UserInfoEvent()
    class SelectCountry(val name: String, val code: String) : UserInfoEvent()
    class UploadAvatar(val filePath: String) : UserInfoEvent()
    object PickAvatar : UserInfoEvent()
    object Refresh : UserInfoEvent()
    object ShowBirthdayPicker : UserInfoEvent()
    object ShowGenderPicker : UserInfoEvent()
    object ShowNicknameEditor : UserInfoEvent()
    object ShowPhoneEditor : UserInfoEvent()
    object ShowOemEditor : UserInfoEvent()
    object ShowCountryPicker : UserInfoEvent()
    object SaveProfile : UserInfoEvent()
    object Logout : UserInfoEvent()
}
