/*
 * Runs a voice chat with an AI agent through ExpressVoiceController and VoiceChatViewModel. Once
 * record permission is granted, a listener is registered, the controller is created and a token is
 * requested. A token leads to loginRoom, a successful login leads to aiAgentStart, and a start
 * result plays the agent stream and arms the timers. Message content from the view model is added
 * to the chat list and sets the status UI by its cmd code. All timers share one main-thread
 * Handler, and destroyAiSDK is guarded so teardown runs once.
 */
package com.cyvarix.taoliapp.zego.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentVoiceChatBinding
import com.cyvarix.taoliapp.feat.domain.entity.AiAgentStartBean
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import com.cyvarix.taoliapp.zego.express.ExpressVoiceController
import com.cyvarix.taoliapp.zego.express.listener.OnExpressVoiceUpdateListener
import com.cyvarix.taoliapp.zego.fragment.adapter.VoiceChatListAdapter
import com.cyvarix.taoliapp.zego.viewmodel.VoiceChatViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import android.Manifest
import app.common.BuildTypeManager
import org.json.JSONObject
import permission.RecordPermissionHelper
import app.strings.StringResources

/**
 * 语音聊天 Fragment
 */
class VoiceChatFragment : BaseFragment<VoiceChatViewModel, FragmentVoiceChatBinding>() {
    companion object {
        const val TAG = "VoiceChatFragment"
        const val KEY_AGENT_ID = "agentId"
        const val KEY_DIGITAL_HUMAN_ID = "digitalHumanId"

        /**
         * Both ids go into the arguments Bundle, and initDatas reads them back, so this factory is
         * the expected way to create the fragment.
         */
        fun newInstance(agentId: String, digitalHumanId: String): VoiceChatFragment {
            val fragment = VoiceChatFragment()
            val args = Bundle()
            args.putString(KEY_AGENT_ID, agentId)
            args.putString(KEY_DIGITAL_HUMAN_ID, digitalHumanId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled in initDatas, with a missing argument becoming an empty string, and later passed to
     * aiAgentStart and sendAgentInstanceTTS.
     */
    private var agentId = ""
    private var digitalHumanId = ""

    private val voiceChatListAdapter = VoiceChatListAdapter()
    /**
     * Every delayed task is posted here, and each task is a single field instance so that
     * removeCallbacks with the same Runnable can cancel or restart it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val forcedEndTask = ForcedEndTask()
    private val autoExitToastTask = AutoExitToastTask()
    private val forcedEndToastTask = ForcedEndToastTask()
    private val autoExitPageTask = AutoExitPageTask()
    private val messageContentTimeoutTask = MessageContentTimeoutTask()
    /**
     * Set only when a non-null start result arrives, and destroyAiSDK reads it. While it is null,
     * teardown sends no aiAgentStop.
     */
    private var aiAgentStartBean: AiAgentStartBean? = null

    private var isShowChatList: Boolean = false
    /**
     * Holds the user's own mute choice. onStop and onResume mute and unmute the microphone without
     * changing this flag, so the user's choice survives the page going to the background.
     */
    private var isVoiceMute: Boolean = false

    private val onExpressVoiceUpdateListener = object : OnExpressVoiceUpdateListener {
        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            // The level is divided by 16 before it reaches the view, so a level of 8 gives a
            // volume of 0.5.
            binding.audioVolumeAnimationView.setVolume(soundLevel / 16f)
        }

        override fun onRoomLoginResult(errorCode: Int, extendedData: JSONObject?) {
            // Only error code 0 moves on to starting the agent. Any other code stops the flow
            // silently at this point.
            if (errorCode == 0) mViewModel.aiAgentStart(
                agentId, digitalHumanId, "mobile", ZeGoConstant.userId,
                ZeGoConstant.roomId, ZeGoConstant.userStreamId
            )
        }

        override fun onRecvExperimentalAPI(content: String?) {
            // Each non-empty payload is passed to the view model and also restarts the 60-second
            // idle countdown.
            if (!content.isNullOrEmpty()) {
                mViewModel.handleExperimentalAPI(content)
                updateAutoExitPageTask()
            }
        }
    }

    /**
     * Back press, both auto-exit tasks and onDestroyView can all call this. The flag on the view
     * model makes the second and later calls return at once. The listener is removed before
     * destroy is called.
     */
    private fun destroyAiSDK() {
        if (!mViewModel.isDestroyAiSDK) {
            mViewModel.isDestroyAiSDK = true
        } else return

        val expressVoiceController = ExpressVoiceController
        expressVoiceController.removeUpdateListener(onExpressVoiceUpdateListener)
        expressVoiceController.destroy()


        // The agent is stopped only if a start result with a non-empty instance id was received.
        aiAgentStartBean?.agentInstanceId?.let {
            if (it.isNotEmpty()) {
                mViewModel.aiAgentStop(it)
            }
        }
    }

    /**
     * Sets the session cap: 2,400,000 ms (40 minutes) when isRuntimeDebugPreviewOrUat is true,
     * otherwise 600,000 ms (10 minutes).
     */
    private fun getForcedEndDelayMillis(): Long {
        return if (BuildTypeManager.isRuntimeDebugPreviewOrUat()) {
            2400000L
        } else {
            600000L
        }
    }

    /**
     * A null result is ignored. A non-null result is stored, its stream is played, the status area
     * is shown, TTS is sent when there is an id, and both the idle timer and the forced-end timer
     * are armed. The forced-end timer therefore starts only after the agent has started.
     */
    private fun handleAiAgentStart(bean: AiAgentStartBean?) {
        if (bean != null) {
            aiAgentStartBean = bean
            ExpressVoiceController.startPlayingStream(bean.agentStreamId)
            binding.audioStateCl.visibility = View.VISIBLE

            bean.agentInstanceId?.let {
                if (it.isNotEmpty()) {
                    mViewModel.sendAgentInstanceTTS(it, "1", agentId)
                }
            }

            updateAutoExitPageTask()
            updateForcedEndTask()
        }
    }

    private fun handleAiListener(text: String) {
        binding.tLFlowingGradientView.speaking = false
        binding.audioStateTv.text = "${DensityUtil.getString(R.string.ai_listening)}..."
        binding.audioSpeakingView.visibility = View.INVISIBLE
        binding.audioVolumeAnimationView.visibility = View.VISIBLE

        // Every state handler cancels the pending message timeout. Only handleAiThink posts it
        // again.
        mainHandler.removeCallbacks(messageContentTimeoutTask)
    }

    private fun handleAiSpeakEnd(text: String) {
        binding.tLFlowingGradientView.speaking = false
        binding.audioStateTv.text = ""
        binding.audioSpeakingView.visibility = View.INVISIBLE

        binding.audioVolumeAnimationView.visibility = View.INVISIBLE

        mainHandler.removeCallbacks(messageContentTimeoutTask)
        // When the AI finishes speaking, the idle countdown starts again from zero.
        updateAutoExitPageTask()
    }

    private fun handleAiSpeaking(text: String) {
        binding.tLFlowingGradientView.speaking = true
        binding.audioStateTv.text = "${DensityUtil.getString(R.string.ai_speaking)}..."
        binding.audioSpeakingView.visibility = View.VISIBLE
        binding.audioVolumeAnimationView.visibility = View.INVISIBLE
        mainHandler.removeCallbacks(messageContentTimeoutTask)

        // The idle countdown is cancelled while the AI speaks, so a long reply cannot trigger the
        // auto exit.
        removeAutoExitPageTask()
    }

    private fun handleAiThink(text: String) {
        binding.tLFlowingGradientView.speaking = true
        binding.audioStateTv.text = "${DensityUtil.getString(R.string.ai_thinking)}..."
        binding.audioSpeakingView.visibility = View.INVISIBLE
        binding.audioVolumeAnimationView.visibility = View.VISIBLE

        mainHandler.removeCallbacks(messageContentTimeoutTask)
        // If no other message arrives within 3000 ms of the thinking state,
        // MessageContentTimeoutTask blanks the status UI through handleMessageUnknown.
        mainHandler.postDelayed(
            messageContentTimeoutTask,
            3000L,
        )
    }

    /**
     * This is the shared exit path for the back gesture, the close button and both auto-exit
     * tasks. It tears down the SDK and then finishes the host activity. It always returns true.
     */
    private fun handleBackPress(): Boolean {
        destroyAiSDK()
        mActivity.finish()
        return true
    }

    private fun handleMessageCMD(messageContent: MessageContent) {
        // A missing data object or missing text becomes an empty string.
        val text: String = messageContent.data?.text ?: ""
        // cmd 1 means listening, 2 thinking, 3 user speaking, 4 AI speaking and 100 speech ended.
        // For example, cmd 2 shows the thinking text and arms the 3-second timeout. Any other
        // value blanks the status UI.
        when (messageContent.cmd) {
            3 -> handleUserSpeaking(text)
            1 -> handleAiListener(text)
            2 -> handleAiThink(text)
            4 -> handleAiSpeaking(text)
            100 -> handleAiSpeakEnd(text)

            else -> {
                handleMessageUnknown()
                mainHandler.removeCallbacks(messageContentTimeoutTask)
            }
        }
    }

    private fun handleMessageContent(messageContent: MessageContent?) {
        if (messageContent != null) {
            // Every non-null message reaches the adapter and triggers a scroll before the state
            // switch, even when the list is hidden.
            voiceChatListAdapter.update(messageContent)
            scrollToBottom()
            handleMessageCMD(messageContent)
        }
    }

    private fun handleMessageUnknown() {
        binding.tLFlowingGradientView.speaking = false
        binding.audioStateTv.text = ""
        binding.audioSpeakingView.visibility = View.INVISIBLE
        binding.audioVolumeAnimationView.visibility = View.INVISIBLE
    }

    /**
     * Switches between the chat list and the gradient view. The list uses GONE, while the gradient
     * view uses INVISIBLE so it keeps its layout space.
     */
    private fun handleTextSwitch() {
        isShowChatList = !isShowChatList
        if (isShowChatList) {
            binding.textSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_no_text)
        } else {
            binding.textSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_text)
        }

        binding.recyclerView.visibility = if (isShowChatList) View.VISIBLE else View.GONE
        binding.tLFlowingGradientView.visibility = if (isShowChatList) View.INVISIBLE else View.VISIBLE
    }

