/*
 * Shows a pager of word detail pages with a tab strip of words above it. It is fed either from
 * Bundle arguments or from data pushed in through setData. initViews picks the source: a non-null
 * currentWord with a non-empty wordDataMap wins, otherwise the fields are read from the arguments.
 * initDatas then sets the tab titles from words, gives the pager adapter either the full map or
 * only the keys, and jumps to the page of word. Page callbacks keep the indicator in step and stop
 * audio on each page change.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cyvarix.taoliapp.databinding.FragmentViewVocabularyDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.translation.adapter.ViewVocabularyDetailsAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.navigator.LargeGradientLineAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.player2.AudioPlayerHolder

/**
 * 词汇详情Fragment
 */
class ViewVocabularyDetailsFragment :
    BaseFragment<BaseViewModel, FragmentViewVocabularyDetailsBinding>() {
    companion object {
        const val TAG = "ViewVocabularyDetailsFragment"

        const val REQUEST_ID_KEY = "requestId"
        const val LANG_KEY = "lang"
        const val WORD_KEY = "word"
        const val WORDS_KEY = "words"

        /**
         * Creates an instance with no arguments, so its fields stay empty unless setData is called
         * before initViews.
         */
        fun newInstance() = ViewVocabularyDetailsFragment()

        /**
         * 创建带词汇列表的实例
         * @param requestId 请求ID
         * @param lang 语言代码
         * @param word 当前词汇
         * @param words 词汇列表
         */
        fun newInstanceWithWords(
            requestId: String,
            lang: String,
            word: String,
            words: List<String>
        ): ViewVocabularyDetailsFragment {
            val args = Bundle().apply {
                putString(REQUEST_ID_KEY, requestId)
                putString(LANG_KEY, lang)
                putString(WORD_KEY, word)
                putStringArrayList(WORDS_KEY, ArrayList(words))
            }
            return ViewVocabularyDetailsFragment().apply {
                arguments = args
            }
        }
    }

    /** 请求ID */
    var requestId: String = ""

    /** 语言代码 */
    var lang: String = ""

    /** 当前选中的单词 */
    var word: String = ""

    /** 相关单词列表，用于标签导航 */
    var words: ArrayList<String> = arrayListOf()

    /**
     * Lazy, so the adapter, which takes childFragmentManager and lifecycle, is built on first use
     * rather than when the fragment is constructed.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter() =
        ViewVocabularyDetailsAdapter(childFragmentManager, lifecycle)

    /** 标签导航适配器 */
    private val indicatorAdapter = LargeGradientLineAdapter()

    /**
     * Insertion-ordered, so the words derived from its values in initViews keep the caller's
     * order.
     */
    internal val wordDataMap = linkedMapOf<String, WordDataBean>()
    internal var currentPosition = 0
    internal var currentWord: WordDataBean? = null

    private fun scrollToCurrent() {
        // This runs from a posted runnable, so the binding may already be gone by then; the guard
        // skips the scroll in that case.
        if (!isInnerBindingEmpty()) {
            binding.viewPager2.setCurrentItem(currentPosition, false)
        }
    }

    private fun onNavigationClick(view: View?) {
        mActivity.finish()
    }

    private fun onTabClick(view: View?, index: Int) {
        // Jumps straight to the tapped tab's page without the smooth-scroll animation.
        binding.viewPager2.setCurrentItem(index, false)
    }

    /**
     * 设置词汇详情数据（必须在initViews之前调用）
     * @param lang 语言代码
     * @param currentWord 当前词汇数据
     * @param wordDataMap 相关词汇数据映射
     */
    fun setData(
        lang: String,
        currentWord: WordDataBean,
        wordDataMap: LinkedHashMap<String, WordDataBean>
    ) {
        this.lang = lang
        this.currentWord = currentWord
        // Clearing and then copying with putAll means later changes to the caller's map do not
        // reach this fragment's copy.
        this.wordDataMap.clear()
        this.wordDataMap.putAll(wordDataMap)
    }

    /**
     * indexOf gives -1 when word is not in words, and that is raised to page 0. For word "cat" in
     * ["dog", "cat"] the position is 1. This step depends on word and words already having been
     * set in initViews.
     */
    override fun initDatas() {
        super.initDatas()
        // 确保currentPosition不小于0
        currentPosition = 0.coerceAtLeast(words.indexOf(word))

        // 更新标签导航
        indicatorAdapter.update(words)

        // 根据数据来源选择不同的适配器
        currentWord?.let { curWord ->
            if (wordDataMap.isNotEmpty()) {
                // The full-data path needs both a current word and a non-empty map. If either is
                // missing, the adapter only receives requestId, lang and the words list.
                adapter.updateData(
                    lang = lang,
                    word = curWord,
                    map = wordDataMap
                )
            } else {
                adapter.updateKeys(
                    requestId = requestId,
                    lang = lang,
                    list = words
                )
            }
        } ?: run {
            adapter.updateKeys(
                requestId = requestId,
                lang = lang,
                list = words
            )
        }

        // 滚动到当前位置（需要在数据设置后执行）
        binding.viewPager2.post {
            // Posted so this jump runs after the pager has taken in the data set above; the target
            // comes from currentPosition.
            scrollToCurrent()
        }
    }

    override fun processEvents() {
        super.processEvents()
    }

    override fun initEvents() {
        super.initEvents()
        // 导航返回
        binding.materialToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        indicatorAdapter.onItemClickListener = { view, position ->
            // 滚动到对应位置
            onTabClick(view, position)
        }

        // 注册页面滚动回调
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

                indicatorAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Each page selection also stops whatever the shared audio player is playing, so audio
            // from the previous word does not carry over. The safe call does nothing when no
            // player exists.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.magicIndicator.onPageSelected(position)

                // 停止当前音频播放
                AudioPlayerHolder.player?.stop()
            }
        })

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 如果已经设置了数据，使用设置的数据
        if (currentWord != null && wordDataMap.isNotEmpty()) {
            // 从当前词汇数据中取原始文本
            word = currentWord!!.originalText ?: ""
            // 提取所有原始文本作为words列表
            words.clear()
            // Words are built from each value's originalText. toSet drops repeats while keeping
            // first-seen order, and the loop skips null or empty texts, so the texts "a", "b",
            // "a", null give ["a", "b"]. requestId is not read in this branch.
            val wordKeys = wordDataMap.values.map { it.originalText }
                .toSet() // 自动去重
            // 过滤null或空值
            wordKeys.forEach {
                if (!it.isNullOrEmpty()) words.add(it)
            }
        } else {
            // 否则从arguments获取数据
            arguments?.let { bundle ->
                requestId = bundle.getString(REQUEST_ID_KEY, "")
                lang = bundle.getString(LANG_KEY, "")
                word = bundle.getString(WORD_KEY, "")
                // A missing list falls back to an empty one, which gives no tabs and, through
                // indexOf, a position of 0.
                words = bundle.getStringArrayList(WORDS_KEY) ?: arrayListOf()
            }
        }

        // 设置ViewPager2适配器
        binding.viewPager2.adapter = adapter

        // 设置标签导航
        val commonNavigator = CommonNavigator(mActivity)
        indicatorAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.navigator = commonNavigator

    }
}
