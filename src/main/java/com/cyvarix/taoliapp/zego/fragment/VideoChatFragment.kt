/*
 * Runs a voice and video chat screen with a digital-human agent. It reads the agent and
 * digital-human ids, asks for microphone permission, then creates the Express controller, requests
 * a token and starts the agent session through the view model. The room login waits until both the
 * token and the agent start result have arrived, in either order. Pass-through messages come back
 * from the view model as MessageContent, whose cmd drives the status text, the speaking and volume
 * views and the timers. A main-thread Handler holds the inactivity, maximum-duration and
 * thinking-timeout tasks, and back press, those tasks and view destruction all end in
 * destroyAiSDK.
 */
package com.cyvarix.taoliapp.zego.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import android.Manifest
import app.common.BuildTypeManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentVideoChatBinding
import com.cyvarix.taoliapp.feat.domain.entity.AiAgentStartBean
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import com.cyvarix.taoliapp.zego.express.ExpressVideoController
import com.cyvarix.taoliapp.zego.express.listener.OnExpressVideoUpdateListener
import com.cyvarix.taoliapp.zego.fragment.adapter.VideoChatListAdapter
import com.cyvarix.taoliapp.zego.viewmodel.VideoChatViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import org.json.JSONObject
import permission.RecordPermissionHelper
import app.strings.StringResources

class VideoChatFragment : BaseFragment<VideoChatViewModel, FragmentVideoChatBinding>() {

    companion object {
        const val KEY_AGENT_ID = "agentId"

        const val KEY_DIGITAL_HUMAN_ID = "digitalHumanId"

        const val TAG = "VideoChatFragment"

        /**
         * Both ids go into the arguments Bundle under the KEY_ constants. initDatas reads them
         * back and falls back to an empty string when one is missing.
         */
        fun newInstance(agentId: String, digitalHumanId: String): VideoChatFragment {
            val args = Bundle()
            args.putString(KEY_AGENT_ID, agentId)
            args.putString(KEY_DIGITAL_HUMAN_ID, digitalHumanId)
            val fragment = VideoChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 是否处于文字展示
     */
    private var isShowChatList: Boolean = false

    /**
     * 是否暂停录音
     */
    private var isVoiceMute: Boolean = false

    /**
     * 登录房间用的 Token 信息
     */
    private var zeGoTokenBean: ZeGoTokenBean? = null

    /**
     * 智能体 ID
     */
    private var agentId: String = ""

    /**
     * 数字人 ID
     */
    private var digitalHumanId: String = ""

    /**
     * 智能体创建实例
     */
    private var aiAgentStartBean: AiAgentStartBean? = null

    /**
     * 列表 Adapter
     */
    private val videoChatListAdapter: VideoChatListAdapter = VideoChatListAdapter()

    /**
     * Loading旋转动画
     */
    private var loadObjectAnimator: ObjectAnimator? = null

    /**
     * 在主线程上调度任务的 Handler
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 通话超过最大时长强制断开前5s提示
     */
    private val forcedEndToastTask: ForcedEndToastTask = ForcedEndToastTask()

    /**
     * 不活跃自动断开聊天通话前5s提示
     */
    private val autoExitToastTask: AutoExitToastTask = AutoExitToastTask()

    /**
     * 通话超过最大时长强制断开
     */
    private val forcedEndTask: ForcedEndTask = ForcedEndTask()

    /**
     * 不活跃自动断开聊天通话
     */
    private val autoExitPageTask: AutoExitPageTask = AutoExitPageTask()

    /**
     * 消息通话超时TASK
     */
    private val messageContentTimeoutTask: MessageContentTimeoutTask = MessageContentTimeoutTask()

    /**
     * 透传等返回状态监听
     */
    private val onExpressUpdateListener: OnExpressVideoUpdateListener =
        object : OnExpressVideoUpdateListener {

            override fun onError(errorCode: Int, msg: String?) {}

            // The pending-login flag is cleared whatever errorCode says, so a later checkLoginRoom
            // call may log in again.
            override fun onRoomLoginResult(errorCode: Int, result: JSONObject?) {
                isHandleLoginRoom = false
            }

            override fun onDigitalMobileStartSuccess() {

            }

            // isHideDigitalIv limits this block to the first frame per fragment instance, even if
            // the callback fires repeatedly. It stops the spinner, fades out the placeholder,
            // sends the instance TTS and starts both timers.
            override fun onSurfaceFirstFrameDraw() {
                if (!isHideDigitalIv) {
                    isHideDigitalIv = true
                    cancelLoadingRotation()
                    // The placeholder fades to transparent over 300 ms. When the fade ends, its
                    // drawable is released and it is removed from layout.
                    binding.digitalIv.animate().alpha(0F)
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                binding.digitalIv.setImageDrawable(null)
                                binding.digitalIv.visibility = View.GONE
                            }
                        })

                    // 发送智能体实例 TTS
                    aiAgentStartBean?.agentInstanceId?.let {
                        // The TTS request is sent only when the agent start result exists and
                        // carries a non-empty instance id.
                        if (it.isNotEmpty()) {
                            mViewModel.sendAgentInstanceTTS(it, "1", agentId)

                        }
                    }
                    //开启不活跃计时
                    updateAutoExitPageTask()
                    // The maximum call duration is counted from the first rendered frame, not from
                    // the room login.
                    updateForcedEndTask()
                }
            }

