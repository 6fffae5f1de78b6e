/*
 * Shows a text chat between the user and an AI agent over ZIM instant messaging, with a header,
 * quick-action tool menu, and normal and full-screen input boxes. On start it asks the view model
 * for three things: the digital-human info, a ZIM token and a robot registration. Each LiveData
 * handler stores its piece, and the history query only runs once robot id, token and info are all
 * present. ZIM callbacks (query results, locally attached outgoing messages, received peer
 * messages) go to the view model's markdownParse with a key. The parsed decorators return through
 * a LiveData, and that key decides how the adapter inserts them. ZIMController is created in
 * onCreate and destroyed in onDestroy, while the update listener and login are dropped in
 * onDestroyView.
 */
package com.cyvarix.taoliapp.zego.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentZegoImBinding
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfo
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfoTool
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.common.util.singleClick
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.activity.VideoChatActivity
import com.cyvarix.taoliapp.zego.activity.VoiceChatActivity
import com.cyvarix.taoliapp.zego.bean.RobotRegisterBean
import com.cyvarix.taoliapp.zego.bean.ZIMMessageDecorator
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import com.cyvarix.taoliapp.zego.dialog.StudyingAbroadInputDialogFragment
import com.cyvarix.taoliapp.zego.express.ExpressVideoController
import com.cyvarix.taoliapp.zego.fragment.adapter.ZeGoIMAdapter
import com.cyvarix.taoliapp.zego.fragment.adapter.ZeGoIMWebMenuAdapter
import com.cyvarix.taoliapp.zego.im.ZIMController
import com.cyvarix.taoliapp.zego.im.listener.OnZIMUpdateAdapter
import com.cyvarix.taoliapp.zego.manager.ZeGoStateManager
import com.cyvarix.taoliapp.zego.viewmodel.ZeGoViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.manager.PracticeDraftManager
import com.bumptech.glide.request.RequestOptions
import im.zego.zim.ZIM
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMediaMessage
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.entity.ZIMMessageQueryConfig
import im.zego.zim.entity.ZIMMessageReceivedInfo
import im.zego.zim.entity.ZIMMultipleMessage
import im.zego.zim.entity.ZIMUserInfo
import im.zego.zim.enums.ZIMConversationType
import im.zego.zim.enums.ZIMErrorCode
import io.noties.markwon.Markwon
import keyboard.KeyboardLayoutListener
import markdown.MarkwonFactory
import app.route.RouterExt
import app.strings.StringResources

/**
 * Holds the readiness state (token, robot id, digital-human info) that gates history loading, and
 * the input state shared by both editors.
 */
class ZeGoIMFragment : BaseFragment<ZeGoViewModel, FragmentZegoImBinding>() {
    companion object {
        /**
         * The agent id is stored under KEY_AGENT_ID and read back in initDatas; if it is missing,
         * the fragment works with an empty agent id.
         */
        fun newInstance(agentId: String): ZeGoIMFragment {
            val args = Bundle().apply {
                putString(KEY_AGENT_ID, agentId)
            }
            val fragment = ZeGoIMFragment()
            fragment.arguments = args
            return fragment
        }

        const val KEY_AGENT_ID = "KEY_AGENT_ID"

        /**
         * Keys travel with each query or message through ZIMController and markdownParse and come
         * back unchanged, so handleZIMMessageDecorator can tell a prepended page from a first
         * load, a sent message or a received one.
         */
        const val KEY_LOAD_MORE = "KEY_LOAD_MORE"
        const val KEY_FIRST = "KEY_FIRST"
        const val KEY_SEND = "KEY_SEND"
        const val KEY_RECEIVE = "KEY_RECEIVE"

        const val TAG = "ZeGoIMFragment"
    }

    private var keyboardLayoutListener: KeyboardLayoutListener? = null
    /**
     * Remembers whether the input was non-empty at the last text change, so the send icons are
     * only swapped when emptiness actually flips.
     */
    private var hasTextContent: Boolean = false
    private var isFullEditMode: Boolean = false
    private var currentLineCount: Int = 0
    private var agentId: String = ""
    /**
     * Trimmed text from whichever editor last changed; both editors and handleSend read and write
     * it.
     */
    private var currentContent: String = ""
    /**
     * Stays empty until handleZeGoToken receives a non-empty token; the history query, login
     * retries and resource preloading all require it.
     */
    private var currentToken: String = ""
    /**
     * Stays empty until a robot registration with a non-empty id arrives; it is also passed to
     * markdownParse with every batch of messages.
     */
    private var currentRobotId: String = ""
    private var aiDigitalHumanInfo: AiDigitalHumanInfo? = null
    private var currentToolList: List<AiDigitalHumanInfoTool>? = null

