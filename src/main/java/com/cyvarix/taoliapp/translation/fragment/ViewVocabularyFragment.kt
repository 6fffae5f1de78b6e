/*
 * Shows one tab and one pager page for each title in the vocabulary data loaded for a request.
 * initViews reads requestId and language from the arguments, and initDatas asks
 * ViewVocabularyViewModel to load the list for that requestId. The vocabularyData observer passes
 * each result to handleData, which sets the tab titles and the pages' word lists. Tab taps move
 * the pager, and page callbacks move the indicator back.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cyvarix.taoliapp.databinding.FragmentViewVocabularyBinding
import com.cyvarix.taoliapp.translation.adapter.ViewVocabularyAdapter
import com.cyvarix.taoliapp.translation.viewmodel.ViewVocabularyViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.navigator.GradientLineAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 词汇查看Fragment
 */
class ViewVocabularyFragment :
    BaseFragment<ViewVocabularyViewModel, FragmentViewVocabularyBinding>() {

    companion object {
        const val TAG = "ViewVocabularyFragment"

        // 参数键名常量
        const val REQUEST_ID_KEY = "requestId"
        const val LANGUAGE_KEY = "language"

        fun newInstance(
            requestId: String,
            language: String
        ): ViewVocabularyFragment {
            val args = Bundle().apply {
                putString(REQUEST_ID_KEY, requestId)
                putString(LANGUAGE_KEY, language)
            }
            return ViewVocabularyFragment().apply {
                arguments = args
            }
        }
    }

    /** 请求ID */
    var requestId: String = ""

    /** 语言代码 */
    var language: String = ""

    /** ViewPager适配器 */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter() =
        ViewVocabularyAdapter(childFragmentManager, lifecycle)

    /** 标签导航适配器 */
    private val indicatorAdapter = GradientLineAdapter()

    /**
     * 导航点击事件处理
     */
    private fun onNavigationClick(view: View?) {
        mActivity.finish()
    }

    /**
     * 标签点击事件处理
     * @param index 点击的标签索引
     */
    private fun onTabClick(view: View?, index: Int) {
        // Jumps without animation and uses the clicked tab index directly as the page index, so
        // the titles and the page lists must line up by index.
        binding.viewPager2.setCurrentItem(index, false)
    }


    /**
     * 处理词汇数据
     * @param dataPair 第一个是标签标题列表，第二个是交给ViewPager适配器的列表
     */
    private fun handleData(dataPair: Pair<List<String>, List<List<String>>>?) {
        // 如果标题列表为空，则退出
        if (dataPair == null || dataPair.first.isEmpty()) {
            // A null result or an empty title list returns here and leaves the current tabs and
            // pages as they were. The page lists themselves are not checked.
            return
        }

        // 更新标签列表
        updateTitles(dataPair.first)

        // 更新ViewPager内容
        adapter.updateVocabulary(
            requestId = requestId,
            language = language,
            list = dataPair.second
        )
    }


    /**
     * 更新标签导航标题
     * @param vocabularyList 标题列表
     */
    private fun updateTitles(vocabularyList: List<String>) {
        indicatorAdapter.update(vocabularyList)
    }

    /**
     * 提供状态布局所用的内容视图
     */
    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    override fun retryRequest() {
        // A retry repeats the same load as initDatas with the stored requestId, and the result
        // arrives again through the vocabularyData observer.
        super.retryRequest()

        // 重新加载单词列表
        mViewModel.getVocabularyList(requestId)
    }

    override fun initDatas() {
        // requestId must already have been read in initViews; otherwise the request goes out with
        // an empty string.
        super.initDatas()
        // 加载单词列表
        mViewModel.getVocabularyList(requestId)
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

            // Each pager callback is forwarded so the indicator follows drags and settles, keeping
            // tabs and pages in step.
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

                // The indicator view and indicatorAdapter get the same position and offset. A drag
                // halfway from page 0 to page 1 arrives as position 0 with offset 0.5.
                indicatorAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.magicIndicator.onPageSelected(position)
            }
        })

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 从arguments获取参数
        requestId = arguments?.getString(REQUEST_ID_KEY) ?: ""
        language = arguments?.getString(LANGUAGE_KEY) ?: ""

        // 设置ViewPager2适配器
        binding.viewPager2.adapter = adapter

        // 设置标签导航
        val commonNavigator = CommonNavigator(mActivity)
        indicatorAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.navigator = commonNavigator

    }

    /**
     * Observing with the fragment as lifecycle owner delivers results only while it is active and
     * removes the observer when the fragment is destroyed.
     */
    override fun processEvents() {
        super.processEvents()
        // 观察单词数据变化
        mViewModel.vocabularyData.observe(this) { dataPair ->
            handleData(dataPair)
        }
    }
}
