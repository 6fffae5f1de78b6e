/*
 * Shows a two-speaker listening conversation one sentence at a time and keeps the shown sentence
 * in step with audio that a host plays through a weakly held callback. The host feeds in player
 * position and state through computeSubtitle, computeNextSubtitle, computePreviousSubtitle,
 * handlePlaybackState and handleIsPlaying. The view model answers with (index, subtitle) pairs on
 * three LiveData streams that this fragment observes. The current-position pair leads to
 * scrollToPositionWithOffset, which assigns the sentence to the left or right speaker, draws the
 * original text and translation according to the toggles, and switches the avatar animations. The
 * previous and next pairs become seeks on the host, and the isLastSubtitle flag turns reaching the
 * final sentence into a two-step stop.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ListenFullTextViewModel
import com.cyvarix.taoliapp.databinding.FragmentListenConversationBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.clickWithTrigger
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import ui.view.ext.hide
import ui.view.ext.show
import unnamed.populateWordExplains
import java.lang.ref.WeakReference

/**
 * 泰国专属专注听直播对话界面
 */
class ListenConversationFragment :
    BaseFragment<ListenFullTextViewModel, FragmentListenConversationBinding>() {

    /**
     * newInstance takes no arguments, so the article content, callback and flags must be set on
     * the public properties after creation; initDatas draws articleContent only if it was set
     * before the view was built.
     */
    companion object {
        const val TAG = "ListenConversationFragment"
        fun newInstance(): ListenConversationFragment {
            return ListenConversationFragment()
        }
    }

    //文章内容
    var articleContent: ArticleContent? = null

    //是否需要展示练习册
    var hasPractiseBook = false

    //是否预览
    var isPreview: Boolean = false

    //是否学习完成
    var isLearnFinish = false

    //是否是最后一个句子
    private var isLastSubtitle = false

    //是否是原文展示
    private var isOriginalTextShow = true

    //是否是释义展示
    private var isExplainTextShow = false

    //当前播放器的音频是否正在播放
    private var isPlaying = false

    //当前的字幕内容
    private var currentSubtitle: Subtitle? = null

    //字幕位置
    private var currentSubtitleIndex = 0

    //左边用户名
    private var leftSpeaker = ""

    //右边用户名
    private var rightSpeaker = ""

    // 左侧和右侧头像 URL
    private var leftSpeakerAvatar = ""
    /**
     * Like the speaker names, both avatar URLs are filled once and then kept; an empty value means
     * not yet loaded, which is the test the two load methods use.
     */
    private var rightSpeakerAvatar = ""

    //操作回调
    var listenerAndReadCallBack: WeakReference<ListenerAndReadCallBack>? = null

    //课学习参数
    var lessonInfoParam: LessonInfoParam? = null

    //练习册学习参数
    var practiseBookParamJson: String? = ""

    /**
     * Only the current-position stream scrolls the view; the previous and next streams turn their
     * pair into a seek on the host player.
     */
    override fun processEvents() {
        super.processEvents()

        mViewModel.subtitlePairLiveData.observe(this) {
            handleSubtitlePair(it)
        }

        mViewModel.previousSubtitlePairLiveData.observe(this) {
            handlePreviousSubtitlePair(it)
        }

        mViewModel.nextSubtitlePairLiveData.observe(this) {
            handleNextSubtitlePair(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    override fun initDatas() {
        super.initDatas()
        // Content assigned before the view exists is drawn here; content assigned later must go
        // through updateArticleContent, which also starts the audio.
        articleContent?.let {
            updateArticleContent(it)
        }
    }

    override fun initEvents() {
        super.initEvents()

        // The flag is cleared first so that the next arrival at the final sentence seeks again
        // instead of ending. The end buttons are then hidden, the view jumps to sentence 0, and
        // the host restarts playback.
        binding.replayTv.clickWithTrigger {
            isLastSubtitle = false
            //1.恢复重放和听课
            restartReplayUI()
            //2.切换句子到第一句
            scrollToPositionWithOffset(0)
            //3.控制器重新播放
            listenerAndReadCallBack?.get()?.restartBtn()
        }
        // Leaving this step is handed entirely to the host; the fragment changes none of its own
        // state here.
        binding.listenTv.clickWithTrigger {
            //跳转下一项
            listenerAndReadCallBack?.get()?.next("ListenFullText")
        }
    }

    /**
     * 处理字幕句子对象新的位置
     */
    private fun handleSubtitlePair(pair: Pair<Int, Subtitle?>) {
        val position = pair.first
        val subtitle = pair.second
        // A negative index or a null subtitle is ignored, so the view stays on its current
        // sentence.
        if (position >= 0) {
            subtitle?.let {
                //移动到指定句子
                scrollToPositionWithOffset(position)
            }
        }
    }

    /**
     * 处理上一句
     */
    private fun handlePreviousSubtitlePair(pair: Pair<Int, Subtitle?>) {
        val position = pair.first
        val subtitle = pair.second
        // Moving back always clears the final-sentence mark, so a later next from the last
        // sentence seeks again rather than ending.
        isLastSubtitle = false
        if (position >= 0) {
            subtitle?.let {
                // A subtitle without a start time seeks to 0, the start of the audio.
                val startTime = subtitle.startTimeLong ?: 0L
                //移动到指定句子开始地方
                listenerAndReadCallBack?.get()?.seekTo(startTime)
            }
        }
    }

    /**
     * 处理下一句
     * 已是最后一句时先回到该句开头,再次到达时停止音频并结束
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun handleNextSubtitlePair(pair: Pair<Int, Subtitle?>) {
        val position = pair.first
        val subtitle = pair.second
        // Which sentence is last is decided by the host's lastSubtitle, compared by equality, not
        // by the index.
        val lastSubtitle: Subtitle? = listenerAndReadCallBack?.get()?.lastSubtitle
        if (subtitle != null && lastSubtitle == subtitle) {
            // First arrival at the last sentence seeks to its start and sets the flag; a further
            // next that again yields the last sentence stops the audio, hands over to the host and
            // shows the end buttons. Example: with five sentences, next from index 3 gives index
            // 4, which seeks and sets the flag; next again on index 4 ends the lesson.
            if (isLastSubtitle) {
                listenerAndReadCallBack?.get()?.stopAudio()
                //直接进入下一项
                listenerAndReadCallBack?.get()?.handleLastNext()
                //直接切换控制器视图
                showPlayEndUI()
                // Cleared so that the end sequence runs only once for each arrival.
                isLastSubtitle = false
            } else {
                if (position >= 0) {
                    subtitle.let {
                        val startTime = subtitle.startTimeLong ?: 0L
                        //移动到指定句子开始地方
                        listenerAndReadCallBack?.get()?.seekTo(startTime)
                    }
                }
                //标记已到最后一句
                isLastSubtitle = true
            }
        } else {
            // Here the view itself is not scrolled; only the position pair stream changes the
            // shown sentence.
            if (position >= 0) {
                subtitle?.let {
                    val startTime = subtitle.startTimeLong ?: 0L
                    //移动到指定句子开始地方
                    listenerAndReadCallBack?.get()?.seekTo(startTime)
                }
            }
        }
    }

    /**
     * 处理有显示分词的句子
     */
    private fun handleSubtitleWordExplain(wordExplain: List<WordExplain>) {
        // The third argument is true only when every word item has non-empty pinyin, so a single
        // missing pinyin makes it false for the whole sentence. Tapping an item asks the host to
        // show the word dialog for that word.
        populateWordExplains(
            binding.flexLayout,
            wordExplain,
            !wordExplain.any { it.pinyin.isNullOrEmpty() },
        ) { wordExplainItem ->
            listenerAndReadCallBack?.get()?.showWordDialog(wordExplainItem.word)
        }
    }

    /**
     * 处理没有分词的句子
     */
    private fun handleSubtitleContent(subtitle: Subtitle?) {
        // Without word splitting, the whole sentence with its | marks removed becomes one
        // WordExplain item, so a tap passes the entire sentence to the word dialog.
        val subtitleOriginContent: String = getRealSubtitleContent(subtitle)
        val wordExplainList = mutableListOf<WordExplain>().apply {
            add(WordExplain(" ", word = subtitleOriginContent))
        }
        populateWordExplains(
            binding.flexLayout,
            wordExplainList,
            false,
        ) { wordExplainItem ->
            listenerAndReadCallBack?.get()?.showWordDialog(wordExplainItem.word)
        }
    }

    /**
     * 处理左边角色的句子
     */
    private fun handleLeftSpeakerContent(subtitle: Subtitle?) {
        //加载名字和头像信息
        loadLeftSpeakerNameAndAvatar(subtitle)
        //暂停另一方动画
        pauseRightAvatarAnimation()
        //播放自己方动画
        playLeftAvatarAnimation()
        //修改字幕内容的背景
        binding.subtitleContentCl.background =
            ContextCompat.getDrawable(getAppContext(), R.drawable.ic_left_listen_conversation)
    }

    /**
     * 处理右边角色的句子
     */
    private fun handleRightSpeakerContent(subtitle: Subtitle?) {
        // The name is also passed to playRightAvatarAnimation, which writes it into the right name
        // label, replacing the stored name that loadRightSpeakerNameAndAvatar has just set; the
        // left side has no such step.
        val speaker = subtitle?.speaker ?: ""
        //加载名字和头像信息
        loadRightSpeakerNameAndAvatar(subtitle)
        //暂停另一方动画
        pauseLeftAvatarAnimation()
        //播放自己方动画
        playRightAvatarAnimation(speaker)
        //修改字幕内容的背景
        binding.subtitleContentCl.background =
            ContextCompat.getDrawable(getAppContext(), R.drawable.ic_right_listen_conversation)
    }

    /**
     * 获取真实字幕内容
     */
    private fun getRealSubtitleContent(subtitle: Subtitle?): String {
        // Removes every | character; for example "ab|cd" becomes "abcd". A null subtitle or null
        // content gives "", which callers treat as empty original text.
        var tempSubtitleOriginContent: String = subtitle?.content ?: ""
        if (tempSubtitleOriginContent.contains("|")) {
            tempSubtitleOriginContent = tempSubtitleOriginContent.replace("|", "")
        }
        return tempSubtitleOriginContent
    }

    /**
     * 加载左边用户名和头像
     */
    private fun loadLeftSpeakerNameAndAvatar(subtitle: Subtitle?) {
        // The name is taken only while leftSpeaker is empty, so the first speaker seen stays on
        // the left for the rest of the article.
        val newLeftSpeaker = subtitle?.speaker ?: ""
        val newLeftSpeakerAvatarUrl = subtitle?.speakerAvatar ?: ""
        if (leftSpeaker.isEmpty()) {
            leftSpeaker = newLeftSpeaker
        }
        // Once a URL has been stored, the avatar is not loaded again. While no URL has arrived,
        // each call reloads the default left drawable and leaves leftSpeakerAvatar empty, so a
        // later subtitle that has a URL can still replace it.
        if (leftSpeakerAvatar.isEmpty()) {
            if (newLeftSpeakerAvatarUrl.isNotEmpty()) {
                leftSpeakerAvatar = newLeftSpeakerAvatarUrl
                // The placeholder shows while the image loads, and the default left avatar
                // replaces it if the URL fails.
                Glide.with(this).load(leftSpeakerAvatar).error(R.drawable.ic_listen_left_avatar)
                    .placeholder(R.drawable.avatar_eeeef2)
                    .into(binding.leftAvatarIv)
            } else {
                Glide.with(this).load(R.drawable.ic_listen_left_avatar).placeholder(R.drawable.avatar_eeeef2)
                    .into(binding.leftAvatarIv)
            }

        }
        // The label is written on every call, even when the name has not changed.
        binding.leftNameTv.text = leftSpeaker
    }

    /**
     * 加载右边用户名和头像
     */
    private fun loadRightSpeakerNameAndAvatar(subtitle: Subtitle?) {
        // The same once-only rule as on the left: the first name stored here stays the right
        // speaker.
        val newRightSpeaker = subtitle?.speaker ?: ""
        val newRightSpeakerAvatarUrl = subtitle?.speakerAvatar ?: ""
        if (rightSpeaker.isEmpty()) {
            rightSpeaker = newRightSpeaker
        }
        if (rightSpeakerAvatar.isEmpty()) {
            if (newRightSpeakerAvatarUrl.isNotEmpty()) {
                rightSpeakerAvatar = newRightSpeakerAvatarUrl
                Glide.with(this).load(rightSpeakerAvatar).error(R.drawable.ic_listen_right_avatar)
                    .placeholder(R.drawable.avatar_eeeef2)
                    .into(binding.rightAvatarIv)
            } else {
                Glide.with(this).load(R.drawable.ic_listen_right_avatar).placeholder(R.drawable.avatar_eeeef2)
                    .into(binding.rightAvatarIv)
            }
        }
        binding.rightNameTv.text = rightSpeaker
    }


    /**
     * 滚动到指定的句子
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun scrollToPositionWithOffset(position: Int) {
        //保留当前的字幕位置
        currentSubtitleIndex = position
        // Nothing is drawn when the list is null or empty. The index is stored even then, and
        // position is used directly as a list index, so it must lie within the list.
        val currentSubtitleList = articleContent?.subtitleList
        if (!currentSubtitleList.isNullOrEmpty()) {
            val currentSubtitle = currentSubtitleList[position]
            this.currentSubtitle = currentSubtitle

            val newSpeaker = currentSubtitle?.speaker ?: ""
            // The first sentence drawn fixes the left speaker.
            if (leftSpeaker.isEmpty()) {
                loadLeftSpeakerNameAndAvatar(currentSubtitle)
            }
            // The right speaker is the first item in the whole list whose speaker differs from the
            // left one. With only one speaker, rightSpeaker stays empty and every sentence goes to
            // the left.
            if (leftSpeaker.isNotEmpty() && rightSpeaker.isEmpty()) {
                //第一个不是左边角色说的句子作为右边角色
                val item = currentSubtitleList.firstOrNull {
                    it != null && it.speaker != leftSpeaker
                }
                if (item != null) {
                    loadRightSpeakerNameAndAvatar(item)
                }
            }
            //判断是左边还是右边的话
            //处理左边还是右边的内容
            if (leftSpeaker.isEmpty() || newSpeaker == leftSpeaker) {
                handleLeftSpeakerContent(currentSubtitle)
            } else {
                handleRightSpeakerContent(currentSubtitle)
            }
            // The original-text toggle decides whether the flex layout is filled at all. A
            // sentence with word items is laid out word by word, and one without is laid out as a
            // single whole-sentence item.
            if (isOriginalTextShow) {
                //更新视图
                binding.flexLayout.show()
                //判断当前有无分词,有的话按照分词序列设置
                if (!currentSubtitle?.wordExplain.isNullOrEmpty()) {
                    currentSubtitle?.wordExplain?.also { handleSubtitleWordExplain(it) }
                } else {
                    //否则就按照整句的设置
                    handleSubtitleContent(currentSubtitle)
                }
            } else {
                //隐藏视图
                binding.flexLayout.hide()
            }

            //只有在有内容的时候才去更新视图
            val newTranslation = currentSubtitle?.translation ?: ""
            // With translation shown, an empty translation leaves translationTv with its earlier
            // text and visibility.
            if (isExplainTextShow) {
                if (newTranslation.isNotEmpty()) {
                    binding.translationTv.show()
                    binding.translationTv.text = newTranslation
                }
            } else {
                binding.translationTv.hide()
            }
            //判断字幕栏目是否显示:结合原文和释义的展示状态及内容是否为空
            //获取真正的原文内容
            val originOriginContent = getRealSubtitleContent(currentSubtitle)
            //1.原文为空
            val isOriginContentEmpty = if (isOriginalTextShow)
                (currentSubtitle?.wordExplain.isNullOrEmpty() && originOriginContent.isEmpty())
            else
                true
            //2.释义为空
            val isExplainEmpty = if (isExplainTextShow)
                (newTranslation.isEmpty())
            else
                true
            //3.是否隐藏
            val isShow = (isOriginalTextShow || isExplainTextShow) && !(isExplainEmpty && isOriginContentEmpty)
            // A hidden toggle counts as empty. Example: original shown with text "abc" and
            // translation hidden gives isOriginContentEmpty false and isExplainEmpty true, so the
            // container is visible; with both toggles off it is invisible. INVISIBLE keeps the
            // container's layout space.
            binding.subtitleContentCl.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 重新设置 Replay 和 Listen  UI 状态
     */
    private fun restartReplayUI() {
        // Hides both end buttons; this runs on buffering, on ready and on replay.
        binding.listenTv.visibility = View.GONE
        binding.replayTv.visibility = View.GONE
    }

    /**
     * 播放结束
     */
    private fun showPlayEndUI() {
        // Shows the end buttons and hides and pauses both avatar animations, whatever isPlaying
        // holds.
        binding.listenTv.visibility = View.VISIBLE
        binding.replayTv.visibility = View.VISIBLE
        binding.leftAvatarLav.visibility = View.GONE
        binding.leftAvatarLav.pauseAnimation()
        binding.rightAvatarLav.visibility = View.GONE
        binding.rightAvatarLav.pauseAnimation()
    }

    /**
     * 左边头像播放
     */
    private fun playLeftAvatarAnimation() {
        binding.leftAvatarLav.visibility = View.VISIBLE
        // The animation starts only while audio is playing; otherwise the avatar is only made
        // visible, and handleIsPlaying starts it later.
        if (!binding.leftAvatarLav.isAnimating && isPlaying) {
            binding.leftAvatarLav.playAnimation()
        }
    }

    /**
     * 右边头像播放
     */
    private fun playRightAvatarAnimation(newSpeaker: String) {
        binding.rightNameTv.text = newSpeaker
        binding.rightAvatarLav.visibility = View.VISIBLE
        if (!binding.rightAvatarLav.isAnimating && isPlaying) {
            binding.rightAvatarLav.playAnimation()
        }
    }

    /**
     * 停止左边头像
     */
    private fun pauseLeftAvatarAnimation() {
        // While audio is paused, the other side's avatar is left visible and unchanged; it is
        // hidden only during playback.
        if (isPlaying) {
            binding.leftAvatarLav.visibility = View.GONE
            binding.leftAvatarLav.pauseAnimation()
        }
    }

    /**
     * 停止右边头像
     */
    private fun pauseRightAvatarAnimation() {
        if (isPlaying) {
            binding.rightAvatarLav.visibility = View.GONE
            binding.rightAvatarLav.pauseAnimation()
        }
    }

    /**
     * 更新文章内容
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun updateArticleContent(articleContent: ArticleContent?) {
        // New content does not reset the stored speakers, avatars or isLastSubtitle. The host is
        // asked to play before sentence 0 is drawn.
        this.articleContent = articleContent

        //听力默认播放章节
        listenerAndReadCallBack?.get()?.playAudio()
        //滚动到第一句话
        scrollToPositionWithOffset(0)
    }

    /**
     * 计算指定的位置
     */
    fun computeSubtitle(position: Long) {
        // A null article or list becomes an empty list, and the subtitles are copied into a new
        // mutable list before being passed on.
        val subtitleList: MutableList<Subtitle> = articleContent?.subtitleList?.toMutableList() ?: ArrayList()
        mViewModel.computeSubtitle(position, subtitleList)
    }

    /**
     * 计算下一句
     */
    fun computeNextSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?) {
        mViewModel.computeNextSubtitle(position, subtitleList)
    }

    /**
     * 计算上一句
     */
    fun computePreviousSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?) {
        mViewModel.computePreviousSubtitle(position, subtitleList)
    }

    /**
     * 设置文本展示隐藏
     */
    fun setTextShowStatus(isOriginalTextShow: Boolean, isExplainTextShow: Boolean) {
        // The stored index is drawn again at once, so the new toggles take effect without waiting
        // for the next sentence.
        this.isOriginalTextShow = isOriginalTextShow
        this.isExplainTextShow = isExplainTextShow
        scrollToPositionWithOffset(currentSubtitleIndex)
    }

    /**
     * 处理当前状态标识
     */
    fun handlePlaybackState(playbackState: Int) {
        // Other states, such as idle, change nothing.
        when (playbackState) {
            //缓冲中或准备就绪
            Player.STATE_BUFFERING, Player.STATE_READY -> {
                restartReplayUI()
            }
            //播放结束
            Player.STATE_ENDED -> {
                showPlayEndUI()
            }
        }
    }

    /**
     * 处理是否在播放
     */
    fun handleIsPlaying(isPlaying: Boolean) {
        // Stored first so that the play and pause helpers called on later sentences see the
        // current state.
        this.isPlaying = isPlaying
        val speaker = currentSubtitle?.speaker ?: ""
        if (isPlaying) {
            //恢复当前正在说话的一方动画
            if (speaker == leftSpeaker) {
                if (!binding.leftAvatarLav.isAnimating) {
                    binding.leftAvatarLav.playAnimation()
                }
            } else if (speaker == rightSpeaker) {
                if (!binding.rightAvatarLav.isAnimating) {
                    binding.rightAvatarLav.playAnimation()
                }
            }
        } else {
            if (speaker == leftSpeaker) {
                if (binding.leftAvatarLav.isAnimating) {
                    binding.leftAvatarLav.pauseAnimation()
                }
            } else if (speaker == rightSpeaker) {
                if (binding.rightAvatarLav.isAnimating) {
                    binding.rightAvatarLav.pauseAnimation()
                }
            }
        }
    }

    /**
     * 停止所有头像动画
     */
    fun stopTaskAll() {
        // Cancels both animations without changing the visibility of either avatar.
        binding.leftAvatarLav.cancelAnimation()
        binding.rightAvatarLav.cancelAnimation()
    }

    override fun onDestroyView() {
        //释放头像动画
        binding.leftAvatarLav.cancelAnimation()
        binding.rightAvatarLav.cancelAnimation()
        super.onDestroyView()
    }
}