    /**
     * Starts the three view-model requests; their results can arrive in any order, and each
     * handler re-checks the readiness gate in updateQueryHistoryMessage.
     */
    override fun initDatas() {
        super.initDatas()
        agentId = arguments?.getString(KEY_AGENT_ID).orEmpty()

        binding.emptyDescTv.text = StringResources.text(R.string.ai_chat_empty_desc)

        //菜单
        binding.webMenuRv.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        binding.webMenuRv.adapter = zeGoIMWebMenuAdapter

        //列表
        binding.recyclerView.layoutManager = LinearLayoutManager(
            mActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = zeGoIMAdapter

        val markwon = MarkwonFactory.create()
        this.markwon = markwon
        zeGoIMAdapter.setMarkWon(markwon)

        mViewModel.digitalHumanInfoByAgentId(agentId)
        mViewModel.refreshZeGoToken()
        mViewModel.robotRegister(agentId)

        // The progress bar stays up until the first onMessageQueried callback hides it.
        binding.loadProgressBar.visibility = View.VISIBLE

        // Fills the header from the cached info straight away but does not set aiDigitalHumanInfo,
        // so the call buttons and history query still wait for the view model's result.
        handleDigitalHumanInfo(ZeGoConstant.digitalHumanInfo)

        binding.bottomAIDescTv.text = StringResources.text(R.string.content_created_by_ai)

        //结束真人对话
        ZeGoStateManager.INSTANCE.lastAgentInstanceId?.apply {
            if (this.isNotEmpty()) {
                mViewModel.aiAgentStop(this)
            }
        }
    }

    private fun handleDigitalHumanInfo(digitalHumanInfo: AiDigitalHumanInfo?) {
        // A null info leaves the header untouched; missing name or tips become empty text.
        digitalHumanInfo?.apply {
            handleDigitalHumanImage(this)
            binding.topNameTv.text = this.name.orEmpty()
            binding.emptyDescTv.text = this.enterTips.orEmpty()
        }
    }

    private fun handleDigitalHumanImage(digitalHumanInfo: AiDigitalHumanInfo) {
        val avatarUrl = digitalHumanInfo.avatarUrl.orEmpty()
        val headShotUrl = digitalHumanInfo.headShot.orEmpty()
        // The avatar is only warmed into Glide's cache here, while the head shot is drawn into two
        // views, each with its own fallback drawable.
        Glide.with(this).load(avatarUrl).preload()

        Glide.with(this).load(headShotUrl)
            .apply(RequestOptions().circleCrop().placeholder(ImageDefaults.defaultAvatar()).error(R.drawable.ic_ai_im_small_top_avatar))
            .into(binding.smallTopIv)

        Glide.with(this).load(headShotUrl)
            .apply(RequestOptions().circleCrop().placeholder(ImageDefaults.defaultAvatar()).error(R.drawable.ic_ai_im_center_avatar))
            .into(binding.emptyCenterIv)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {
        super.initEvents()
        // Created here but only registered in onResume and unregistered in onPause, so keyboard
        // changes are ignored while paused.
        keyboardLayoutListener = KeyboardLayoutListener(mActivity.window.decorView) { isVisible, keyboardHeight ->
            handleKeyboardLayout(isVisible, keyboardHeight)
        }

        // Tapping the full-edit backdrop returns to the normal input box.
        binding.fullEditCl.singleClick {
            handleNormalSwitch()
        }

        // The no-op handler makes this panel clickable, so taps on it are consumed by it.
        binding.contentFullEditCl.singleClick {
        }

        binding.fullSwitchFl.singleClick {
            handleFullSwitch()
        }

        binding.normalSwitchFl.singleClick {
            handleNormalSwitch()
        }

        // Paired with removeUpdateListener in onDestroyView.
        ZIMController.addUpdateListener(onZIMUpdateListener)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleScrolled(recyclerView, dx, dy)
            }
        })