            /**
             * 透传
             *
             * @param data Json数据，格式与透传消息体保持一致
             */
            override fun onRecvExperimentalAPI(data: String?) {
                // Every non-empty pass-through message restarts the inactivity timer, in addition
                // to any reset done by the cmd handlers after the view model parses it.
                data?.let {
                    if (it.isNotEmpty()) {
                        mViewModel.handleExperimentalAPI(it)
                        updateAutoExitPageTask()
                    }
                }
            }

            override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
                // The raw level is scaled down by 20 before reaching the view; for example, a
                // level of 10 becomes a volume of 0.5.
                binding.audioVolumeAnimationView.setVolume(soundLevel / 20.0F)
            }
        }

    /**
     * 正在登录房间
     */
    private var isHandleLoginRoom: Boolean = false

    /**
     * 数字人占位图已隐藏
     */
    private var isHideDigitalIv: Boolean = false

    override fun initDatas() {
        super.initDatas()
        // When the arguments are missing, agentId and digitalHumanId stay empty strings rather
        // than null.
        agentId = arguments?.getString(KEY_AGENT_ID) ?: ""
        digitalHumanId = arguments?.getString(KEY_DIGITAL_HUMAN_ID) ?: ""

        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).statusBarDarkFont(false).init()

        Glide.with(this).load(ZeGoConstant.humanImage).into(binding.digitalIv)
        Glide.with(this).load(R.drawable.ic_ai_im_video_bg).into(binding.bgIv)
        // The spinner keeps turning until onSurfaceFirstFrameDraw cancels it.
        startLoadingRotation()
        binding.recyclerView.adapter = videoChatListAdapter

        binding.bottomAIDescTv.text = StringResources.getString(R.string.content_created_by_ai)

        // The SDK is set up only on grant. On denial, only a toast is shown, and no token request
        // or agent start is made.
        RecordPermissionHelper.request(listOf(Manifest.permission.RECORD_AUDIO),
            onGranted = {
                // 初始化SDK
                initExpress()
            },
            onDenied = { _ ->
                ToastUtils2.showToast(R.string.record_fail)
            }
        )

    }

    override fun initEvents() {
        super.initEvents()

        // The callback is tied to viewLifecycleOwner and replaces the default back handling: the
        // session is torn down and the hosting activity finishes.
        mActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })

        binding.run {
            closeChatFl.throttleClick {
                handleBackPress()
            }

            // The 500 ms throttle keeps rapid taps from flipping the mute or text state several
            // times.
            voiceSwitchFl.throttleClick(interval = 500L) {
                handleVoiceSwitch()
            }

            textSwitchFl.throttleClick(interval = 500L) {
                handleTextSwitch()
            }
        }
    }

    override fun processEvents() {
        super.processEvents()
        // The observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        mViewModel.aiAgentStartLiveData.observe(this) {
            handleAiAgentStart(it)
        }
        mViewModel.aiAgentStartFailLiveData.observe(this) {
            // When the agent fails to start, the controller leaves the room; the fragment stays
            // open.
            ExpressVideoController.logoutRoom()
        }
        mViewModel.zeGoTokenLiveData.observe(this) {
            handleZeGoToken(it)
        }
        mViewModel.messageContentLiveData.observe(this) {
            handleMessageContent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // isVoiceMute reflects only the user's own toggle, so the mute applied in onStop is undone
        // here while a user mute is kept.
        if (!isVoiceMute) {
            if (ExpressVideoController.isMicrophoneMuted()) {
                // 恢复麦克风-来自生命周期
                ExpressVideoController.muteMicrophone(false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The mute is applied without touching isVoiceMute, so onResume can tell this lifecycle
        // mute apart from a user mute.
        if (!isVoiceMute) {
            // 自动停止-来自生命周期
            ExpressVideoController.muteMicrophone(true)
        }
    }

    //初始化SDK
    private fun initExpress() {
        // The controller is created and the listener attached before either request goes out, so
        // no callback is missed. The token and start requests run side by side, and checkLoginRoom
        // copes with their answers arriving in either order.
        ExpressVideoController.create()
        ExpressVideoController.addUpdateListener(onExpressUpdateListener)

        mViewModel.refreshZeGoToken()
        // 开始数字人会话
        mViewModel.startDigitalHuman(
            agentId, digitalHumanId, "mobile",
            ZeGoConstant.userId, ZeGoConstant.roomId, ZeGoConstant.userStreamId
        )
    }

    //Token 与智能体实例都就绪后登录房间
    private fun checkLoginRoom() {
        // Nothing happens until a token bean is stored. The return on the next line exits
        // checkLoginRoom itself, because the apply lambda is inline.
        zeGoTokenBean?.apply {
            if (aiAgentStartBean == null) return
            val token = this.token
            // 只拿服务端的，若无，则使用本地的
            val userId = this.userId ?: ZeGoConstant.userId
            // An empty token means no login. isHandleLoginRoom blocks a second login while one is
            // pending, for example when both the token and the start result trigger this check.
            if (!token.isNullOrEmpty() && !isHandleLoginRoom) {
                isHandleLoginRoom = true
                ExpressVideoController.loginRoom(token, userId)
            }
        }
    }

    //开始智能体会话
    private fun handleAiAgentStart(aiAgentStartBean: AiAgentStartBean?) {
        // A null start result is ignored, so any earlier stored instance and the room state stay
        // untouched.
        if (aiAgentStartBean == null) return
        this.aiAgentStartBean = aiAgentStartBean
        // The login attempt happens before the digital-human SDK is bound to previewView with the
        // agent stream id and config.
        checkLoginRoom()

        ExpressVideoController.initDigitalMobileSDK(
            binding.previewView, aiAgentStartBean.agentStreamId,
            aiAgentStartBean.digitalHumanConfig
        )

        // The status area becomes visible once the agent has started, not when the room login
        // succeeds.
        binding.audioStateCl.visibility = View.VISIBLE

    }

    //透传-的处理 消息返回内容
    private fun handleMessageContent(messageContent: MessageContent?) {
        if (messageContent == null) return
        // The adapter merges or appends the message first; the scroll is then queued on the
        // handler and runs after the list has changed.
        videoChatListAdapter.update(messageContent)
        scrollToBottom()

        handleMessageCMD(messageContent)
    }

    //透传-的处理 消息返回状态
    private fun handleMessageCMD(messageContent: MessageContent) {
        val text = messageContent.data?.text ?: ""
        // Each cmd maps to one state: 1 is AI listening, 3 is user speaking, 2 is AI thinking, 4
        // is AI speaking and 100 is the end of AI speech. Every branch cancels the thinking
        // timeout, except 2, which re-arms it.
        when (messageContent.cmd) {
            1 -> {
                handleAiListener(text)
            }

            3 -> {
                handleUserSpeaking(text)
            }

            2 -> {
                handleAiThink(text)
            }

            4 -> {
                handleAiSpeaking(text)
            }

            100 -> {
                handleAiSpeakEnd(text)
            }

            else -> {
                // An unrecognised cmd clears the status row and drops any pending thinking
                // timeout.
                handleMessageUnknown()
                mainHandler.removeCallbacks(messageContentTimeoutTask)
            }
        }
    }

    //透传-的处理 未知状态
    private fun handleMessageUnknown() {
        binding.run {
            audioStateTv.text = ""
            audioSpeakingView.visibility = View.INVISIBLE
            audioVolumeAnimationView.visibility = View.INVISIBLE
        }
    }

    //透传-的处理 用户讲话
    private fun handleUserSpeaking(text: String?) {
        binding.run {
            // The text is the same as for cmd 1, but this case also restarts the inactivity timer,
            // because the user is active.
            audioStateTv.text = DensityUtil.getString(R.string.ai_listening) + "..."
            audioSpeakingView.visibility = View.INVISIBLE
            audioVolumeAnimationView.visibility = View.VISIBLE
        }

        mainHandler.removeCallbacks(messageContentTimeoutTask)
        // 用户讲话
        updateAutoExitPageTask()
    }

    //透传-的处理 AI思考
    private fun handleAiThink(text: String?) {
        binding.run {
            audioStateTv.text = DensityUtil.getString(R.string.ai_thinking) + "..."
            audioSpeakingView.visibility = View.INVISIBLE
            audioVolumeAnimationView.visibility = View.VISIBLE
        }

        mainHandler.removeCallbacks(messageContentTimeoutTask)
        // If no further cmd arrives within 3000 ms of the last thinking message,
        // MessageContentTimeoutTask clears the status row.
        mainHandler.postDelayed(messageContentTimeoutTask, 3000L)
    }

    //透传-的处理 AI聆听
    private fun handleAiListener(text: String?) {
        binding.run {
            audioStateTv.text = DensityUtil.getString(R.string.ai_listening) + "..."
            audioSpeakingView.visibility = View.INVISIBLE
            audioVolumeAnimationView.visibility = View.VISIBLE
        }
        mainHandler.removeCallbacks(messageContentTimeoutTask)
    }


    //透传-的处理 AI讲话中
    private fun handleAiSpeaking(text: String?) {
        binding.run {
            audioStateTv.text = DensityUtil.getString(R.string.ai_speaking) + "..."
            audioSpeakingView.visibility = View.VISIBLE
            audioVolumeAnimationView.visibility = View.INVISIBLE
        }

        mainHandler.removeCallbacks(messageContentTimeoutTask)
        //AI讲话时暂停不活跃计时
        removeAutoExitPageTask()
    }

    //透传-的处理 AI讲话结束
    private fun handleAiSpeakEnd(text: String?) {
        binding.run {
            audioStateTv.text = ""
            audioSpeakingView.visibility = View.INVISIBLE
            audioVolumeAnimationView.visibility = View.INVISIBLE
        }
        mainHandler.removeCallbacks(messageContentTimeoutTask)
        // 重新开始不活跃计时
        updateAutoExitPageTask()
    }

    // 处理文字展示
    private fun handleTextSwitch() {
        // The background image and the chat list are shown and hidden together, and the switch
        // icon shows the action that the next tap will take.
        isShowChatList = !isShowChatList
        if (isShowChatList) {
            binding.textSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_no_text)
            binding.bgIv.visibility = View.VISIBLE
        } else {
            binding.textSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_text)
            binding.bgIv.visibility = View.GONE
        }
        binding.recyclerView.visibility = if (isShowChatList) View.VISIBLE else View.GONE
    }

    // 处理麦克风静音切换
    private fun handleVoiceSwitch() {
        // The microphone state follows this flag directly, and the onResume and onStop checks rely
        // on it.
        isVoiceMute = !isVoiceMute
        if (isVoiceMute) {
            binding.voiceSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_mute)
        } else {
            binding.voiceSwitchIv.setImageResource(R.drawable.ic_ai_im_voice_action)
        }
        ExpressVideoController.muteMicrophone(isVoiceMute)
    }

    // 处理 Token 接口返回
    private fun handleZeGoToken(zeGoTokenBean: ZeGoTokenBean?) {
        // A null result is stored too, and checkLoginRoom then does nothing until a later token
        // arrives.
        this.zeGoTokenBean = zeGoTokenBean
        checkLoginRoom()
    }

    private fun startLoadingRotation() {
        binding.loadingIv.visibility = View.VISIBLE
        // The animator is built once and reused. One turn is a linear 0 to 360 degree rotation
        // that repeats.
        if (loadObjectAnimator == null) {
            loadObjectAnimator =
                ObjectAnimator.ofFloat(binding.loadingIv, "rotation", 0f, 360f).apply {
                    repeatCount = ValueAnimator.INFINITE // 无限循环
                    interpolator = LinearInterpolator() // 匀速旋转
                    duration = 2000 // 一圈2秒
                }
        }
        // Cancelling before start makes a repeated call restart the rotation from 0 degrees
        // instead of stacking runs.
        loadObjectAnimator?.let { animator ->
            animator.cancel()
            animator.start()
        }
    }

    private fun cancelLoadingRotation() {
        loadObjectAnimator?.cancel()
        binding.loadingIv.visibility = View.GONE
    }

    private fun handleBackPress(): Boolean {
        // Teardown runs before finish, so the SDK is released even if the view is destroyed later.
        destroyAiSDK()
        mActivity.finish()
        return true
    }

    //销毁视频相关的
    private fun destroyAiSDK() {
        // The flag lives on the view model, so back press, the timers and onDestroyView can all
        // call this while the teardown runs once. The agent stop request is sent only when an
        // instance id was received.
        if (!mViewModel.isDestroyAiSDK) {
            mViewModel.isDestroyAiSDK = true
            ExpressVideoController.removeUpdateListener(onExpressUpdateListener)
            ExpressVideoController.destroy()
            val instanceId = aiAgentStartBean?.agentInstanceId
            if (!instanceId.isNullOrEmpty()) {
                mViewModel.aiAgentStop(instanceId)
            }
        }
    }

    //滚动到底部
    private fun scrollToBottom(delayMillis: Long = 0L) {
        // Both the delay and the binding check guard against the post running after the view has
        // been destroyed.
        mainHandler.postDelayed({
            if (!isInnerBindingEmpty()) {
                binding.recyclerView.scrollToPosition(videoChatListAdapter.itemCount - 1)
            }
        }, delayMillis)
    }

    //更新连接上服务后,通话最大的持续时间
    private fun updateForcedEndTask() {
        // Each task is removed before it is posted again, so a repeat call restarts it rather than
        // adding a duplicate. For example, a release build ends the call at 600000 ms and shows
        // the warning at 595000 ms; debug, preview or UAT builds use 2400000 ms and 2395000 ms.
        mainHandler.removeCallbacks(forcedEndTask)
        mainHandler.postDelayed(forcedEndTask, getForcedEndDelayMillis())
        mainHandler.removeCallbacks(forcedEndToastTask)
        mainHandler.postDelayed(forcedEndToastTask, getForcedEndDelayMillis() - 5000L)
    }

    // 通话最大持续时间
    private fun getForcedEndDelayMillis() = if (BuildTypeManager.isRuntimeDebugPreviewOrUat()) {
        //40分钟
        2400000L
    } else {
        //10分钟
        600000L
    }

    //强制断开前提示Task
    inner class ForcedEndToastTask : Runnable {
        /**
         * Like the other tasks posted on mainHandler, this one does nothing once the binding is
         * gone, so a late run cannot touch a destroyed view.
         */
        override fun run() {
            if (!isInnerBindingEmpty()) {
                ToastUtils2.showToast(DensityUtil.getString(R.string.ai_connected_timeout))
            }
        }
    }

    //超过最大时长强制断开TASK
    inner class ForcedEndTask : Runnable {
        /**
         * This ends the call through the same path as the back button.
         */
        override fun run() {
            if (!isInnerBindingEmpty()) {
                handleBackPress()
            }
        }
    }

    //检查不活跃连接断开Toast
    inner class AutoExitToastTask : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                ToastUtils2.showToast(
                    DensityUtil.getString(R.string.ai_no_response_disconnected)
                )
            }
        }
    }

    //不活跃连接断开Task
    inner class AutoExitPageTask : Runnable {
        override fun run() {
            // This runs 60 s after the last inactivity reset, unless AI speech or view destruction
            // removed it first.
            if (!isInnerBindingEmpty()) {
                handleBackPress()
            }
        }
    }

    inner class MessageContentTimeoutTask : Runnable {
        /**
         * handleAiThink posts this task; any other cmd removes it before it runs.
         */
        override fun run() {
            if (!isInnerBindingEmpty()) {
                handleMessageUnknown()
            }
        }
    }


    //更新自动断开
    private fun updateAutoExitPageTask() {
        // After each reset, the warning toast appears at 55000 ms and the exit runs at 60000 ms, 5
        // s later.
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.postDelayed(autoExitPageTask, 60000L)
        mainHandler.removeCallbacks(autoExitToastTask)
        mainHandler.postDelayed(autoExitToastTask, 55000L)
    }

    private fun removeAutoExitPageTask() {
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.removeCallbacks(autoExitToastTask)
    }

    override fun onDestroyView() {
        // The inactivity and maximum-duration tasks are removed and the animations stopped before
        // the SDK teardown, so neither timer can end the call after the view is gone.
        mainHandler.removeCallbacks(autoExitPageTask)
        mainHandler.removeCallbacks(autoExitToastTask)
        mainHandler.removeCallbacks(forcedEndTask)
        mainHandler.removeCallbacks(forcedEndToastTask)

        loadObjectAnimator?.cancel()
        binding.digitalIv.animate().cancel()

        destroyAiSDK()

        super.onDestroyView()
    }
}
