/*
 * Runs the evaluation intro screen. It shows a highlighted evaluation count, and then either a
 * coin reward or the user's HSK grade tag. observeViewStateCustom subscribes to evaluateCount and
 * coin separately. Clicks and back presses become EvaluateIntroIntent values passed to
 * viewModel.process. renderViewEffect turns the returned effects into finish() or route
 * navigation. When no coin is shown, the grade tag's width is measured after a post, and
 * hskGuideLine may get a lower percent so the wider tag fits beside the start button.
 */
package com.cyvarix.taoliapp.evaluate.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateIntroActivityBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import image.ImageLoader
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import app.widget.text.clearDrawables
import app.widget.text.setDrawableEnd

@Route(path = "/app/evaluation", extras = 1)
class EvaluateIntroActivity : MviActivity2<
        EvaluateIntroActivityBinding,
        EvaluateIntroState,
        EvaluateIntroEffect,
        EvaluateIntroIntent,
        EvaluateIntroViewModel>() {

    /**
     * Stays empty unless the route supplies a "from" extra. It is passed on unchanged when the
     * practice route opens.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    override fun observeViewStateCustom() {
        observeEvaluateCount()
        observeCoin()
    }

    fun observeEvaluateCount() {
        viewModel.viewState.observeMapped1(
            this,
            EvaluateIntroState::evaluateCount
        ) { count ->
            binding.desc.isInvisible = count <= 0
            // Zero or negative counts only hide desc and leave its old text in place.
            if (count > 0) {
                val text = getFormattedString(R.string.evaluate_desc, count.toString())
                val spannableString = SpannableString(text)
                // Colours just the number inside the formatted sentence. For count 12 with the
                // number found at index 5, the span covers 5 to 7.
                val start = text.indexOf(count.toString())
                val end = count.toString().length + start
                val span = ForegroundColorSpan(ColorUtils.getColor(R.color.study_level_selected_color))
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.desc.text = spannableString
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeCoin() {
        viewModel.viewState.observeMapped1(
            this,
            EvaluateIntroState::coin
        ) { count ->
            binding.coin?.isInvisible = count <= 0
            // A positive coin count shows "+count" with the coin icon and hides gradeTag.
            // Otherwise coin is hidden and the grade tag is built.
            if (count > 0) {
                binding.coin.text = "+$count"
                binding.coin.setDrawableEnd(R.drawable.ic_ixrotor_coin)
            }
            binding.gradeTag?.isInvisible = count > 0

            if (count <= 0) {
                val user = UserCenter.currentUser
                var gradeLevel = user?.getIxrotorGradeCodeCompat() ?: 0
                // Clamps the grade to HSK1..HSK6. A missing user or code 0 gives 1, and a code of
                // 9 gives 6.
                if (gradeLevel <= 0) {
                    gradeLevel = 1
                } else if (gradeLevel > 6) {
                    gradeLevel = 6
                }
                val text = getFormattedString(R.string.evaluate_current_grade, "HSK$gradeLevel")
                binding.gradeTag.text = text
                binding.gradeTag.clearDrawables()
                // Deferred with post so the new text and the start button have been measured
                // before updateGradeTagWidth reads their widths.
                binding.gradeTag.post {
                    updateGradeTagWidth()
                }
            }
        }
    }

    // Moves the guideline when the grade tag text is wider than half of the start button.
    fun updateGradeTagWidth() {
        // The check matters because this runs later from a posted callback, when the binding may
        // no longer be usable.
        if (!isInnerBindingEmpty) {
            val text = binding.gradeTag.text.toString()
            val textWidth = binding.gradeTag.paint.measureText(text)
            val startBtnWidth = binding.start.measuredWidth
            val value = startBtnWidth * 0.5f
            val offset = textWidth * 1.0f - value
            // ans is how far the text overflows half the button, capped at that half. A
            // non-positive ans leaves the guideline untouched.
            val ans = value.coerceAtMost(offset)
            LogUtils.i("updateGradeTagWidth textWidth:$textWidth, startBtnWidth:$startBtnWidth, value:$value, offset:$offset")

            val originalRatio = 0.5f
            if (ans > 0) {
                // Example: start 200px gives value 100. Text 130px gives ans 30. If dpToPx(12) is
                // 36, percent is 0.66 and ratio is 0.5 − 0.33 = 0.17. Large overflows push ratio
                // below zero, so it is clamped to 0.
                val percent = (ans * 1.0f + dpToPx(12)) / value
                val ratio = originalRatio - percent * originalRatio
                LogUtils.i("updateGradeTagWidth percent:$percent, originalRatio:$originalRatio, ratio:$ratio")
                val constraintSet = ConstraintSet()
                // Cloning the current layout keeps every other constraint, so only the guideline
                // percent changes.
                constraintSet.clone(binding.rootCl)
                constraintSet.setGuidelinePercent(R.id.hskGuideLine, 0.0f.coerceAtLeast(ratio))
                constraintSet.applyTo(binding.rootCl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any click handler can read from.
        injectActivity()
        enableFullScreen()
        hideTitleBar()
        showViews(binding.introBack)
        ImageLoader.with(this).load(R.drawable.bg_top_mask_gray_end_white).into(binding.introBg)
        ImageLoader.with(this).load(R.drawable.evaluate_intro_img).into(binding.img)
        // Handlers only send intents. Finishing and navigation happen in renderViewEffect.
        binding.introBack.setDebouncingClick { _ ->
            viewModel.process(EvaluateIntroIntent.ClickFinishIntent)
        }
        binding.history.setDebouncingClick { _ ->
            viewModel.process(EvaluateIntroIntent.ClickHistoryIntent)
        }
        binding.start.setDebouncingClick { _ ->
            viewModel.process(EvaluateIntroIntent.ClickEvaluateIntent)
        }
    }

    override fun onNormalBackPressed() {
        // Routes the system back press through the same intent as the on-screen back button.
        viewModel.process(EvaluateIntroIntent.ClickFinishIntent)
    }

    override val viewModel: EvaluateIntroViewModel by viewModels()

    override fun renderViewEffect(effect: EvaluateIntroEffect) {
        when (effect) {
            // Both effects simply close the screen.
            EvaluateIntroEffect.FinishEffect, EvaluateIntroEffect.DismissEffect -> {
                finish()
            }

            EvaluateIntroEffect.OpenEvaluateEffect -> {
                AppRoutes.Evaluation.PracticeRoute.instance.open(from)
            }

            EvaluateIntroEffect.OpenHistoryEffect -> {
                "/app/evaluation/history".navigate()
            }
        }
    }

    /**
     * Lets the base class inflate EvaluateIntroActivityBinding.
     */
    override val bindingInflater: (LayoutInflater) -> EvaluateIntroActivityBinding
        get() = EvaluateIntroActivityBinding::inflate
}