        binding.backFl.singleClick {
            mActivity.finish()
        }

        binding.moreFl.singleClick {

        }

        // Throttled to one launch per 2000 ms; nothing happens until handleAiDigitalHumanInfo has
        // set aiDigitalHumanInfo, and null ids fall back to the fragment's agent id and
        // ZeGoConstant.digitalHumanId.
        binding.videoFl.throttleClick(2000L) {
            aiDigitalHumanInfo?.apply {
                val targetAgentId = this.agentId ?: this@ZeGoIMFragment.agentId
                val targetDigitalId = this.digitalHumanId ?: ZeGoConstant.digitalHumanId
                VideoChatActivity.launch(mActivity,targetAgentId,targetDigitalId)
            }
        }

        binding.voiceFl.throttleClick(2000L) {
            aiDigitalHumanInfo?.apply {
                val targetAgentId = this.agentId ?: this@ZeGoIMFragment.agentId
                val targetDigitalId = this.digitalHumanId ?: ZeGoConstant.digitalHumanId
                VoiceChatActivity.launch(mActivity,targetAgentId,targetDigitalId)
            }
        }

        // Any earlier dialog still added is dismissed first, so the field refers to at most one
        // dialog; both callbacks null it, and only confirm asks the view model to clear, with the
        // outcome arriving on clearChatLiveData.
        binding.clearFl.singleClick {
            clearDialog?.apply {
                if (this.isAdded && !this.parentFragmentManager.isDestroyed) {
                    this.dismissAllowingStateLoss()
                }
            }
            clearDialog = createClearDialog("ZeGoIMFragment-clearDialog",
                onCancel = {
                    clearDialog = null
                },
                onConfirm = {
                    clearDialog = null
                    mViewModel.clearAgentPeerMessage(agentId)
                })

            clearDialog?.show(mActivity)
        }

        // The item's path must carry a url query parameter. That value is decoded once more, and
        // x-jump-type and height are read from the result. For example, a url value of
        // a%3Fx-jump-type%3Ddialog decodes to a?x-jump-type=dialog and opens the dialog, which
        // receives the undecoded url value. Any other jump type routes by the whole path, and an
        // empty path or missing url does nothing.
        zeGoIMWebMenuAdapter.onItemClickListener = { _, item ->
            val path = item.path.orEmpty()
            if (path.isNotEmpty()) {
                val url = Uri.parse(path).getQueryParameter("url").orEmpty()
                if (url.isNotEmpty()) {
                    val decodedUrl = Uri.decode(url)!!
                    val xJumpType =
                        Uri.parse(decodedUrl).getQueryParameter("x-jump-type").orEmpty()
                    val height = Uri.parse(decodedUrl).getQueryParameter("height").orEmpty()
                    if (xJumpType == "dialog") {
                        val rd = StudyingAbroadInputDialogFragment.newInstance(url,height).apply {
                            this.setCancelOnTouchOutside(true)
                        }
                        rd.show(childFragmentManager,"StudyingAbroadInputDialogFragment")
                    } else {
                        RouterExt.buildPostcardFromPath(path).navigation()
                    }
                }
            }
        }

        binding.sendFl.singleClick {
            handleSend()
        }

        binding.fullSendFl.singleClick {
            handleSend()
        }

        // Jumps to the last row of the adapter's data list.
        binding.bottomCircleFl.singleClick {
            binding.recyclerView.scrollToPosition(zeGoIMAdapter.dataList.size - 1)
        }

        // Tapping a message hides the keyboard and clears input focus.
        zeGoIMAdapter.onItemClickListener = { _, _ ->
            resetEditTextState()
        }

