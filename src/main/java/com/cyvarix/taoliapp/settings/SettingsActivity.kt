/*
 * Drives the settings screen in an MVI style: taps become SettingsIntent values sent to the view
 * model, and the SettingsEffect values it emits are turned into navigation in renderViewEffect.
 * Some actions skip the view model: the reminder item navigates directly, the version row opens
 * the upgrade flow, and clearing the cache runs in the activity's own coroutine. onCreate sets the
 * title, wires the clicks, shows the version and then adjusts the account entries for the login
 * state.
 */
package com.cyvarix.taoliapp.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.SettingsActivityBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import app.common.AppStorage
import app.device.AppUpgradeExporter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.RetrofitBox
import app.prefs.UserCenter
import kotlinx.coroutines.Dispatchers
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import app.common2.localizedPath

@Route(path = "/app/settings")
class SettingsActivity : MviActivity2<SettingsActivityBinding, SettingState, SettingsEffect, SettingsIntent, SettingsViewModel>() {

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * No view state is rendered here; this screen reacts only to effects.
     */
    override fun observeViewStateCustom() {}

    override val bindingInflater: (LayoutInflater) -> SettingsActivityBinding = SettingsActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        setTitleBarTitle(R.string.mine_settings)
        setLineVisible(false)
        bindClickListeners()
        showVersion()
        updateAccountViews()
    }

    private fun bindClickListeners() {
        with(binding) {
            itemProtocol.setDebouncingClick {
                viewModel.process(SettingsIntent.ClickService)
            }
            itemPrivacy.setDebouncingClick {
                viewModel.process(SettingsIntent.ClickAbout)
            }
            itemRemind.setDebouncingClick {
                "/app/settings/remind".navigate(from = "SettingsActivity")
            }
            tvLogout.setDebouncingClick {
                viewModel.process(SettingsIntent.ClickLogout)
            }
            // The version text and its arrow share one debounced handler.
            arrayOf(tvVersion, ivVersionArrow).setDebouncingClicks {
                AppUpgradeExporter.openUpgrade()
            }

            itemClearCache.setDebouncingClick {
                clearCache()
            }
        }
    }

    private fun clearCache() {
        showLoadingDialog()
        // Eviction and file deletion run on the IO dispatcher, and Glide's clearDiskCache must not
        // be called on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // 清理网络缓存
            RetrofitBox.buildClient().cache?.evictAll()

            // 清理 Glide 缓存
            com.bumptech.glide.Glide.get(this@SettingsActivity).clearDiskCache()
            // 删除缓存目录
            FileUtils.deleteFilesInDir(AppStorage.getCacheDir())
            FileUtils.deleteFilesInDir(AppStorage.getTempDir())

            // Hiding the dialog touches views, so it switches back to the main thread.
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
            }
        }
    }

    override fun renderViewEffect(effect: SettingsEffect) {
        // Each effect maps to one navigation; both web effects localize the URL they carry and
        // differ only in page title.
        when (effect) {
            is SettingsEffect.OpenService -> {
                AppRoutes.Web.open(
                    url = effect.url.localizedPath(),
                    title = R.string.user_agreement.getStringResource(),
                    from = "settings",
                )
            }

            is SettingsEffect.OpenUrl -> {
                AppRoutes.Web.open(
                    url = effect.url.localizedPath(),
                    title = R.string.privacy_policy.getStringResource(),
                    from = "settings",
                )
            }

            is SettingsEffect.Exit -> {
                // 跳转注销页面
                "/app/settings/unregister".navigate()
            }

            is SettingsEffect.Logout -> {
                // 跳转首页
                AppRoutes.Home.open(from = "roadmap")
            }
        }
    }

    private fun updateAccountViews() {
        // The login state is read once, from onCreate, so logging in later while this screen is
        // open does not bring these entries back.
        if (!UserCenter.isLoggedIn()) {
            binding.apply {
                itemRemind.isGone = true
                tvLogout.isGone = true
                tvCancelAccount.isGone = true
            }
        }
        binding.tvCancelAccount.setDebouncingClick {
            viewModel.process(SettingsIntent.ClickBack)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showVersion() {
        // Prefixes v to the version name, so 2.3.1 shows as v2.3.1.
        binding.tvVersion.text = "v${AppUtils.getAppVersionName()}"
    }
}
