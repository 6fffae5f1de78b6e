/*
 * Shows the signed-in user's profile (avatar, id, nickname, country, birthday, gender, phone) and
 * forwards taps to UserInfoViewModel as UserInfoEvent values. Rendering is MVI-style:
 * observeViewStateCustom registers one observer per UserInfoState field, and each observer
 * rewrites a row or shows or hides a dialog. One-off UserEditAction effects arrive in
 * renderViewEffect and either navigate or open the image picker. The country picker's answer
 * returns through onActivityResult and goes back to the view model. The three dialog fields start
 * null, are filled on first show and are reused after that, so their callbacks are bound once.
 */
package com.cyvarix.taoliapp.user.info

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isInvisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.bar.TitleBar
import com.luck.picture.lib.entity.LocalMedia
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserInfoActivityBinding
import com.cyvarix.taoliapp.fx.common.util.BrandUtils
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.PhoneUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

import app.device.I18nExporter
import com.cyvarix.taoliapp.user.genderName
import com.luck.picture.lib.basic.PictureSelector
import image.ImageLoader
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import app.strings.ResourceStrings
import app.widget.text.setDrawableEndRes
import com.bigkoo.pickerview.view.TimePickerView

@Route(path = "/app/user/info", extras = 1)
class UserInfoActivity :
    MviActivity2<
            UserInfoActivityBinding,
            UserInfoState,
            UserEditAction,
            UserInfoEvent,
            UserInfoViewModel,
        >() {

    /**
     * Birthday picker handle. It stays null until the state first asks for the picker, then is
     * reused on every later show and hide.
     */
    private var pickerHandle: TimePickerView? = null

    /**
     * Cached gender dialog. It is created on the first show request, and its callbacks are bound
     * at that time.
     */
    private var genderDialog: ModifyGenderDialog? = null

    /**
     * Cached nickname dialog. It is created lazily like genderDialog, and its listener checks the
     * input before sending it.
     */
    private var nicknameDialog: ModifyNicknameDialog? = null

    override val viewModel: UserInfoViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> UserInfoActivityBinding = UserInfoActivityBinding::inflate

    /**
     * Each observe call below subscribes to one slice of viewState. The learning-collection row
     * does not come from state: it reads config and the current user once, when this method runs.
     */
    override fun observeViewStateCustom() {
        observeAvatar()
        observeUsername()
        observeNickname()
        observeLocale()
        observeBirthday()
        observeGender()
        observePhone()

        updateLearningCollectionItem()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the country selection opened from renderViewEffect
            131074 -> {
                if (null != data) {
                    val countryName: String? = data.getStringExtra("country_name")
                    val oemNo: String? = data.getStringExtra("oem_no")
                    if (countryName != null && oemNo != null) {
                        viewModel.process(UserInfoEvent.SelectCountry(countryName, oemNo))
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setTitleBarTitle(R.string.user_info_title)

        binding.avatar.setDebouncingClick {
            viewModel.process(UserInfoEvent.SaveProfile)
        }
        binding.changeAvatar.setDebouncingClick {
            viewModel.process(UserInfoEvent.SaveProfile)
        }
        // Copies the text shown in the username row, which observeUsername fills with the uid. The
        // cast assumes the clicked view is a TextView.
        binding.username.setDebouncingClick { view: View ->
            ClipboardUtils.copyText((view as TextView).text)
            R.string.copy_success.showToastFromResourceId()
        }
        binding.nicknameItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.Logout)
        }
        binding.LearningCollectionItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.ShowPhoneEditor)
        }
        binding.localeItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.ShowOemEditor)
        }
        binding.ageItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.PickAvatar)
        }
        binding.genderItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.ShowNicknameEditor)
        }

        binding.phoneItem.setDebouncingClick {
            viewModel.process(UserInfoEvent.Refresh)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BirthdayPickerDialog.clearDialogRef()
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // The return click is tracked before super.onLeftClick runs, so the event is recorded
        // before the page closes.
        PersonalInfoTracker.trackReturnClick()

        super.onLeftClick(titleBar)
    }

    override fun onPause() {
        // Leaving is tracked before super.onPause, and the page view is tracked after
        // super.onResume, so each resume and pause pair produces one of each.
        PersonalInfoTracker.trackLeaveStay()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        PersonalInfoTracker.trackPageView()
    }


    private fun observeAvatar() {
        viewModel.viewState.observeMapped1(this, UserInfoState::avatarUri) {
            loadAvatar(it)
        }
    }

    /**
     * The default avatar is used both while loading and on failure, so a blank or broken URL still
     * shows an image. The request is sized to 99dp.
     */
    private fun loadAvatar(url: String) {
        ImageLoader.with(this@UserInfoActivity)
            .load(url)
            .size(dpToPx(99))
            .placeholder(UxResources.defaultAvatarDrawable)
            .error(UxResources.defaultAvatarDrawable)
            .into(binding.avatar)
    }

    private fun observeBirthday() {
        viewModel.viewState.observeMapped1(this, UserInfoState::birthday) { birthday ->
            val value = !birthday.isBlank()
            setFieldText(value, binding.age, birthday, R.string.user_info_no_setup)
        }
        viewModel.viewState.observeMapped1(this, UserInfoState::birthdaySelectDialogShow) {
            setImagePickerVisible(it)
        }
    }

    private fun observeLocale() {
        viewModel.viewState.observeMapped1(this, UserInfoState::country) { country ->
            val value = !country.isBlank()
            setFieldText(value, binding.locale, country)
        }
    }

    private fun observeGender() {
        viewModel.viewState.observeMapped1(this, UserInfoState::gender) { gender ->
            val value = gender != 0
            setFieldText(value, binding.gender, gender.genderName())
        }
        viewModel.viewState.observeMapped1(this, UserInfoState::genderSelectDialogShow) {
            setGenderDialogVisible(it)
        }
    }

    private fun updateLearningCollectionItem() {

        LearingCollectEventTrace.INSTANCE.user_enter_learing_collect_page()

        // The row is visible only when the switch equals exactly 1. Any other value hides it with
        // setGone, so it takes no space.
        if (IxrotorConfig.collectInformationMainSwitch == 1) {
            binding.LearningCollectionItem.setVisible()

            val user = UserCenter.currentUser
            // A null user, a null URL or an empty URL shows user_info_no_setup. Only a non-empty
            // landingPageUrl switches the label to learing_query.
            if (user?.landingPageUrl?.isNotEmpty() == true) {
                binding.notSetTv.text = ResourceStrings.getString(R.string.learing_query)
            } else {
                binding.notSetTv.text = ResourceStrings.getString(R.string.user_info_no_setup)
            }
        } else {
            binding.LearningCollectionItem.setGone()
        }
    }

    private fun observeNickname() {
        // Nickname and the dialog flag are observed together. That way the nickname label
        // refreshes whenever either value changes, even while the dialog stays hidden.
        viewModel.viewState.observeMapped2(
            this,
            UserInfoState::nickname,
            UserInfoState::nicknameInputDialogShow
        ) { nickname: String, show ->
            setNicknameDialogVisible(show, nickname)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observePhone() {
        viewModel.viewState.observeMapped1(this, UserInfoState::phone) { input ->
            val noPhone = input.isBlank()
            // The coin badge is shown only when no phone is bound. Because isInvisible is used,
            // the badge keeps its space when hidden. For a bindPhoneCoinCount of 50 the badge
            // reads "+50", followed by a 14dp coin icon.
            binding.phoneCoin.isInvisible = !noPhone
            binding.phoneCoin.text = "+" + IxrotorConfig.bindPhoneCoinCount
            binding.phoneCoin.setDrawableEndRes(R.drawable.ic_ixrotor_coin_28, dpToPx(14), dpToPx(14))
            // The masked number is only displayed when the phone is non-blank. Otherwise the row
            // shows user_info_no_setup.
            val value = PhoneUtils.maskPhone(input)
            setFieldText(!noPhone, binding.phone, value, R.string.user_info_no_setup)
        }
    }

    private fun observeUsername() {
        viewModel.viewState.observeMapped1(this, UserInfoState::uid) {
            binding.username.text = it
        }
    }

    /**
     * Opens the gallery for images only, with the compress and crop engines attached. The camera
     * entry is hidden when BrandUtils reports a Huawei device.
     */
    private fun openImagePicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(generatePictureSelectorStyle())
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .setLanguage(if (I18nExporter.isFlagEnabled()) 0 else 2)
            .setImageEngine(ImageSelectionPolicy)
            .setCompressEngine(ImageCompressor.INSTANCE)
            .setCropEngine(CropLauncher)
            .isDisplayCamera(!BrandUtils.isHuaweiBrand())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first selected item is used. A null or empty result, or a cancel,
                    // sends no event.
                    result?.let { it ->
                        it.firstOrNull()?.let { value ->
                            val mediaPath = value.compressPath?.takeIf {
                                !it.isBlank()
                            } ?: value.realPath
                            // The path comes from compressPath unless it is null or blank, in which
                            // case realPath is used instead; the !! throws if both are null.
                            viewModel.process(UserInfoEvent.UploadAvatar(mediaPath!!))
                        }
                    }
                }

                override fun onCancel() = Unit
            })
    }

    override fun renderViewEffect(effect: UserEditAction) {
        // Effects are one-shot, unlike state. The when covers all four UserEditAction cases with
        // no else branch.
        when (effect) {
            is UserEditAction.CancelAction -> {
                val user = UserCenter.currentUser
                // The landing page is opened in the web route only when the current user has a
                // non-empty URL. Otherwise the learning-collection screen opens, with this
                // activity's name as its source.
                if (user?.landingPageUrl?.isNotEmpty() == true) {
                    UserCenter.currentUser?.landingPageUrl?.let { url ->
                        AppRoutes.WebRoutes.navigate(url, from = "user-info")
                    }
                } else {
                    AppRoutes.UserRoutes.LearningCollectionRoutes.navigate("UserInfoActivity")
                }
            }

            is UserEditAction.OemNoAction -> {
                AppRoutes.SettingsRoutes.CountryRoutes.openCountry(
                    effect.oemNo,
                    131074
                )
            }

            is UserEditAction.PhoneAction -> AppRoutes.UserRoutes.BindPhoneRoutes.navigate(
                effect.phone
            )

            // The picker launch is handed to MainThreadUtils.post instead of running inside the
            // effect callback.
            UserEditAction.ResetAction -> MainThreadUtils.post { openImagePicker() }
        }
    }

    /**
     * When success is true, value is written in the body colour; value may be null. When it is
     * false, the error string resource is written in the link colour. The default error string is
     * user_info_no_select.
     */
    private fun setFieldText(
        success: Boolean,
        view: TextView,
        value: String?,
        error: Int = R.string.user_info_no_select
    ) {
        if (success) {
            view.text = value
            view.setTextColor(UxResources.textColorBody)
        } else {
            view.setText(error)
            view.setTextColor(UxResources.textColorLink)
        }
    }

    private fun setImagePickerVisible(show: Boolean) {
        // A show request reuses the cached handle if there is one. Otherwise it builds the picker
        // once, wiring the chosen date to SetBirthday, caches it, and shows it.
        if (show) {
            val handler = pickerHandle
            if (handler != null) {
                handler.show()
            } else {
                val handle = BirthdayPickerDialog.createBirthdayPicker(
                    this@UserInfoActivity,
                    onDateSelected = { date ->
                        viewModel.process(UserInfoEvent.SetBirthday(date))
                    },
                    onDismissCallback = {

                        viewModel.process(UserInfoEvent.ShowCountryPicker)
                    }
                )
                pickerHandle = handle
                handle.show()
            }
        } else {
            val handler = pickerHandle
            // Hiding only calls dismiss() when a handle exists and isShowing() returns true; with
            // no handle, nothing happens.
            if (handler != null && handler.isShowing()) {
                handler.dismiss()
            }
        }
    }

    private fun setGenderDialogVisible(show: Boolean) {
        if (show) {
            // The elvis operator builds the dialog only when the cache is empty. The callback
            // sends the chosen gender as SetGender, and later shows reuse the same lambdas.
            val dialog = genderDialog ?: ModifyGenderDialog().also {
                it.callback = { gender: Int ->
                    viewModel.process(UserInfoEvent.SetGender(gender))
                }
                it.onDisappear = {
                    viewModel.process(UserInfoEvent.ShowGenderPicker)
                }
                genderDialog = it
            }
            dialog.show(this@UserInfoActivity)
        } else {
            // Hiding does nothing if the dialog was never created.
            genderDialog?.dismiss()
        }
    }

    private fun setNicknameDialogVisible(
        show: Boolean,
        nickname: String
    ) {
        // The label is written before the branch, so it updates on hide as well as on show.
        binding.nickname.text = nickname
        if (show) {
            val dialog = nicknameDialog ?: ModifyNicknameDialog().also {
                it.listener = { value: String? ->
                    if (value == null || value.isBlank()) {
                        R.string.user_info_illegal_nickname.showToastFromResourceId()

                    } else {
                        viewModel.process(UserInfoEvent.SetNickname(value))
                    }
                }
                it.onDisappear = {
                    viewModel.process(UserInfoEvent.ShowBirthdayPicker)
                }
                nicknameDialog = it
            }
            dialog.show(this@UserInfoActivity)
            // The input is prefilled after show() on every show, so it always starts from the
            // current nickname in state and not from the last typed text.
            dialog.setInputTextDelayed(nickname)
        } else {
            nicknameDialog?.dismiss()
        }
    }
}
