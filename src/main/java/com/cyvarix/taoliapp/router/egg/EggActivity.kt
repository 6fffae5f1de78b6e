/*
 * Serves a hidden debug screen at route /app/egg that stays locked until the view model judges a
 * token legal. A token arrives either from the route's token extra, which is submitted at once, or
 * from the input field. The view model answers through EggState: legal toggles between the input
 * and the settings container, while apkInfo and both build types are rendered back into text and
 * radio groups. Build type choices go to the view model as intents, whereas every other switch and
 * text field writes straight to AppConfig or to a log file manager. onCreate wires everything
 * once, and token has to be filled before bindTokenInput reads it.
 */
package com.cyvarix.taoliapp.router.egg

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import app.common.ChannelManager
import app.player.log.AudioRecorderLogFileManager
import app.prefs.AppConfig
import app.route.injectActivity
import app.stat.StatLogFileManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RouterEggActivityBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessage
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.settings.DebugSettingsActivity

@Route(path = "/app/egg")
class EggActivity : MviActivity2<RouterEggActivityBinding, EggState, EggViewEffect, EggViewIntent, EggViewModel>() {
    override val bindingInflater: (LayoutInflater) -> RouterEggActivityBinding
        get() = { inflater -> RouterEggActivityBinding.inflate(inflater) }

    override val viewModel: EggViewModel by viewModels()

    /**
     * Filled from the "token" extra by the generated injector; the empty default means nothing is
     * submitted automatically.
     */
    @Autowired(name = "token")
    @JvmField
    var token: String = ""

    /**
     * Each observer follows one EggState field and hands only that value to its render function.
     */
    override fun observeViewStateCustom() {
        observeLegal()
        observeApkInfo()
        observeStaticBuildType()
        observeDynamicBuildType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle("Egg")
        // Must stay ahead of bindTokenInput, which reads token immediately.
        injectActivity()
        bindTokenInput()
        bindChannel()
        bindDebugSettings()
        bindDomainH5()
        bindLoggableSwitches()
        bindEvaluateInputs()
        bindClickButtons()
    }

    // region 'Observe ViewState'
    private fun observeLegal() {
        // Only the legal field of each emitted state reaches renderInputVisibility.
        viewModel.viewState.observeMapped1(this@EggActivity, EggState::legal) { renderInputVisibility(it) }
    }

    private fun observeApkInfo() {
        viewModel.viewState.observeMapped1(this@EggActivity, EggState::apkInfo) { renderApkInfo(it) }
    }

    private fun observeStaticBuildType() {
        viewModel.viewState.observeMapped1(this@EggActivity, EggState::staticBuildType) { renderStaticBuildType(it) }
    }

    private fun observeDynamicBuildType() {
        viewModel.viewState.observeMapped1(this@EggActivity, EggState::dynamicBuildType) {
            renderDynamicBuildType(it)
        }
    }

    /**
     * Effects are not handled; the screen reacts only to state.
     */
    override fun renderViewEffect(effect: EggViewEffect) {}

    // legal == 1: token accepted, show the settings; negative: token rejected
    private fun EggActivity.renderInputVisibility(legal: Int) {
        // Any value other than 1 shows the input and hides the settings. For example, 0 shows the
        // input with no toast, while -1 also shows the rejection toast. isInvisible keeps the
        // layout space of both views.
        binding.input.isInvisible = legal == 1
        binding.container.isInvisible = legal != 1

        if (legal < 0) ToastUtils.showShort("Token不合法")
    }

    private fun EggActivity.renderApkInfo(info: String) {
        binding.apkInfo.text = info
    }

    private fun EggActivity.renderStaticBuildType(env: String) {
        // The strings must match those sent from bindDebugSettings; an unknown value such as
        // "test" leaves all five buttons unchecked.
        binding.staticBuildTypeDebug.isChecked = env == "debug"
        binding.staticBuildTypePrev.isChecked = env == "preview"
        binding.staticBuildTypeUat.isChecked = env == "uat"
        binding.staticBuildTypeGray.isChecked = env == "grayscale"
        binding.staticBuildTypeRelease.isChecked = env == "release"
    }

    private fun EggActivity.renderDynamicBuildType(env: String) {
        // Same mapping as the static group, applied to the dynamic group's buttons.
        binding.dynamicBuildTypeDebug.isChecked = env == "debug"
        binding.dynamicBuildTypePrev.isChecked = env == "preview"
        binding.dynamicBuildTypeUat.isChecked = env == "uat"
        binding.dynamicBuildTypeGray.isChecked = env == "grayscale"
        binding.dynamicBuildTypeRelease.isChecked = env == "release"
    }
    // endregion

