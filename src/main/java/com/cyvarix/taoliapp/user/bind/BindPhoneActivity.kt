/*
 * Hosts the phone-binding flow and forwards user actions to a shared BindPhoneViewModel as
 * PhoneBindState intents. It reacts to state by swapping in one page fragment per step, and to
 * effects by closing or opening the area-code picker. The picker's result comes back through
 * onActivityResult and is sent to the view model as SubmitPhone.
 */
package com.cyvarix.taoliapp.user.bind

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import app.route.AppRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserBindPhoneActivityBinding
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import zalo.manager.ZaloManager

/** 绑定手机号界面 */
@Route(path = "/app/user/bind-phone", extras = 1)
class BindPhoneActivity :
        MviActivity2<UserBindPhoneActivityBinding, BindPhoneState, BindResult, PhoneBindState, BindPhoneViewModel>() {

    override val viewModel: BindPhoneViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> UserBindPhoneActivityBinding =
            UserBindPhoneActivityBinding::inflate

    /**
     * Each time the mapped step value is delivered, the container's page is replaced with a
     * fragment built from that step, so only one step page is shown at a time.
     */
    fun observeStep() {
        viewModel.viewState.observeMapped(
                this, BindPhoneState::step
        ) {
            // Show the page for the current step
            supportFragmentManager.beginTransaction().run {
                replace(R.id.bindPhoneContainer, CoursePagerEffect.newInstance(it))
                // Allows committing after the state has been saved, at the cost of the change
                // possibly being lost if the activity is recreated.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Within this class, finish() is reached only through the Dismissed effect, so closing is
     * driven by the view model.
     */
    override fun renderViewEffect(effect: BindResult) {
        when (effect) {
            BindResult.Dismissed -> {
                canGoto = true
                finish()
            }
            is BindResult.OemNum -> {
                // 131073: request code for choosing the area code
                AppRoutes.SettingsRoutes.CountryRoutes.openCountry(
                        effect.oemNum, 131073
                )
            }
        }
    }

    override fun observeViewStateCustom() = observeStep()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Zalo gets every result first, whatever the request code, before the area-code check
        // below.
        ZaloManager.handleActivityResult(this, requestCode, resultCode, data)

        if (131073 == requestCode && data != null) {
            val areaCode = data.getStringExtra("phone_area_code")
            val oem = data.getStringExtra("oem_no")
            // If either extra is missing, nothing is sent and the current state is left as it is.
            if (areaCode != null && oem != null) {
                viewModel.process(PhoneBindState.SubmitPhone(areaCode, oem))
            }
        }
    }

    /**
     * Both the title bar's left button and back send Idle instead of finishing directly.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        viewModel.process(PhoneBindState.Idle)
    }

    override fun onNormalBackPressed() {
        viewModel.process(PhoneBindState.Idle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInvisible hides the divider but keeps its layout space.
        titleBar?.lineView?.isInvisible = true
    }

}
