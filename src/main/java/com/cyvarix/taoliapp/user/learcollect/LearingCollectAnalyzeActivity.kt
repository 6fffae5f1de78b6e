/*
 * Shows an analyzing screen that types out a fixed message one character at a time on the main
 * thread. Meanwhile it posts the collected request parameters to the view model, and it stores the
 * returned record once it differs from a default instance. Typing completion, the skip button and
 * back press all lead to navToPageUrl. navToPageUrl navigates only once the stored record has a
 * landing page URL.
 */
package com.cyvarix.taoliapp.user.learcollect

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityLearningCollectAnalyzeBinding
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.user.info.UserInfoActivity
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectRecordResult
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.LearingCollectConfig
import com.cyvarix.taoliapp.user.learcollect.util.LocaleConstant
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.StudyVideoConfig
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.injectActivity

/**
 * 学习收集分析
 */
@Route(path = "/app/learing_collect_analyze")
class LearingCollectAnalyzeActivity : BaseActivity<LearingCollectViewModel, ActivityLearningCollectAnalyzeBinding>() {
    private lateinit var typewriterRunnable: Runnable
    private var DELAYTIME = 150L // 调整这个值改变打字机效果的速度
    lateinit var handler: Handler

    @JvmField
    @Autowired(name = "from")
    var from: String? = ""

    private var learingCollectRecordResult: LearingCollectRecordResult? = null

    /**
     * Each run shows one more prefix of fullText and reposts itself after delay ms. For a
     * 3-character text it shows lengths 0 to 3 over four runs, and the fifth run calls onComplete.
     */
    private fun displayTextWithTypewriterEffect(
        textView: TextView,
        fullText: String,
        delay: Long,
        onComplete: () -> Unit
    ) {
        var i = 0
        typewriterRunnable = object : Runnable {
            override fun run() {
                // The check uses <= so that substring(0, length), the full text, is displayed
                // before completion.
                if (i <= fullText.length) {
                    textView.setText(fullText.substring(0, i))
                    i++
                    handler.postDelayed(this, delay)
                } else {
                    onComplete()
                }
            }
        }
        handler.post(typewriterRunnable)
    }

    /**
     * Does nothing while the record or its URL is null, so a skip tap or a timer that fires before
     * the result arrives leaves the user on this screen.
     */
    private fun navToPageUrl() {
        val landingPageUrl = learingCollectRecordResult?.landingPageUrl
        landingPageUrl?.let {
            AppRoutes.WebCollectRoutes.navigate(it, from = "LearingCollectAnalyzeActivity")
            finish()
            // Also finishes these earlier activities of the flow, looked up by class.
            ActivityUtils.finishActivity(LearingCollectStartActivity::class.java)
            ActivityUtils.finishActivity(LearingCollectListActivity::class.java)
            ActivityUtils.finishActivity(LearingCollectIxrotorWebActivity::class.java)
            ActivityUtils.finishActivity(UserInfoActivity::class.java)
        }
    }

    private fun onTextDisplayComplete() {
        // 随机延迟后跳转
        lifecycleScope.launch {
            // Picks a whole number of milliseconds from 1000 to 2000, both ends included.
            delay((1000L..2000L).random())
            navToPageUrl()
        }
    }

    private fun processModels(learingCollectRecordResult: LearingCollectRecordResult) {
        this.learingCollectRecordResult = learingCollectRecordResult
    }

    private fun registerEvent() {
        mViewModel.learingCollectRecordResult.observe(this, Observer {
            // 跳过默认的空结果
            if (it != LearingCollectRecordResult::class.java.getDeclaredConstructor().newInstance()) {
                processModels(it!!)
            }
        })
    }

    override fun initDatas() {
        injectActivity()
        LearingCollectEventTrace.INSTANCE.analysis_page()
        // Adds the language to the shared request parameters before they are posted; when
        // requestParams is null, neither step happens.
        RequestData.requestParams?.put(RequestData.lang, StudyVideoConfig.LanguageConfigDefaults.getLanguage())
        RequestData.requestParams?.apply {
            mViewModel.postLearingCollectRecordAdd(this)
        }
        val fullText = ResourceStrings.getString(R.string.learing_analyzing_content)
        handler = Handler(Looper.getMainLooper())
        // Typing runs at 150 ms per character when the configured language code matches the
        // current language, and at 75 ms otherwise.
        val isSameLanguage = LearingCollectConfig.LanguageCode == LocaleConstant.currentLanguage
        DELAYTIME = if (isSameLanguage) {
            150L
        } else {
            75L
        }
        // 开始打字机效果
        displayTextWithTypewriterEffect(binding.setLearingInfoTv, fullText!!, DELAYTIME) {
            // 文本显示完毕后的回调
            onTextDisplayComplete()
        }
    }

    override fun initEvents() {
        binding.learingSkipTv.onDebouncedClick {
            LearingCollectEventTrace.INSTANCE.analysis_skip_btn_click()
            navToPageUrl()
        }
    }

    /**
     * Back calls super only while no landing page is available; otherwise it leaves through
     * navToPageUrl.
     */
    override fun onBackPressed() {
        if (learingCollectRecordResult?.landingPageUrl == null) {
            super.onBackPressed()
            return
        }
        navToPageUrl()
    }

    override fun processEvents() {
        registerEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending typewriter steps so the runnable stops updating the view after
        // destruction.
        handler?.removeCallbacks(typewriterRunnable)
    }

}
