/*
 * Shows a debug settings screen whose toolbar is titled in code, with one entry that opens the
 * practice debug route on a debounced tap.
 */
package com.cyvarix.taoliapp.settings

import android.os.Bundle
import com.cyvarix.taoliapp.databinding.ActivityDebugSettingsBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.AppRoutes

class DebugSettingsActivity : TitleBarBaseActivity<BaseViewModel, ActivityDebugSettingsBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        customToolBarBean.title = "调试设置"
        customToolBarBean.clickable = true
        // The bean is filled in before setToolbar receives it along with the included toolbar
        // layout, so the title and clickable flag are in place when it is applied.
        setToolbar(
            binding.includeDebugTopToolbar,
            customToolBarBean,
        )
    }

    override fun initEvents() {
        binding.tvPractice.setDebouncingClick {
            AppRoutes.Practise.navigateToDebug()
        }
    }
}
