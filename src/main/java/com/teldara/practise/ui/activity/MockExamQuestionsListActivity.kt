/*
 * Shows the questions of a scanned mock exam as a wrapping grid and opens the answer screen for
 * the tapped question. launch adds no extras, so an ExamScanEntity must be put into MemoryStore
 * under EXTRA_EXAM_SCAN_ENTITY before this screen starts. initViews passes it to the view model.
 * processEvents pushes every sectionData emission into the adapter. A click then stores the view
 * model's answerResultList in MemoryStore and routes to the answer display with the item's
 * realIndex.
 */
package com.teldara.practise.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.route.AppRoutes
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.databinding.ActivityMockscanQuestionListBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.MockScanQuestionListAdapter
import com.teldara.practise.viewmodel.MockScanQuestionListViewModel
import app.strings.ResourceStrings

class MockExamQuestionsListActivity : BaseActivity<MockScanQuestionListViewModel, ActivityMockscanQuestionListBinding>() {

    // 适配器
    private val mockScanQuestionListAdapter = MockScanQuestionListAdapter()

    companion object {
        private const val TAG = "MockExamQuestionsListActivity"
        // This key is used with MemoryStore, not as an Intent extra.
        const val EXTRA_EXAM_SCAN_ENTITY: String = "EXTRA_EXAM_SCAN_ENTITY"

        fun launch(activity: Activity) {
            val intent = Intent(activity, MockExamQuestionsListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun processEvents() {
        super.processEvents()
        // Each emission replaces the adapter's content through update. The observer is bound to
        // this activity as its lifecycle owner.
        mViewModel.sectionData.observe(this) {
            itemDataList ->
            mockScanQuestionListAdapter.update(itemDataList)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.inTlwlTopToolbar.setTitle(ResourceStrings.getString(R.string.mock_scan_check_answer_title))
        // If nothing is stored under the key, setDataSource is never called and the view model
        // gets no source.
        val examScanEntity = MemoryStore.take<ExamScanEntity>(EXTRA_EXAM_SCAN_ENTITY)
        if(examScanEntity != null){
            mViewModel.setDataSource(examScanEntity)
        }
        // The row direction with wrapping lays out items left to right and starts a new line when
        // one is full. FLEX_START keeps each line aligned to the start edge.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            isAutoMeasureEnabled = true
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerView.adapter = mockScanQuestionListAdapter
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.tlwl_top_toolbar)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init() // 初始化
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }
        mockScanQuestionListAdapter.onItemClickListener = listener@{ holder, position, data ->
            if(mViewModel.answerResultList.isEmpty()){
                return@listener
            }
            // 缓存答题结果
            MemoryStore.put(PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type.toString(), mViewModel.answerResultList)
            // 选择的题目下标
            val selectPosition = data.realIndex
            LogUtils.d("$TAG selectPosition:${selectPosition}")

            // An empty JSON object is sent as the entity. The position sent is the item's
            // realIndex, not the adapter position.
            AppRoutes.PractiseRoutes.navigateToAnswersDisplay(
                entityToJson = "{}",
                businessType = PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type,
                selectPosition = selectPosition,
                from = "FROM_SCAN_QRCODE"
            )
        }
    }
}
