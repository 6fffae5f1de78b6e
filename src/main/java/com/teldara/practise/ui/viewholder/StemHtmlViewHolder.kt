/*
 * Renders a question stem's HTML in a WebView that ignores touches, then resizes the view to fit
 * its content. crateView binds the layout and then calls bindingView. bindingView wraps
 * contentHtmlText in a fixed page template with ruby pinyin styling and loads it. Both
 * load-complete callbacks schedule the same AdjustWebViewSizeTask 50 ms later on the main looper,
 * removing any pending run first, so each burst of callbacks ends in a single resize. The task
 * converts the page's content height from dp to pixels. destroy cancels the pending task, destroys
 * the WebView and drops the binding, after which the task does nothing.
 */
package com.teldara.practise.ui.viewholder

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeStemHtmlBinding

class StemHtmlViewHolder(private val practiseBean: PractiseBean?): BasePracticeStrategyViewBindingViewHolder() {

    // 持有ViewBinding实例
    private var binding: IncludeStemHtmlBinding? = null

    /**
     * Holds the last result passed to oralResultHandle.
     */
    private var resultBean: QuestionResultBean? = null

    /**
     * Does nothing once destroy has set binding to null, so a run that was already posted cannot
     * touch a destroyed view.
     */
    inner class AdjustWebViewSizeTask : Runnable {
        override fun run() {
            binding?.let {
                adjustWebViewHeight(it.webView)
            }
        }
    }

    // Handler用于调整WebView大小
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so removeCallbacks can cancel the exact Runnable that was posted.
     */
    private val adjustWebViewSizeTask = AdjustWebViewSizeTask()

    // 根据内容获取HTML样式
    private fun getHtmlContent(content: String): String {
        // The content is inserted into the body as raw markup without escaping. Each rt is
        // positioned absolutely above its base text, and padding-top 0.6em reserves room for it.
        return """
    <!DOCTYPE html>
    <html>
    <head>
        <meta charset='UTF-8'>
        <meta name='viewport' content='width=device-width,initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
        <style type="text/css">
            body {
                background-color: #F6F7F9;
                margin: 0;
                padding: 16px;
            }

        ruby.pinyin-segment {
            display: inline-block;
            position: relative;
            padding-top: 0.6em;
            text-align: center;
            margin: 0 2px;
            width: auto;
        }

        ruby.pinyin-segment rt {
            position: absolute;
            top: 0;
            left: 50%;
            transform: translateX(-50%);
            width: auto;
            white-space: nowrap;
            letter-spacing: 0;
            padding: 0;
            margin: 0;
            line-height: 1.3;
        }

        .text-segment {
            vertical-align: middle;
            margin: 0 1px;
        }
        </style>
    </head>
    <body>
        <div class="text-wrapper">$content</div>
    </body>
    </html>
        """.trimIndent()
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun bindingView() {
        binding?.let { viewBinding ->
            // 检查 practiseBean 是否存在
            if (practiseBean == null) {
                // With no bean, the WebView is never configured or loaded.
                return@let
            }

            // 获取并处理HTML内容
            val htmlContent = practiseBean.contentHtmlText
            // An empty or null stem returns from bindingView, so the WebView keeps its default
            // settings and height.
            if (htmlContent.isNullOrEmpty()) return

            // 拦截触摸事件
            viewBinding.webView.setOnTouchListener { v, event -> true }
            // 设置WebView监听器
            viewBinding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress 100 can arrive before or after onPageFinished; both schedule the
                    // same task, and the later call replaces the earlier one.
                    if (newProgress == 100) {
                        // 在主线程移除可能已存在的回调，然后重新调度
                        mainHandler.removeCallbacks(adjustWebViewSizeTask)
                        // The 50 ms delay gives the page time to lay out so that contentHeight is
                        // non-zero.
                        mainHandler.postDelayed(adjustWebViewSizeTask, 50)
                    }
                }
            }

            // 设置WebViewClient监听器
            viewBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // 页面加载完成后调整WebView高度
                    mainHandler.removeCallbacks(adjustWebViewSizeTask)
                    mainHandler.postDelayed(adjustWebViewSizeTask, 50)
                }

                // Returning true stops any link navigation, so the stem page stays loaded.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    //阻止打开网页
                    return true
                }
            }

            // 配置WebView设置
            viewBinding.webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
            }

            // 加载HTML内容
            val html = getHtmlContent(htmlContent)
            // The encoding matches the template's UTF-8 meta charset.
            viewBinding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    override fun crateView(view: View) {
        // 初始化ViewBinding
        binding = IncludeStemHtmlBinding.bind(view)
        // Must run after binding is assigned, because bindingView does nothing while binding is
        // null.
        bindingView()
        initListener()
    }

    override fun initListener() {

    }

    // 调整WebView高度
    private fun adjustWebViewHeight(webView: WebView) {
        // contentHeight is in dp-scale CSS pixels; at density 2.0 a height of 200 gives 400 px.
        val height = webView.contentHeight
        // A height of 0 means the page is not laid out yet; the view is left unchanged and no
        // retry is scheduled.
        if (height > 0) {
            // 获取布局参数
            val layoutParams = webView.layoutParams

            // 获取显示参数，用于将dp转换为像素
            val density = webView.context.resources.displayMetrics

            // 设置新的高度

            layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), density)
                    .toInt()

            // 应用布局参数
            webView.layoutParams = layoutParams
            webView.requestLayout()

        }
    }

    /**
     * The callback is removed before the WebView is destroyed so the task cannot run against it
     * afterwards.
     */
    override fun destroy() {
        // 移除Handler回调
        mainHandler.removeCallbacks(adjustWebViewSizeTask)
        binding?.webView?.destroy()
        binding = null
    }

    /**
     * Stores the result in resultBean.
     */
    fun oralResultHandle(result: QuestionResultBean) {
        this.resultBean = result
        binding?.let { it ->
            val oralResult = result.oralResult
        }
    }
}
