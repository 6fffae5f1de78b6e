/*
 * Shows a bottom sheet of study settings for one word book: a pinyin switch, an auto-play switch,
 * a voice chooser and a close button. The switches start from StudyPrefs. Each toggle sends an
 * intent to the activity-scoped WordStudyViewModel and logs a tracker event tagged with
 * wordbookId. The voice label follows a value mapped out of the view model's state, and choosing a
 * voice opens a separate dialog.
 */
package com.cyvarix.taoliapp.wordbook.study.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DialogMoreSettingStudyWordBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.wordbook.study.StudyIntent
import com.cyvarix.taoliapp.wordbook.study.StudyWordBatch
import com.cyvarix.taoliapp.wordbook.study.WordStudyViewModel
import app.prefs.StudyPrefs
import app.wordbook.WordbookTracker

class WordStudySettingDialog(val wordbookId: String) :
    ViewBindingBottomDialogFragment<DialogMoreSettingStudyWordBinding>(
        "WordStudySettingDialog",
    ) {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its book with the old screen, so it closes
        // instead of reporting its switches for no book.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Scoped to the host activity, so intents sent here reach the same view model the study screen
     * uses.
     */
    private val viewModel: WordStudyViewModel by activityViewModels()

    private var useDefaultHeight: Boolean = false

    /**
     * Listeners are attached first, and the switches are then filled from StudyPrefs with
     * setCheckedNoEvent rather than a plain checked change.
     */
    override fun bindingView() {
        binding.sbPinyin.setOnCheckedChangeListener(::onPinyinCheckedChanged)
        binding.sbAutoPlay.setOnCheckedChangeListener(::onAutoPlayCheckedChanged)

        binding.apply {
            sbPinyin.setCheckedNoEvent(StudyPrefs.isShowPinyinAtStudyWord)
            sbAutoPlay.setCheckedNoEvent(StudyPrefs.isAutoPlayAtStudyWord)
        }

        // Both taps go through setDebouncingClick, not a plain click listener.
        binding.ivClose.setDebouncingClick { onCloseClick(it) }

        binding.tvVoiceChoose.setDebouncingClick { onVoiceChooseClick(it) }

        // Only the version field of StudyWordBatch is watched, and its value is what
        // onVoiceTypeChanged receives as voiceType.
        viewModel.viewState.observeMapped(
            this,
            StudyWordBatch::version,
        ) { voiceType ->
            onVoiceTypeChanged(voiceType)
        }
    }

    @SensorsDataInstrumented
    private fun onPinyinCheckedChanged(view: CompoundButton, checked: Boolean) {
        viewModel.process(StudyIntent.SetMuted(checked))
        // The string "1" tags the pinyin switch and "2" the auto-play switch in the same tracker
        // event, together with the new checked state.
        WordbookTracker.clickSettingToggle(wordbookId, "1", checked)
        // The analytics click is recorded after the intent and tracker calls have run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAutoPlayCheckedChanged(view: CompoundButton, checked: Boolean) {
        viewModel.process(StudyIntent.SetAutoPlay(checked))
        WordbookTracker.clickSettingToggle(wordbookId, "2", checked)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onVoiceChooseClick(view: View) {
        // The voice dialog is shown on top, and this dialog stays open underneath.
        WordStudyVoiceSettingDialog().show(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onVoiceTypeChanged(voiceType: Int) {
        // Only 0 selects the AI sound label. Any other value, such as 1, shows the real sound
        // label.
        if (voiceType == 0) {
            binding.tvVoiceChoose.text = R.string.wordbook_ai_sound.getStringResource()
        } else {
            binding.tvVoiceChoose.text = R.string.wordbook_real_sound.getStringResource()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogMoreSettingStudyWordBinding {
        return DialogMoreSettingStudyWordBinding::inflate
    }

    override fun isUseDefaultHeight(): Boolean {
        return useDefaultHeight
    }

    /**
     * Converts 256 dp to pixels with dpToPx.
     */
    override fun provideWindowHeight(): Int {
        return dpToPx(256)
    }
}
