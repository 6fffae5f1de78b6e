/*
 * Shows a question stem's HTML fragment in a WebView and sizes the view to fit its content.
 * crateView binds the layout and then calls bindingView, which blocks touches, turns off zoom and
 * link navigation, wraps the text in a styled page and loads it. When loading finishes,
 * onProgressChanged at 100 and onPageFinished each cancel any pending AdjustWebViewSizeTask and
 * post it again for 50 ms later, so signals that arrive close together end in one resize. destroy
 * cancels a pending resize, destroys the WebView and clears the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemHtmlBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder


class CommonStemHtmlViewHolder(private val practiseBean: PractiseBean?) : BaseBasicsQuestionStemViewHolder() {

    /**
     * Null before crateView and after destroy, and each use goes through ?.let, so calls outside
     * that window do nothing.
     */
    private var binding: IncludeBasicsQuestionStemHtmlBinding? = null
    /**
     * Resize tasks are posted on the main looper, the thread where view layout changes must
     * happen.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * contentHeight is in CSS pixels, and the viewport is device-width at scale 1.0, so it is
     * treated as dp and turned into device pixels. For example, 200 at density 2.75 gives 550 px.
     * A height of 0 means the content has not been laid out yet, so the current height is kept.
     */
    private fun adjustWebViewHeight(webView: WebView) {
        val contentHeight = webView.contentHeight
        val layoutParams = webView.layoutParams
        if (contentHeight > 0) {
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                contentHeight.toFloat(),
                webView.context.resources.displayMetrics
            ).toInt()
            webView.layoutParams = layoutParams
            webView.requestLayout()
        }
    }

    /**
     * An inner class, so it reads the holder's binding when it runs rather than when it is posted.
     * One shared instance is reused, which lets removeCallbacks find and cancel the pending post.
     */
    inner class AdjustWebViewSizeTask : Runnable {
        override fun run() {
            binding?.let { adjustWebViewHeight(it.webView) } // 调整大小
        }
    }


    /**
     * Puts the text into the div as HTML markup. The ruby rules lift each rt annotation above its
     * base text and centre it there. trimIndent removes the shared leading indentation from the
     * page.
     */
    private fun getHtmlContent(text: String) = (
        """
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
        <div class="text-wrapper">${text}</div>
    </body>
    </html>
    """
    ).trimIndent()

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun bindingView() {
        // Nothing is set up when the binding, the bean or contentHtmlText is null. The return for
        // empty text leaves bindingView as a whole, not just this lambda.
        binding?.let { bdg ->
            practiseBean?.let { data ->
                data.contentHtmlText?.let { htmlText ->
                    if (htmlText.isEmpty()) {
                        return
                    }

                    // 设置 OnTouchListener，拦截触摸事件
                    bdg.webView.setOnTouchListener { _, _ ->
                        // 返回 true 表示拦截触摸事件，使 WebView 不处理它
                        true // 禁用拖动和缩放等触摸操作
                    }
                    // This and onPageFinished both schedule the same task. Removing it first means
                    // that when both fire, the resize runs once, 50 ms after the later one.
                    bdg.webView.webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            super.onProgressChanged(view, newProgress)
                            if (newProgress == 100) { // 页面加载完成时调用
                                // 在页面加载完成时进行大小调整
                                mainHandler.removeCallbacks(adjustWebViewSizeTask) // 移除多余回调
                                mainHandler.postDelayed(adjustWebViewSizeTask, 50L) // 延迟调整
                            }
                        }
                    }

                    bdg.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            // 在页面加载完成时进行大小调整
                            mainHandler.removeCallbacks(adjustWebViewSizeTask) // 移除多余回调
                            mainHandler.postDelayed(adjustWebViewSizeTask, 50L) // 延迟调整
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView, url: String
                        ): Boolean {
                            // 返回 true 以阻止 WebView 加载 URL，防止跳转
                            return true
                        }
                    }
                    // Zoom is turned off here, in the viewport meta tag (user-scalable=no) and by
                    // the touch listener above.
                    bdg.webView.settings.apply {
                        javaScriptEnabled = true // 启用 JavaScript
                        domStorageEnabled = true // 启用 DOM 存储
                        loadWithOverviewMode =
                            true // 以概览模式加载
                        useWideViewPort = true // 启用宽视口
                        setSupportZoom(false)
                        builtInZoomControls = false
                        displayZoomControls = false
                        defaultTextEncodingName = "UTF-8" // 设置默认文本编码为 UTF-8
                        layoutAlgorithm =
                            WebSettings.LayoutAlgorithm.NORMAL // 设置布局算法
                    }
                    val inHtml = getHtmlContent(htmlText)
                    // 使用 AOP 进行插入
                    JSHookAop.loadDataWithBaseURL(
                        bdg.webView,
                        null,
                        inHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    bdg.webView.loadDataWithBaseURL(null, inHtml, "text/html", "UTF-8", null)
                }
            }
        }
    }

    /**
     * The binding must be set before bindingView, because bindingView does nothing while the
     * binding is null.
     */
    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemHtmlBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {

    }

    override fun destroy() {
        // The pending resize is removed before the WebView is destroyed. Even if a resize still
        // ran later, the null binding would make it do nothing.
        mainHandler.removeCallbacks(adjustWebViewSizeTask)
        binding?.webView?.destroy()
        binding = null
    }

    /**
     * This val is set when the object is built, so bindingView and destroy always see an instance.
     */
    private val adjustWebViewSizeTask = AdjustWebViewSizeTask()
}
