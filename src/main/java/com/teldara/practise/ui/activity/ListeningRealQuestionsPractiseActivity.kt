/*
 * Runs a listening practice screen: the ListeningRealQuestionsPractiseFragment is added into
 * fl_practise_container and also serves as the IOralClickListener, which lets toolbar taps stop a
 * recording first. Timing, the current index and the answer-sheet list come from the shared
 * PracticeDataCollectionUtil singleton, which onDestroy resets. When a total answer duration is
 * set, a loop running once per second shows the elapsed time in the title. Progress text arrives
 * from the fragment through onFragmentDataPassed, and an event-bus message hides the toolbar while
 * an edit text zoom is active.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeAnswerSheetBean
import com.teldara.practise.databinding.ActivityListeningRealQuestionsPracticeBinding
import com.teldara.practise.dialog.PracticeAnswerSheetDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.fragment.ListeningRealQuestionsPractiseFragment
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import ui.model.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.strings.ResourceStrings

class ListeningRealQuestionsPractiseActivity : BaseActivity<BaseViewModel, ActivityListeningRealQuestionsPracticeBinding>(), IFragmentInteractionListener {

    /**
     * Null until initFragment runs; it then holds the same object as practiceFragment, so
     * null-safe checks treat "no fragment" as not recording.
     */
    private var iOralClickListener: IOralClickListener? = null

    private var practiceFragment: Fragment? = null

	/**
	 * Loop flag for the timer; setting it false stops the loop at its next check.
	 */
	private var isStartCounting = false
	/**
	 * Replaced in initViews by the list from PracticeDataCollectionUtil, passed to the
	 * answer-sheet dialog and cleared in onDestroy.
	 */
	private var mAnswerSheetList: MutableList<PracticeAnswerSheetBean> = mutableListOf()

	private var isOpenViewAnswers = false

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // The payload must be a Boolean, and any other type makes this cast throw. True
                // means zoom is active and the toolbar is hidden; false shows it again.
                val isHaveZoomState = event.data as Boolean
                binding.tlwlTopToolbar.visibility = if (!isHaveZoomState) View.VISIBLE else View.GONE
            }
        }
    }

	override fun statusBarInit() {
		// 初始化沉浸式
		ImmersionBar.with(this)
			.titleBar(R.id.tlwl_top_toolbar)
			.navigationBarColor(R.color.color_F6F7F9)
			.statusBarDarkFont(true, 0.2f)
			.init()
	}

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

		binding.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))

		// A positive total duration selects timed mode with the clock icon; otherwise the title
		// shows a fixed practice title in a darker color.
		if (PracticeDataCollectionUtil.instance.totalAnswerDuration > 0) {
			binding.ivTitleClock.visibility = View.VISIBLE
			binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))

			startCounting()
		} else {
			binding.ivTitleClock.visibility = View.GONE
			binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
			binding.tvTitle.text = ResourceStrings.getString(R.string.practice_question_title)
		}

		mAnswerSheetList = PracticeDataCollectionUtil.instance.getPracticeAnswerSheetList()

		initFragment()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only on ACTION_DOWN, and only when the keyboard is showing and
            // PracticeCommonUtil.isShouldHideInput approves the touch; the event is always passed
            // on afterwards.
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev) && KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initEvents() {
        binding.ivLeft.setDebouncedClick {
            // When recording, the first tap only stops the recorder and the activity stays open,
            // so the quit-midway event is sent only when the tap leaves.
            if (iOralClickListener?.isRecording() == true) {
                // 停止录音
                iOralClickListener?.stopRecorder()
            } else {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                finish()
            }
        }

        // Same recording check as the close button: while recording, this tap only stops the
        // recorder.
        binding.ivRightMore.setDebouncedClick {
            if (iOralClickListener?.isRecording() == true) {
                // 停止录音
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.ivRight.setDebouncedClick {
            showPracticeAnswerSheetDialog()
        }
    }

    override fun onDestroy() {
        // Clears the shared state that initViews, the timer and the answer sheet read, before the
        // base class tears down.
        PracticeDataCollectionUtil.instance.reset()

        super.onDestroy()

		isStartCounting = false

		mAnswerSheetList.clear()
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.tvLeft.text = data.practiceProgressStr
    }

    private fun initFragment() {
        practiceFragment = ListeningRealQuestionsPractiseFragment.newInstance()
        // The cast is to the concrete fragment type, so both fields refer to one instance.
        iOralClickListener = practiceFragment as ListeningRealQuestionsPractiseFragment

        practiceFragment?.let { FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container) }
    }

    private fun showPracticeSettingsDialog() {

    }

    private fun showPracticeAnswerSheetDialog() {
		// The dialog opens with the current question index selected.
		val selectPosition = PracticeDataCollectionUtil.instance.currentPractiseIndex

		val dialog = PracticeAnswerSheetDialog(
			selectPosition,
			mAnswerSheetList,
			onAnswerSheetClick = {
			},
			onEndAnswerQuestionClick = {
			})
		dialog.show(this@ListeningRealQuestionsPractiseActivity)
    }

	// 开始计时
	private fun startCounting() {
		// Uses the same condition initViews checked before calling, so the flag is true on entry.
		isStartCounting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
				// 开启作答计时器
				lifecycleScope.launch {
					// Each pass draws the current value, waits one second and then increments it.
					// Example with a total of 600: the title shows 600 in color_91A0B6, and at 601
					// it switches to color_FFB433.
					while (isStartCounting) {
						withContext(Dispatchers.Main) {
							// 获取 Drawable 并应用新颜色
							val clockDrawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)

							if (PracticeDataCollectionUtil.instance.currentAnswerDuration > PracticeDataCollectionUtil.instance.totalAnswerDuration) {
								clockDrawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
								binding.ivTitleClock.setImageDrawable(clockDrawable)
								binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
							} else {
								clockDrawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
								binding.ivTitleClock.setImageDrawable(clockDrawable)
								binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
							}
							// 仅在主线程中更新UI
							binding.tvTitle.text = DateTimeUtils.formatSecondsHms(PracticeDataCollectionUtil.instance.currentAnswerDuration)
						}
						delay(1000) // 每秒执行一次
						// The increment comes after the delay, so the first frame shows the
						// starting duration.
						PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
					}
				}
	}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down press sends the quit event, so holding the key does not resend
            // it. It is sent whether or not a recording is running.
            if (event.action == KeyEvent.ACTION_DOWN
                && event.repeatCount == 0
            ) {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
            }
        }
        // The back press still goes to the base handler after the event is sent.
        return super.onKeyDown(keyCode, event)
    }

}
