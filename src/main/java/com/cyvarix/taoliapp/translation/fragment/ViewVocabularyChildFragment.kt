/*
 * Shows one language's words as a wrapping flow in a RecyclerView and opens the details screen for
 * a tapped word. Words come from the Bundle built by newInstance and read in initDatas, or arrive
 * later through updateList. Both paths copy them into vocabularyList and hand that list to the
 * adapter. A tap finds the word by its position and sends it, with requestId, language and the
 * whole list, to ViewVocabularyDetailsActivity.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentViewVocabularyChildBinding
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity
import com.cyvarix.taoliapp.translation.adapter.ViewVocabularyChildAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * 单语言单词列表Fragment
 * 用于展示特定语言的单词，按行显示
 */
class ViewVocabularyChildFragment :
    BaseFragment<BaseViewModel, FragmentViewVocabularyChildBinding>() {

    companion object {
        const val TAG = "ViewVocabularyChildFragment"

        const val REQUEST_ID_KEY = "requestId"
        const val LANGUAGE_KEY = "language"
        const val VOCABULARY_LIST_KEY = "VOCABULARY_LIST"
        const val DEFAULT_LANGUAGE = "en"

        fun newInstance(
            requestId: String,
            language: String,
            vocabularyList: List<String>
        ): ViewVocabularyChildFragment {
            val args = Bundle().apply {
                putString(REQUEST_ID_KEY, requestId)
                putString(LANGUAGE_KEY, language)
                // putStringArrayList needs an ArrayList, so the given List is copied into a new
                // one and the caller's list is not stored.
                putStringArrayList(VOCABULARY_LIST_KEY, ArrayList(vocabularyList))
            }

            return ViewVocabularyChildFragment().apply {
                arguments = args
            }
        }
    }

    /** 请求ID */
    var requestId: String = ""

    /** 语言代码 */
    var language: String = ""

    /** 当前展示的单词列表 */
    val vocabularyList = arrayListOf<String>()

    private val adapter = ViewVocabularyChildAdapter()

    /**
     * Reads the word from the fragment's own adapter field, not from the callback's adapter
     * parameter, using the clicked position. It then passes the full current vocabularyList along
     * with that word, so the list sent reflects any updateList call made before the tap.
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // 从列表适配器获取点击的单词
        val item = this.adapter.getItem(position)

        // 启动详情页Activity
        ViewVocabularyDetailsActivity.startWithWords(
            mActivity,
            requestId,
            language,
            item,
            vocabularyList
        )
    }

    /**
     * 更新词汇列表
     * @param newList 新的词汇列表
     */
    fun updateList(newList: List<String>) {
        // 清空并添加新列表
        vocabularyList.clear()
        vocabularyList.addAll(newList)

        // 通知Adapter更新
        adapter.setList(vocabularyList)
    }

    override fun initDatas() {
        super.initDatas()

        // 从参数中获取requestId、language和vocabularyList
        arguments?.let { bundle ->
            requestId = bundle.getString(REQUEST_ID_KEY, "")
            // As with requestId above, a missing key falls back to an empty string rather than
            // null.
            language = bundle.getString(LANGUAGE_KEY, "")

            // 获取传递过来的词汇列表
            bundle.getStringArrayList(VOCABULARY_LIST_KEY)?.let { list ->
                if (list.isNotEmpty()) {
                    vocabularyList.clear()
                    vocabularyList.addAll(list)
                }
            }
        }

        // 更新Adapter数据
        adapter.setList(vocabularyList)
    }

    override fun initEvents() {
        super.initEvents()

        adapter.setOnItemClickListener(::onItemClick)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 初始化RecyclerView
        binding.vocabularyChildRv.adapter = adapter
        // 使用FlexboxLayoutManager实现流式布局
        val flexboxLayoutManager = FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP)
        // The manager above uses ROW with WRAP: words run left to right and start a new line when
        // the width runs out. With three words where only two fit, the first line holds the first
        // two and the second line holds the third.
        flexboxLayoutManager.isAutoMeasureEnabled = true
        // FLEX_START keeps each item at the top of its line at its own height, instead of
        // stretching it to the tallest item.
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START

        // 添加分割线
        val flexboxItemDecoration = FlexboxItemDecoration(context).apply {
            setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.flex_divider))
        }
        binding.vocabularyChildRv.addItemDecoration(flexboxItemDecoration)
        binding.vocabularyChildRv.layoutManager = flexboxLayoutManager
    }

}