        // Returning false lets the list still scroll; only a press landing outside contentEt drops
        // focus and the keyboard.
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isTouchInsideView(event, binding.contentEt)) {
                    resetEditTextState()
                }
            }
            false
        }

        // Both editors feed the same handler, so currentContent follows whichever one is edited;
        // the setText calls in the mode switches also trigger it.
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                handleAfterTextChanged(editable)
            }
        })

        binding.fullContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                handleAfterTextChanged(editable)
            }
        })
    }

    /**
     * The icons change only on an empty/non-empty transition. The line count always comes from the
     * normal editor. At four or more lines both expand/collapse buttons appear, and at three or
     * fewer they are hidden.
     */
    private fun handleAfterTextChanged(editable: Editable?) {
        currentContent = editable.toString().trim()
        val isEmpty = currentContent.isEmpty()
        val currentHas = !isEmpty
        var isChanged = false
        if (currentHas != hasTextContent) {
            isChanged = true
            hasTextContent = currentHas
        }

        if (isChanged) {
            binding.sendIv.setImageResource(if (isEmpty) R.drawable.ic_ai_im_send_default else R.drawable.ic_ai_im_send_light)
            binding.fullSendIv.setImageResource(if (isEmpty) R.drawable.ic_ai_im_send_default else R.drawable.ic_ai_im_send_light)
        }

        currentLineCount = binding.contentEt.lineCount
        binding.fullSwitchFl.visibility = if (currentLineCount >= 4) View.VISIBLE else View.GONE
        binding.normalSwitchFl.visibility = if (currentLineCount >= 4) View.VISIBLE else View.GONE
    }

    /**
     * Compares the pointer's raw screen position with the view's global visible rectangle.
     */
    private fun isTouchInsideView(event: MotionEvent, view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Runs on every scroll callback. The bottom shortcut is updated even when dy is 0, but older
     * history is requested only on real movement. The first row must be visible, no load may be
     * pending, the list must still be able to move that way, and the direction must match the
     * previous event. For example, lastScrollY -12 and dy -8 give 96, which counts as the same
     * direction. isLoading is cleared again by handleZIMMessageDecorator or onMessageQueried.
     */
    private fun handleScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        if (zeGoIMAdapter.dataList.isEmpty()) return

        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        val isVisibleLastIndex = lastVisible == zeGoIMAdapter.dataList.size - 1

        switchBottomCircle(isVisibleLastIndex)
        if (dy == 0) return
        val canScroll = when {
            dy > 0 -> recycler.canScrollVertically(1) // 判断是否可以继续下滑
            dy < 0 -> recycler.canScrollVertically(-1) // 判断是否可以继续上滑
            else -> false
        }
        var isSameScrollDirection = (lastScrollY * dy) >= 0 //判断滑动方向未改变
        if (lastScrollY == 0) {
            isSameScrollDirection = true
        }

        if (firstVisible == 0 && !isLoading && (isSameScrollDirection && canScroll)) {
            isLoading = true
            //直接调用上拉加载更多数据
            handleQueryHistoryMessage(KEY_LOAD_MORE)
        }

        // Reached only when dy is non-zero, so a zero-distance callback never resets the direction
        // memory.
        lastScrollY = dy
    }

    /**
     * Copies the shared text back into the normal editor with the caret at the end and restores
     * the light status bar; hiding the full panel leaves normal mode active.
     */
    private fun handleNormalSwitch() {
        isFullEditMode = false
        binding.fullEditCl.visibility = View.GONE
        binding.editContentCl.visibility = View.VISIBLE
        binding.contentEt.setText(currentContent)
        binding.contentEt.setSelection(binding.contentEt.text?.length ?: 0)
        ImmersionBar.with(this).statusBarColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_color_background_f6f7f9).statusBarDarkFont(true).init()
    }

    /**
     * Mirrors handleNormalSwitch for the full-screen editor and darkens the status bar to match
     * the overlay.
     */
    private fun handleFullSwitch() {
        isFullEditMode = true
        binding.fullEditCl.visibility = View.VISIBLE
        binding.editContentCl.visibility = View.GONE
        binding.fullContentEt.setText(currentContent)
        binding.fullContentEt.setSelection(binding.fullContentEt.text?.length ?: 0)
        ImmersionBar.with(this).statusBarColor(com.cyvarix.taoliapp.fx.ux.R.color.black_60).statusBarDarkFont(true).init()
    }

    /**
     * On show, the menu hides and the full-edit panel is sized to the root height minus the
     * keyboard, for example 2000 − 800 = 1200. It is relaid out only when that value changes. On
     * hide, the panel returns to the full root height, and full-screen mode is left.
     */
    private fun handleKeyboardLayout(isVisible: Boolean, keyboardHeight: Int) {
        if (isVisible) {
            showBottomMenuCl(false)
            val screenHeight = binding.rootCl.measuredHeight
            val newHeight: Int = screenHeight - keyboardHeight
            val currentHeight = binding.fullEditCl.layoutParams.height
            if (newHeight != currentHeight) {
                binding.fullEditCl.layoutParams.height = newHeight
                binding.fullEditCl.requestLayout()
            }

            scrollToBottom()
        } else {
            showBottomMenuCl(true)
            val screenHeight = binding.rootCl.measuredHeight
            val currentHeight = binding.fullEditCl.layoutParams.height
            if (screenHeight != currentHeight) {
                binding.fullEditCl.layoutParams.height = screenHeight
                binding.fullEditCl.requestLayout()
            }

            if (isFullEditMode) {
                handleNormalSwitch()
            }
        }
    }

    //销毁
    override fun onDestroyView() {
        mainHandler.removeCallbacks(queryHistoryMessageTask)
        mainHandler.removeCallbacks(refreshLoginTask)
        ZIMController.removeUpdateListener(onZIMUpdateListener)
        ZIMController.logout()
        super.onDestroyView()
    }

    //恢复
    override fun onResume() {
        super.onResume()
        keyboardLayoutListener?.register()
        //返回需要刷新
        if (isNeedRefreshHistory) {
            isNeedRefreshHistory = false
            updateQueryHistoryMessage()
        }
    }

    private var isNeedRefreshHistory: Boolean = false

    //停止
    override fun onPause() {
        super.onPause()
        keyboardLayoutListener?.unregister()
    }

    override fun onStop() {
        super.onStop()
        isNeedRefreshHistory = true
    }

    /**
     * ZIMController exists before any view setup adds listeners or logs in; the voice and video
     * backgrounds and human image are warmed into Glide's cache.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZIMController.create()
        Glide.with(this).load(R.drawable.ic_ai_im_voice_bg_static).preload()
        Glide.with(this).load(R.drawable.ic_ai_im_voice_bg_anim).preload()
        Glide.with(this).load(ZeGoConstant.humanImage).preload()
        Glide.with(this).load(R.drawable.ic_ai_im_video_bg).preload()
    }

    override fun onDestroy() {
        ZIMController.destroy()
        super.onDestroy()
    }

    /**
     * All observers use the fragment itself as lifecycle owner.
     */
    override fun processEvents() {
        super.processEvents()
        mViewModel.zeGoTokenLiveData.observe(this) {
            handleZeGoToken(it)
        }

        mViewModel.robotRegisterLiveData.observe(this) {
            handleRobotRegister(it)
        }

        mViewModel.zIMMessageDecoratorLiveData.observe(this) {
            handleZIMMessageDecorator(it)
        }

        mViewModel.aiDigitalHumanInfoLiveData.observe(this) {
            handleAiDigitalHumanInfo(it)
        }

        // Only a true result clears the list; false and null are ignored.
        mViewModel.clearChatLiveData.observe(this) {
            when (it) {
                true -> {
                    handleClearChat()
                }

                false -> {

                }

                else -> {

                }
            }
        }
    }

    /**
     * Null results are dropped. The info is also written to ZeGoConstant, which the header uses on
     * the next start. Setting it here completes the third readiness condition and can trigger both
     * the resource preload and the history query.
     */
    private fun handleAiDigitalHumanInfo(info: AiDigitalHumanInfo?) {
        if (info == null) return
        aiDigitalHumanInfo = info

        ZeGoConstant.updateAiDigitalHumanInfo(info)

        preloadDigitalMobileRes()

        Glide.with(this).load(info.avatarUrl.orEmpty()).preload()
        Glide.with(this).load(info.headShot.orEmpty()).preload()
        handleDigitalHumanInfo(aiDigitalHumanInfo)

        updateQueryHistoryMessage()

        handleToolList(info.toolList)
    }

    /**
     * Empties the list locally and shows the empty layout before re-querying, so the view reflects
     * the clear even if the query returns nothing.
     */
    private fun handleClearChat() {
        zeGoIMAdapter.clearChat()
        updateEmptyLayout()
        updateQueryHistoryMessage()
    }

    private var clearDialog: ConfirmDialog? = null

    /**
     * Confirming saves the practice duration before running onConfirm; tapping outside dismisses
     * the dialog.
     */
    fun createClearDialog(
        tag: String = "ZeGoIMFragment-createClearDialog",
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ): ConfirmDialog {
        val message = resString(R.string.clear_chat_history)
        val cancelText = resString(R.string.cancel)
        val confirmText = resString(R.string.wordbook_clear)

        val dialog = ConfirmDialog(
            tag = tag,
            description = message,
            negativeText = cancelText,
            onNegativeClick = {
                onCancel?.invoke()
            },
            positiveText = confirmText,
            onPositiveClick = {
                //保存掌握时间
                PracticeDraftManager.savePractiseDuration()
                onConfirm?.invoke()
            },
        )
        dialog.setCancelOnTouchOutside(true)

        return dialog
    }

    /**
     * Load-more pages are prepended and release the loading lock. Sent, first-load and received
     * batches are appended and scrolled to the bottom after 200, 200 or 350 ms. An empty batch
     * only releases the lock for load-more. Any key still refreshes the empty layout.
     */
    private fun handleZIMMessageDecorator(messageDecorators: Pair<String?, List<ZIMMessageDecorator>?>) {
        val key = messageDecorators.first
        val list = messageDecorators.second
        if (!list.isNullOrEmpty()) {
            list.forEach {
                it.zimMessage?.apply {
                    val messageId = this.messageID
                    val senderUserId = this.senderUserID
                }
            }
            when (key) {
                KEY_LOAD_MORE -> {
                    zeGoIMAdapter.loadMoreTop(list)
                    isLoading = false
                }

                KEY_SEND -> {
                    zeGoIMAdapter.addSend(list)
                    scrollToBottom(200)
                }

                KEY_FIRST -> {
                    zeGoIMAdapter.addFirst(list)
                    scrollToBottom(200)
                }

                KEY_RECEIVE -> {
                    zeGoIMAdapter.addReceive(list)
                    scrollToBottom(350)
                }
            }
        } else if (KEY_LOAD_MORE == key) {
            isLoading = false
        }
        updateEmptyLayout()
    }

    /**
     * A null or empty robot id is ignored. Otherwise the robot becomes the chat peer: the adapter
     * gets both user infos for rendering and ZIMController gets the robot id. After that the
     * history query may start.
     */
    private fun handleRobotRegister(robot: RobotRegisterBean?) {
        val robotId = robot?.robotId
        if (robotId.isNullOrEmpty()) {
            return
        }
        currentRobotId = robotId

        val zimUserInfo = ZIMUserInfo()
        zimUserInfo.userID = robotId
        zimUserInfo.userName = robot?.agentName

        val selfZIMUserInfo = ZIMUserInfo()
        selfZIMUserInfo.userID = ZeGoConstant.userId
        selfZIMUserInfo.userName = ZeGoConstant.userName

        zeGoIMAdapter.updateZIMUserInfo(selfZIMUserInfo, zimUserInfo)

        ZIMController.updateRobotId(robotId)

        updateQueryHistoryMessage()
    }

    /**
     * Ignores a missing token; otherwise stores it for retries and preloading, then logs in; a
     * successful login also triggers a history query through onLoggedIn.
     */
    private fun handleZeGoToken(zeGo: ZeGoTokenBean?) {
        val token = zeGo?.token
        if (token.isNullOrEmpty()) {
            return
        }

        currentToken = token
        ZIMController.updateToken(token)
        ZIMController.login(token)

        preloadDigitalMobileRes()

        updateQueryHistoryMessage()
    }

    /**
     * Needs both the info and the token, so it is called from both handlers and only the later
     * arrival actually preloads; a null digital-human id falls back to ZeGoConstant.humanId.
     */
    private fun preloadDigitalMobileRes() {
        val aiInfo = aiDigitalHumanInfo
        val token = currentToken
        if (aiInfo != null && token.isNotEmpty()) {
            val digitalId = aiInfo.digitalHumanId ?: ZeGoConstant.humanId
            ExpressVideoController.preloadDigitalMobileRes(token, digitalId)
        }
    }

    /**
     * Guards against stacking load-more queries; set in handleScrolled and cleared by the result
     * or an empty or failed query.
     */
    private var isLoading: Boolean = false
    private var lastScrollY: Int = 0
    private var markwon: Markwon? = null
    private var loginFailCount: Int = 0
    private val onZIMUpdateListener = object : OnZIMUpdateAdapter() {
        // Success resets the failure count and loads history; failures schedule another login
        // through refreshLoginTask.
        override fun onLoggedIn(info: ZIMError?) {
            if (info?.code == ZIMErrorCode.SUCCESS) {
                loginFailCount = 0
                updateQueryHistoryMessage()
            } else {
                loginFailCount += 1
                // retry the login with a delay that grows per failure
                if (loginFailCount < 10) {
                    mainHandler.removeCallbacks(refreshLoginTask)
                    mainHandler.postDelayed(refreshLoginTask,loginFailCount * 3000L)
                }
            }
        }

        override fun onMultipleMediaUploadingProgress(
            message: ZIMMultipleMessage?,
            fileCurrentSize: Long,
            fileTotalSize: Long,
            messageSubcardIndex: Int,
            subcardFileCurrentSize: Long,
            subcardFileTotalSize: Long
        ) {
        }

        override fun onMediaUploadingProgress(
            message: ZIMMediaMessage?,
            currentFileSize: Long,
            totalFileSize: Long
        ) {
        }

        // Hides the progress bar on any result. A failed or empty load-more page releases the lock
        // here, because a failed query is never parsed and so no decorator result follows.
        // Successful pages go to markdownParse with their original key.
        override fun onMessageQueried(
            conversationID: String?,
            conversationType: ZIMConversationType?,
            messages: ArrayList<ZIMMessage>?,
            errorInfo: ZIMError?,
            key: String?
        ) {
            binding.loadProgressBar.visibility = View.GONE
            if (KEY_LOAD_MORE == key && (errorInfo?.code != ZIMErrorCode.SUCCESS || messages.isNullOrEmpty())) {
                isLoading = false
            }
            if (errorInfo?.code == ZIMErrorCode.SUCCESS) {
                mViewModel.markdownParse(key, messages,markwon,currentRobotId)
            }
        }

        override fun onMessageSent(message: ZIMMessage?, error: ZIMError?) {
        }

        // Outgoing messages reach the list through this callback rather than from handleSend,
        // wrapped into a one-item list under KEY_SEND.
        override fun onMessageAttached(message: ZIMMessage?) {
            if (message != null) {
                mViewModel.markdownParse(KEY_SEND,ArrayList(listOf(message)),markwon,currentRobotId)
            }
        }

        // Incoming batches are parsed under KEY_RECEIVE; an empty or null batch is ignored.
        override fun onPeerMessageReceived(
            zim: ZIM?,
            messages: ArrayList<ZIMMessage>?,
            info: ZIMMessageReceivedInfo?,
            fromUserID: String?
        ) {
            if (!messages.isNullOrEmpty()) {
                mViewModel.markdownParse(KEY_RECEIVE, messages,markwon,currentRobotId)
            }
        }
    }
    /**
     * Runs the delayed UI work and both tasks on the main thread; both tasks are removed in
     * onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val queryHistoryMessageTask = QueryHistoryMessageTask()
    private val refreshLoginTask = RefreshLoginTask()

    /**
     * Posted as one reusable instance, so updateQueryHistoryMessage can remove a pending run and
     * several triggers collapse into one first-page query.
     */
    inner class QueryHistoryMessageTask : Runnable {
        override fun run() {
            handleQueryHistoryMessage(KEY_FIRST)
        }
    }

    /**
     * Retries with whatever token is current at run time; an empty token skips the attempt.
     */
    inner class RefreshLoginTask : Runnable {
        override fun run() {
            val token = currentToken
            if (token.isNotEmpty()) {
                ZIMController.login(token)
            }
        }
    }

    /**
     * Requests 50 messages per page with reverse set. For load-more, the first ZIMMessageDecorator
     * in the adapter is the anchor, and other row types are skipped. If there is none, nextMessage
     * stays null.
     */
    private fun handleQueryHistoryMessage(key: String?) {
        val config = ZIMMessageQueryConfig()
        config.count = 50
        config.reverse = true
        if (KEY_LOAD_MORE == key) {
            val nextMessage = zeGoIMAdapter.dataList.firstNotNullOfOrNull { it as? ZIMMessageDecorator }?.zimMessage
            config.nextMessage = nextMessage
        }

        ZIMController.queryHistoryMessage(key.orEmpty(), ZIMConversationType.PEER, config)
        binding.loadProgressBar.visibility = View.VISIBLE
    }

    private val zeGoIMAdapter = ZeGoIMAdapter()

    /**
     * All three values must be present, so whichever of token, robot registration or info arrives
     * last actually starts the first-page query.
     */
    private fun updateQueryHistoryMessage() {
        //机器人ID和Token有值就调用，然后更新列表
        if (currentRobotId.isNotEmpty() && currentToken.isNotEmpty() && aiDigitalHumanInfo != null) {
            mainHandler.removeCallbacks(queryHistoryMessageTask)
            mainHandler.post(queryHistoryMessageTask)
        }
    }

    /**
     * Toggles the empty view and list by the adapter's item count, so any non-message rows also
     * count as content.
     */
    private fun updateEmptyLayout() {
        val isEmpty = zeGoIMAdapter.itemCount <= 0
        binding.emptyCl.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Uses the trimmed shared text, so whitespace-only input sends nothing. Clearing both editors
     * fires the watchers too, and the fields are reset explicitly as well. The keyboard is
     * dismissed 100 ms later, only if the binding still exists.
     */
    private fun handleSend() {
        val content = currentContent
        if (content.isNotEmpty()) {
            binding.contentEt.setText("")
            binding.fullContentEt.setText("")

            currentContent = ""
            currentLineCount = 0
            hasTextContent = false

            ZIMController.sendTextMessage(content)

            if (isFullEditMode) {
                handleNormalSwitch()
            }

            mainHandler.postDelayed({
                if (!isInnerBindingEmpty()) {
                    resetEditTextState()
                }
            }, 100)
        }
    }

    /**
     * The adapter is only updated with a non-empty list, but the list is stored even when null or
     * empty so showBottomMenuCl can hide the menu.
     */
    private fun handleToolList(toolList: List<AiDigitalHumanInfoTool>?) {
        this.currentToolList = toolList
        if (!toolList.isNullOrEmpty()) {
            zeGoIMWebMenuAdapter.update(toolList)
        }
        showBottomMenuCl(true)
    }

    /**
     * Scrolls at once and again after the delay, so the last position is applied once more after
     * the list has laid out newly added rows; a delay of 0 still runs on a later main-thread pass.
     */
    private fun scrollToBottom(delayed: Long = 0) {
        binding.recyclerView.scrollToPosition(zeGoIMAdapter.dataList.size - 1)
        mainHandler.postDelayed({
            if (!isInnerBindingEmpty()) {
                binding.recyclerView.scrollToPosition(zeGoIMAdapter.dataList.size - 1)
            }
        }, delayed)
    }

    /**
     * Focus is handed to editCl, made focusable for this, so contentEt actually loses focus.
     */
    private fun clearContentEditTextFocus() {
        binding.contentEt.clearFocus()
        binding.editCl.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
        }
    }

    private fun resetEditTextState() {
        clearContentEditTextFocus()
        KeyboardUtils.hideSoftInput(binding.contentEt)
    }

    /**
     * Hides the shortcut when the last row is visible and shows it otherwise; it skips showing
     * when it is already visible, and skips hiding when it is already hidden.
     */
    private fun switchBottomCircle(isVisibleLastIndex: Boolean) {
        if (isVisibleLastIndex) {
            if (binding.bottomCircleFl.isVisible) {
                hideBottomCircle()
            }
        } else {
            if (binding.bottomCircleFl.isVisible) {
                return
            }
            showBottomCircle()
        }
    }

    private fun showBottomCircle() {
        binding.bottomCircleFl.apply {
            this.alpha = 1f
            this.visibility = View.VISIBLE
        }
    }

    /**
     * Fades out over 200 ms and only then sets GONE, provided the binding still exists.
     */
    private fun hideBottomCircle() {
        binding.bottomCircleFl.animate()
            .alpha(0f)
            .setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isInnerBindingEmpty()) {
                        binding.bottomCircleFl.visibility = View.GONE
                    }
                }
            })
            .start()
    }

    /**
     * The menu appears only when asked for and the tool list is non-null and non-empty; a null
     * list keeps it hidden.
     */
    private fun showBottomMenuCl(isVisible: Boolean) {
        binding.bottomMenuCl.let {
            val visible = isVisible && currentToolList?.isEmpty() == false
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this adapter exists before
     * initDatas attaches it to webMenuRv.
     */
    private val zeGoIMWebMenuAdapter = ZeGoIMWebMenuAdapter()
}