    private fun handleUserSpeaking(text: String) {
        binding.tLFlowingGradientView.speaking = false
        binding.audioStateTv.text = "${DensityUtil.getString(R.string.ai_listening)}..."
        binding.audioSpeakingView.visibility = View.INVISIBLE
        binding.audioVolumeAnimationView.visibility = View.VISIBLE
        mainHandler.removeCallbacks(messageContentTimeoutTask)

        updateAutoExitPageTask()
    }

    private fun handleVoiceSwitch() {
        isVoiceMute = !isVoiceMute
        if (isVoiceMute) {
            binding.voiceSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_mute)
        } else {
            binding.voiceSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_action)
        }
        ExpressVoiceController.muteMicrophone(isVoiceMute)
    }

    private fun handleZeGoToken(bean: ZeGoTokenBean?) {
        val token = bean?.token
        // The user id falls back to ZeGoConstant.userId when the bean or its userId is null. A
        // null or empty token means no login takes place.
        val uid = bean?.userId ?: ZeGoConstant.userId
        if (!token.isNullOrEmpty()) {
            ExpressVoiceController.loginRoom(token, uid)
        }
    }

    /**
     * Runs only after RECORD_AUDIO is granted. The listener is added before create, and the token
     * request then starts the chain from token to login to agent start.
     */
    private fun initExpress() {
        val expressVoiceController = ExpressVoiceController
        expressVoiceController.addUpdateListener(onExpressVoiceUpdateListener)
        expressVoiceController.create()
        mViewModel.refreshZeGoToken()

        binding.tLFlowingGradientView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first layout pass, so the intro animation
                    // starts only once and only after the view has been measured.
                    binding.tLFlowingGradientView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.tLFlowingGradientView.startIntroAnimation()
                }
            })
    }

    private fun removeAutoExitPageTask() {
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.removeCallbacks(autoExitToastTask)
    }

    private fun scrollToBottom(delay: Long = 0) {
        mainHandler.postDelayed({
            // This runnable is not removed in onDestroyView, so the binding check keeps a late
            // scroll from touching a destroyed view.
            if (!isInnerBindingEmpty()) {
                binding.recyclerView.scrollToPosition(voiceChatListAdapter.itemCount - 1)
            }
        }, delay)
    }

    /**
     * Removing before posting makes each call restart both timers: the warning toast comes at
     * 55,000 ms and the exit at 60,000 ms, five seconds apart.
     */
    private fun updateAutoExitPageTask() {
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.postDelayed(autoExitPageTask, 60000L)

        mainHandler.removeCallbacks(autoExitToastTask)
        mainHandler.postDelayed(autoExitToastTask, 55000L)
    }

    private fun updateForcedEndTask() {
        mainHandler.removeCallbacks(forcedEndTask)
        mainHandler.postDelayed(forcedEndTask, getForcedEndDelayMillis())

        mainHandler.removeCallbacks(forcedEndToastTask)
        // The toast fires 5,000 ms before the cap; for example, a 600,000 ms cap shows it at
        // 595,000 ms. Neither task is reposted after agent start.
        mainHandler.postDelayed(forcedEndToastTask, getForcedEndDelayMillis() - 5000L)
    }

    override fun initDatas() {
        super.initDatas()

        agentId = arguments?.getString(KEY_AGENT_ID).orEmpty()
        digitalHumanId = arguments?.getString(KEY_DIGITAL_HUMAN_ID).orEmpty()

        binding.tLFlowingGradientView.setImageResourceId(R.drawable.ic_ai_im_voice_bg_anim)
        Glide.with(this)
            .load(R.drawable.ic_ai_im_voice_bg_static)
            .into(binding.bgIv)
        Glide.with(this)
            .load(R.drawable.ic_ai_im_voice_bg_anim)
            .into(binding.bgAnimIv)

        binding.recyclerView.adapter = voiceChatListAdapter

        binding.bottomAIDescTv.text = StringResources.getString(R.string.content_created_by_ai)

        // 申请录音权限：被拒绝时提示，授权后初始化语音
        RecordPermissionHelper.request(listOf(Manifest.permission.RECORD_AUDIO), {
            ToastUtils2.showToast(R.string.record_fail)
        }) {
            initExpress()
        }
    }

    override fun initEvents() {
        super.initEvents()
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        mActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })
        binding.closeChatFl.throttleClick { handleBackPress() }
        // The two switches throttle at 500 ms, while the close button uses throttleClick's
        // default.
        binding.voiceSwitchFl.throttleClick(500) { handleVoiceSwitch() }
        binding.textSwitchFl.throttleClick(500) { handleTextSwitch() }
    }

    /**
     * Four timers are cancelled here. Every task checks isInnerBindingEmpty, so one that still
     * fires after the view is gone does nothing. destroyAiSDK becomes a no-op if a back press has
     * already run it.
     */
    override fun onDestroyView() {
        binding.tLFlowingGradientView.release()
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.removeCallbacks(autoExitToastTask)
        mainHandler.removeCallbacks(forcedEndTask)
        mainHandler.removeCallbacks(forcedEndToastTask)
        destroyAiSDK()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Undoes the mute from onStop, but only when the user has not muted and the microphone is
        // currently muted.
        if (!isVoiceMute && ExpressVoiceController.isMicrophoneMuted()) {
            ExpressVoiceController.muteMicrophone(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // 页面不可见时关闭麦克风
        if (!isVoiceMute) {
            ExpressVoiceController.muteMicrophone(true)
        }
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.aiAgentStartLiveData.observe(this) { handleAiAgentStart(it) }
        // A failed agent start logs out of the room, and no retry happens here.
        mViewModel.aiAgentStartFailLiveData.observe(this) { ExpressVoiceController.logoutRoom() }
        mViewModel.zeGoTokenLiveData.observe(this) { handleZeGoToken(it) }
        mViewModel.messageContentLiveData.observe(this) { handleMessageContent(it) }
    }

    /**
     * Posted by updateAutoExitPageTask 60 seconds after the last activity.
     */
    inner class AutoExitPageTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                handleBackPress()
            }
        }
    }

    inner class AutoExitToastTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                ToastUtils2.showToast(DensityUtil.getString(R.string.ai_no_response_disconnected))
            }
        }
    }

    /**
     * Fires when the session cap returned by getForcedEndDelayMillis is reached.
     */
    inner class ForcedEndTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                handleBackPress()
            }
        }
    }

    inner class ForcedEndToastTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                ToastUtils2.showToast(DensityUtil.getString(R.string.ai_connected_timeout))
            }
        }
    }

    /**
     * Posted only by handleAiThink, 3000 ms after the thinking state is entered.
     */
    inner class MessageContentTimeoutTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                handleMessageUnknown()
            }
        }
    }
}
