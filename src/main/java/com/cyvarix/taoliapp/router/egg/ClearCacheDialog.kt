/*
 * Bottom-sheet dialog whose three debounced buttons reset stored preference flags so that tips,
 * banners and guides can show again. Each button changes only its own config objects, and only the
 * clock-in button closes the dialog.
 */
package com.cyvarix.taoliapp.router.egg

import android.view.LayoutInflater
import app.prefs.BannerConfig
import app.prefs.FestivalConfig
import app.prefs.RoadmapConfig
import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.databinding.SettingsClearCacheDialogBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class ClearCacheDialog : ViewBindingBottomDialogFragment<SettingsClearCacheDialogBinding>(
    "ClearCacheDialog"
) {
    override fun getBindingInflater(): (LayoutInflater) -> SettingsClearCacheDialogBinding =
        SettingsClearCacheDialogBinding::inflate

    override fun isUseDefaultHeight(): Boolean = false

    override fun provideWindowHeight(): Int = dpToPx(300)

    /**
     * The banner and wordbook buttons leave the dialog open, so several resets can be done in one
     * visit.
     */
    override fun bindingView() {
        binding.btnClearClockIn.setDebouncingClick {
            FestivalConfig.resetTipDialog()

            dismissAllowingStateLoss()
        }

        binding.btnClearBanner.setDebouncingClick {
            BannerConfig.resetRuntimeBanner()
            RoadmapConfig.isEntryGuided = false
        }

        binding.btnClearWordbook.setDebouncingClick {
            StudyPrefs.isShowGuideAtStudyWord = true
        }
    }
}