    private fun EggActivity.bindTokenInput() {
        // A non-blank extra is submitted without user action; blank or whitespace-only tokens wait
        // for typed input.
        if (!token.isBlank()) viewModel.process(EggViewIntent.CodeSubmitted(token))

        binding.input.setOnEditorActionListener { v, actionId, event ->
            val isActionSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            // IME actions arrive with a null event, so this is false for them; only an Enter key
            // event matches.
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionSearch || isEnterKeyDown) {
                // The typed text is sent unchanged, without the trimming that the channel and
                // domain fields apply.
                viewModel.process(EggViewIntent.CodeSubmitted(binding.input.text.toString()))
                handled = true
                KeyboardUtils.hideSoftInput(v)
            }

            // Returning false for other actions lets the view apply its default handling.
            return@setOnEditorActionListener handled
        }
    }

    private fun EggActivity.bindChannel() {
        binding.channelInput.setText(ChannelManager.getChannel())
        binding.channelInput.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                try {
                    // Input is trimmed and lowercased first, so " Store_A " is stored as
                    // "store_a". If the setter throws, a toast appears and the keyboard stays
                    // open.
                    ChannelManager.dynamicChannel = binding.channelInput.text.toString().trim().lowercase()
                    KeyboardUtils.hideSoftInput(v)
                } catch (e: Exception) {
                    "非法输入".showToastMessage()
                }
                // The action counts as handled even when the value is rejected.
                handled = true
            }

            return@setOnEditorActionListener handled
        }
    }

    private fun EggActivity.bindDebugSettings() {
        // Each button maps to a fixed build type string sent as an intent; the view model's state
        // then re-checks the matching button through renderStaticBuildType.
        binding.staticBuildTypeRg.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.staticBuildTypeDebug -> viewModel.process(EggViewIntent.StaticBuildTypeChanged("debug"))
                R.id.staticBuildTypePrev -> viewModel.process(EggViewIntent.StaticBuildTypeChanged("preview"))
                R.id.staticBuildTypeUat -> viewModel.process(EggViewIntent.StaticBuildTypeChanged("uat"))
                R.id.staticBuildTypeGray -> viewModel.process(EggViewIntent.StaticBuildTypeChanged("grayscale"))
                R.id.staticBuildTypeRelease -> viewModel.process(EggViewIntent.StaticBuildTypeChanged("release"))
            }
        }

        // Mirrors the static group but sends DynamicBuildTypeChanged.
        binding.dynamicBuildTypeRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dynamicBuildTypeDebug -> viewModel.process(EggViewIntent.DynamicBuildTypeChanged("debug"))
                R.id.dynamicBuildTypePrev -> viewModel.process(EggViewIntent.DynamicBuildTypeChanged("preview"))
                R.id.dynamicBuildTypeUat -> viewModel.process(EggViewIntent.DynamicBuildTypeChanged("uat"))
                R.id.dynamicBuildTypeGray -> viewModel.process(EggViewIntent.DynamicBuildTypeChanged("grayscale"))
                R.id.dynamicBuildTypeRelease -> viewModel.process(EggViewIntent.DynamicBuildTypeChanged("release"))
            }
        }

        // The switch reads the stored flag before its listener is attached, so this initial value
        // is not written back.
        binding.isGrayEnvIndOn.isChecked = AppConfig.isGrayEnvIndOn
        binding.isGrayEnvIndOn.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.isGrayEnvIndOn = isChecked
        }

        binding.httpHeaderAppVersionInput.setText(AppConfig.httpHeaderAppVersion)
        binding.httpHeaderAppVersionInput.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                // Stored exactly as typed, without trimming, when Done or Enter is pressed.
                AppConfig.httpHeaderAppVersion = binding.httpHeaderAppVersionInput.text.toString()
                handled = true
                KeyboardUtils.hideSoftInput(v)
            }

            return@setOnEditorActionListener handled
        }
    }

    private fun EggActivity.bindDomainH5() {
        binding.domainH5Input.setText(AppConfig.domainH5)
        binding.domainH5Input.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                // Leading and trailing whitespace is trimmed before saving; no other check is
                // made.
                AppConfig.domainH5 = binding.domainH5Input.text.trim().toString()
                handled = true
                KeyboardUtils.hideSoftInput(v)
            }

            return@setOnEditorActionListener handled
        }
    }

    private fun EggActivity.bindLoggableSwitches() {
        // Every switch below is first set from its stored value and only then given a listener, so
        // setting it here does not write back; after that, each toggle is saved at once.
        binding.countryCode.isChecked = AppConfig.countryCode
        binding.countryCode.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.countryCode = isChecked
        }

        binding.loggable.isChecked = AppConfig.loggable
        binding.loggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.loggable = isChecked
        }

        binding.routerLoggable.isChecked = AppConfig.routerLoggable
        binding.routerLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.routerLoggable = isChecked
        }

        binding.playerLoggable.isChecked = AppConfig.playerLoggable
        binding.playerLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.playerLoggable = isChecked
        }

        binding.statLoggable.isChecked = AppConfig.statLoggable
        binding.statLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.statLoggable = isChecked
        }

        binding.viewStatLoggable.isChecked = AppConfig.viewStatLoggable
        binding.viewStatLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.viewStatLoggable = isChecked
        }

        // This switch and the stat log file switch change log file managers rather than AppConfig.
        binding.audioRecordLoggable.isChecked = AudioRecorderLogFileManager.openEnable
        binding.audioRecordLoggable.setOnCheckedChangeListener { _, isChecked ->
            AudioRecorderLogFileManager.openEnable = isChecked
        }

        binding.statLogFileLoggable.isChecked = StatLogFileManager.openEnable
        binding.statLogFileLoggable.setOnCheckedChangeListener { _, isChecked ->
            StatLogFileManager.openEnable = isChecked
        }

        binding.httLoggable.isChecked = AppConfig.httpLoggable
        binding.httLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.httpLoggable = isChecked
        }

        binding.mviLoggable.isChecked = AppConfig.mviLoggable
        binding.mviLoggable.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.mviLoggable = isChecked
            // Keeps the stack switch usable only while MVI logging is on.
            binding.mviStackLoggable.isEnabled = isChecked
        }

        // The stack switch gets its checked state and listener only when MVI logging is already on
        // during onCreate.
        binding.mviStackLoggable.isEnabled = AppConfig.mviLoggable
        if (AppConfig.mviLoggable) {
            binding.mviStackLoggable.isChecked = AppConfig.mviStackLoggable
            binding.mviStackLoggable.setOnCheckedChangeListener { _, isChecked ->
                AppConfig.mviStackLoggable = isChecked
            }
        }
    }

    private fun EggActivity.bindEvaluateInputs() {
        // Each field below shows its stored number and saves on Done or Enter. Text that does not
        // parse, such as "12a" or an empty field, shows a toast and leaves the keyboard open.
        binding.evaluateMinDbMaxDurationInput.setText(AppConfig.oralEvaluateMinDbMaxDuration.toString())
        binding.evaluateMinDbMaxDurationInput.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                try {
                    // Parsed as a Long; no range is enforced for this duration.
                    AppConfig.oralEvaluateMinDbMaxDuration = binding.evaluateMinDbMaxDurationInput.text.toString().toLong()
                    KeyboardUtils.hideSoftInput(v)
                } catch (e: Exception) {
                    "非法输入".showToastMessage()
                }
                handled = true
            }

            return@setOnEditorActionListener handled
        }

        binding.evaluateDbInput.setText(AppConfig.oralEvaluateMinDb.toString())
        binding.evaluateDbInput.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                try {
                    // The accepted range is 60 to 194 inclusive. For example, 59 and 195 each show
                    // a toast and are not saved, while 120 is saved.
                    val db = binding.evaluateDbInput.text.toString().toInt()
                    if (db < 60) {
                        "分贝不能小于60临界值".showToastMessage()
                    } else if (db > 194) {
                        "分贝不能大于194临界值".showToastMessage()
                    } else {
                        AppConfig.oralEvaluateMinDb = db
                        KeyboardUtils.hideSoftInput(v)
                    }
                } catch (e: Exception) {
                    "非法输入".showToastMessage()
                }
                // The action is consumed whether the value was saved, out of range or unparsable.
                handled = true
            }

            return@setOnEditorActionListener handled
        }

        binding.evaluateIgnoreMaxDurationInput.setText(AppConfig.oralEvaluateIgnoreMaxDuration.toString())
        binding.evaluateIgnoreMaxDurationInput.setOnEditorActionListener { v, actionId, event ->
            val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKeyDown = event?.keyCode == EVENT_KEYCODE_ENTER
            var handled = false
            if (isActionDone || isEnterKeyDown) {
                try {
                    // Uses the same Long parsing and error path as the min dB max duration field.
                    AppConfig.oralEvaluateIgnoreMaxDuration = binding.evaluateIgnoreMaxDurationInput.text.toString().toLong()
                    KeyboardUtils.hideSoftInput(v)
                } catch (e: Exception) {
                    "非法输入".showToastMessage()
                }
                handled = true
            }

            return@setOnEditorActionListener handled
        }
    }

    private fun EggActivity.bindClickButtons() {
        binding.btnRelaunch.setDebouncingClick {
            // Passing true makes relaunchApp also kill the current process when it restarts the
            // app.
            AppUtils.relaunchApp(true)
        }

        binding.btnCache.setDebouncingClick {
            // The dialog is shown with this activity as its host.
            ClearCacheDialog().show(this)
        }

        binding.btnPractice.setDebouncingClick {
            // Finishing here removes this screen from the back stack, so pressing back in
            // DebugSettingsActivity does not return to it.
            this.startActivity(Intent(this, DebugSettingsActivity::class.java))
            this.finish()
        }
    }

    companion object {
        /**
         * Same value as KeyEvent.KEYCODE_ENTER.
         */
        private const val EVENT_KEYCODE_ENTER = 66
    }
}
