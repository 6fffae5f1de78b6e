/*
 * Shows one mock exam paper, opened through the route "/app/mock/detail". RouterExt.injectActivity
 * in initViews fills the four route fields, and initDatas passes them to getPaperDetail on the
 * view model. processEvents observes mockPaperData to set the title, and observes stateLiveData to
 * switch between the empty/status container and the detail content. The answer and audio buttons
 * store the loaded paper in MemoryStore under one shared key before launching their list screen,
 * so those screens rely on that entry being written first.
 */
package com.cyvarix.taoliapp.practice.activity

import app.route.RouterExt
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setOnFastClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.databinding.ActivityMockscanDetailBinding
import com.teldara.practise.ui.activity.MockExamAudioListActivity
import com.teldara.practise.ui.activity.MockExamQuestionsListActivity
import com.teldara.practise.viewmodel.MockScanDetailViewModel

import ui.model.StatefulAction

@Route(path = "/app/mock/detail")
class MockExamScanDetailActivity :
    BaseActivity<MockScanDetailViewModel, ActivityMockscanDetailBinding>() {

    /**
     * Filled from the route extra "paperid", and keeps the empty default unless injection supplies
     * a value; the other three fields follow the same pattern.
     */
    @Autowired(name = "paperid")
    @JvmField
    var paperId: String = ""

    @Autowired(name = "opid")
    @JvmField
    var opId: String = ""

    @Autowired(name = "opname")
    @JvmField
    var opName: String = ""

    @Autowired(name = "pdfid")
    @JvmField
    var pdfId: String = ""

    //返回
    fun onBackClick(view: View) {
        finish()
    }

    //做题
    fun onAnswerClick(view: View) {
        // While no paper has loaded, value is null and the click does nothing.
        mViewModel.mockPaperData.value?.let {
            //存入缓存 数据
            MemoryStore.put("EXTRA_EXAM_SCAN_ENTITY", it)
            // Launched only after the put, so the questions list can read the entity from the
            // shared key.
            MockExamQuestionsListActivity.launch(this)
        }
    }

    //音频
    fun onAudioClick(view: View) {
        mViewModel.mockPaperData.value?.let {
            //存入缓存 数据
            MemoryStore.put("EXTRA_EXAM_SCAN_ENTITY", it)
            // Uses the same key as the answer button, so whichever button is clicked last
            // overwrites the stored entry.
            MockExamAudioListActivity.launch(this)
        }
    }


    override fun provideStatefulContent(): View {
        // This is the same container that isStatefulContentView shows or hides.
        return binding.emptyContentFl
    }

    override fun retryRequest() {
        super.retryRequest()
        // Retrying re-runs initDatas, so the same injected ids are requested again.
        initDatas()
    }

    override fun initDatas() {
        TAG.logDebug()
        "paperId= $paperId, opId:$opId, opName:$opName, pdfId:$pdfId".logDebug()
        // All four ids must be injected before this runs, or empty strings are sent.
        mViewModel.getPaperDetail(paperId, opId, opName, pdfId)
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener { view ->
            onBackClick(view)
        }

        //做题
        binding.itemAnswer.setOnFastClick { view ->
            onAnswerClick(view)
        }
        //音频
        binding.itemAudio.setOnFastClick { view ->
            onAudioClick(view)
        }

    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        //注入 参数
        RouterExt.injectActivity(this)
    }

    //初始化 沉浸式状态栏
    override fun statusBarInit() {
        // The toolbar is registered as the title bar, and the status-bar and navigation-bar
        // colours match the page background.
        ImmersionBar.with(this)
            .titleBar(R.id.tlwl_top_toolbar)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.color_F6F7F9)
            .init()
    }

    private fun bindPaperName(item: ExamScanEntity) {
        binding.titleTv.text = item.paperName
    }

    override fun processEvents() {
        super.processEvents()
        //监听ViewModel
        mViewModel.mockPaperData.observe(this) {
            // Fires on each new paper value and updates only the title.
            bindPaperName(it)
        }
        mViewModel.stateLiveData.observe(this) {
            handleStateChange(it)
        }
    }

    //仅状态 2 显示详情内容
    private fun handleStateChange(value: StatefulAction) {
        // Only stateful 2 shows the details. For example, 1, 3, 4, 5 or any other value keeps the
        // empty container visible.
        when (value.stateful) {
            1 -> {
                isStatefulContentView(true)
            }
            2 -> {
                isStatefulContentView(false)
            }
            3,
            4,
            5 -> {
                isStatefulContentView(true)
            }
            else -> {
                isStatefulContentView(true)
            }
        }
    }

    fun isStatefulContentView(isEmptyContentView: Boolean) {
        // The two containers always get opposite visibility, so exactly one of them is shown.
        binding.emptyContentFl.visibility = if (isEmptyContentView) View.VISIBLE else View.GONE
        binding.detailContentLl.visibility =
            if (isEmptyContentView) View.GONE else View.VISIBLE
    }
}
