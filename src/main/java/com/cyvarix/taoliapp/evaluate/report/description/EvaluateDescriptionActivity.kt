/*
 * Shows a fixed explanation page for report levels. onCreate sets the title and loads two
 * drawables, choosing the level description image by whether the app language is Chinese. The view
 * model and its empty effect and event types drive nothing here, so both MVI hooks do nothing.
 */
package com.cyvarix.taoliapp.evaluate.report.description

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.common2.I18nManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateDescriptionActivityBinding
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import image.loadActivityImage

/**
 * Registered as an ARouter route with extras set to 1; callers open this screen by the path
 * string.
 */
@Route(path = "/app/evaluation/description", extras = 1)
class EvaluateDescriptionActivity :
    MviActivity2<EvaluateDescriptionActivityBinding, EvaluateDescriptionState, EvaluateDescriptionEffect, EvaluateDescriptionEvent, EvaluateDescriptionViewModel>() {

    override val viewModel: EvaluateDescriptionViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> EvaluateDescriptionActivityBinding
        get() = EvaluateDescriptionActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle(R.string.evaluate_report_level_test_instruction)

        loadActivityImage(R.drawable.evaluate_desc_report_level, binding.picLevel)
        // Any language other than Chinese gets the English image.
        loadActivityImage(
            if (I18nManager.isChinese) {
                R.drawable.evaluate_desc_level_desc_cn
            } else {
                R.drawable.evaluate_desc_level_desc_en
            },
            binding.picLevelDesc
        )
    }

    override fun observeViewStateCustom() {
        // nothing to do...
    }

    override fun renderViewEffect(effect: EvaluateDescriptionEffect) {
        // nothing to do...
    }
}
