/*
 * Shows a captured photo, lets the user pick words on it by touch, and sends the picked text for
 * translation. startTranslation, or initDatas if a file was set before the views existed, loads
 * the image through Glide. When the image is ready it goes to the PhotoView and to the view model
 * through drawableToFile. Files the view model publishes on fileLiveData go to OCR, and the OCR
 * text detections are bound into TouchPickDrawDelegate, which draws the picks and reports counts
 * back. The picked text plus targetLanguage is sent to slidWordInfo, and the resulting word map
 * opens a dialog. Errors open a text dialog whose click asks the host callback to switch back to
 * the camera.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar

import com.bumptech.glide.signature.ObjectKey

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
import com.cyvarix.taoliapp.databinding.FragmentTakePhotoTranslationTouchPickBinding
import com.cyvarix.taoliapp.feat.domain.entity.BaseOCRBean
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.translation.dialog.TagTouchPickDialogFragment
import com.cyvarix.taoliapp.translation.dialog.TranslationTouchPickDialogFragment
import com.cyvarix.taoliapp.translation.viewmodel.TakePhotoTouchPickViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment

import listener.TakePhotoTranslationPageListener as TouchPickCallback

import app.textlayout.TouchPickDrawDelegate

import translate.util.ImageScaleHelper

import app.strings.ResourceStrings

import popup.DialogUtils

import ui.model.StatefulAction

import java.io.File

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class TakePhotoTranslationTouchPickFragment :
    BaseFragment<TakePhotoTouchPickViewModel, FragmentTakePhotoTranslationTouchPickBinding>() {
    companion object {
        const val TAG = "TakePhotoTranslationTouchPickFragment"
        /**
         * SPUtils key recording that the guide has been shown; once it is stored as true, the
         * guide stub is never inflated again.
         */
        const val TOUCH_PICK_GUIDE_KEY = "TOUCH_PICK_GUIDE"
        fun newInstance(): TakePhotoTranslationTouchPickFragment {
            return TakePhotoTranslationTouchPickFragment()
        }
    }

    /**
     * Host listener. Every notification goes through getCallbackValue, so while this is null they
     * are skipped without error.
     */
    private var callback: TouchPickCallback? = null

    fun getCallbackValue(): TouchPickCallback? {
        return callback
    }

    fun setCallback(callback: TouchPickCallback?) {
        this.callback = callback
    }

    /**
     * Kept so initDatas can load a file that startTranslation received before the binding existed.
     */
    private var imageFile: File? = null
    /**
     * Used as the Glide signature, so a new request time for the same file path gets a fresh cache
     * key instead of a cached image.
     */
    private var requestTime = 0L
    private var pendingFile: File? = null
    private var ocrResult: BaseOCRBean? = null
    /**
     * Guide view inflated on the first OCR result. It is kept so the first pick can hide it, and
     * it is null once hidden or if it was never shown.
     */
    private var guideView: View? = null

    /**
     * Last result dialog, kept so a still-showing one is dismissed before a new one opens.
     */
    private var translationDialog: TranslationTouchPickDialogFragment? = null

    /**
     * 触摸选词绘制代理，交给 photoView 绘制，在 onDestroyView 时回收。
     */
    private val pickController = TouchPickDrawDelegate()

    /**
     * Main-looper handler used to post UI work from the Glide listener and to schedule hiding the
     * stroke circle. Pending hides are removed in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Default target language, replaced by startTranslation and changeLanguage.
     */
    private var targetLanguage: String = "en"

    // ------------------------------------------------------------------
    // 生命周期
    // ------------------------------------------------------------------

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.photoView.setTranslationDrawDelegate(pickController)
        // Because setControlsEnabled negates its flag, passing false here enables the translate,
        // revoke and clear buttons and the seek bar.
        setControlsEnabled(false)
    }

    override fun initEvents() {
        super.initEvents()
        // The picked count hides the guide and enables the translate button only while at least
        // one word is picked.
        pickController.pickedCountListener = { count ->
            onTouchCircleProgress(count.toInt())
        }

        // A history count above zero enables revoke and clear, and zero disables both.
        pickController.historyCountListener = {
            val isEnable = it.toInt() > 0
            setRevokeEnabled(isEnable)
            setClearEnabled(isEnable)
        }

        binding.touchPickTranslationFl.setDebouncingClick { onTranslateClick(it) }
        binding.revokeFl.setDebouncingClick(300L) { onRevokeClick(it) }
        binding.clearFl.setDebouncingClick { onClearClick(it) }

        binding.touchPickProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The delegate returns the stroke size for this progress, which becomes the width
                // and height of the preview circle.
                val scaleSizePx = pickController.setStrokeProgress(progress)
                updateTouchCircle(scaleSizePx)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    override fun initDatas() {
        super.initDatas()
        imageFile?.let {
            loadImage(it,imageLoadListener)
        }
        // Setting progress only fires onProgressChanged if the value changes, so the explicit
        // setStrokeProgress call makes sure the delegate gets 30 even when the bar already holds
        // it.
        binding.touchPickProgress.progress = 30
        pickController.setStrokeProgress(30)
        getCallbackValue()?.onCameraStarting()
    }

    /**
     * 更新要识别的图片并重新加载
     */
    fun startTranslation(
        file: File, requestTime: Long,
        language: String
    ) {
        // State is stored before the binding check, so a call made before the views exist is still
        // loaded later by initDatas.
        targetLanguage = language
        imageFile = file
        this.requestTime = requestTime
        // Clears picks from the previous photo so they are not drawn over the new one.
        pickController.resetAll()
        if (!isInnerBindingEmpty()) {
            // The background stays transparent until the image is ready; the load listener then
            // turns it black.
            binding.takePhotoRootCl.setBackgroundColor(Color.TRANSPARENT)
            mainHandler.post { notifyLoadingStarted() }
            loadImage(file,imageLoadListener)
        }
    }

    fun changeLanguage(language: String, shouldTranslate: Boolean = false) {
        targetLanguage = language
        // Re-translates only on request and with a live binding. translateSelectedText itself
        // reports a missing network or an empty pick.
        if (shouldTranslate && !isInnerBindingEmpty()) {
            translateSelectedText()
        }
    }

    override fun onDestroyView() {
        // Drops a pending circle hide and frees the delegate's drawing resources before the
        // binding goes away.
        mainHandler.removeCallbacks(hideCircleRunnable)
        pickController.recycle()
        super.onDestroyView()
    }

    override fun processEvents() {
        super.processEvents()

        mViewModel.fileLiveData.observe(this) { file ->
            processFile(file)
        }
        // Any OCR result re-enables the controls (false is negated) before the detections are
        // bound.
        mViewModel.baseOCRBeanLiveData.observe(this) { baseOCRBean ->
            setControlsEnabled(false)
            handleOcrResult(baseOCRBean)
        }

        mViewModel.errorLiveData.observe(this) {
            setControlsEnabled(false)
            showError(it)
        }

        // Both state streams go through handleState, so OCR and word lookup disable the controls
        // the same way.
        mViewModel.stateLiveData.observe(this) {
            handleState(it)
        }

        mViewModel.wordDataLiveData.observe(this) {
            setControlsEnabled(false)
            showWordDialog(it)
        }

        mViewModel.wordInfoErrorLiveData.observe(this) {
            setControlsEnabled(false)
            showError(it)
        }

        mViewModel.wordInfoStateLiveData.observe(this) {
            handleState(it)
        }
    }

    // ------------------------------------------------------------------
    // 图片加载
    // ------------------------------------------------------------------

    private val imageLoadListener = object : RequestListener<Drawable> {
        // Returning false leaves Glide's normal failure handling in place. No UI changes, so the
        // background stays transparent.
        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable, model: Any,
            target: Target<Drawable>?, dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Drawable 就绪后在主线程交给 PhotoView 显示
            mainHandler.post {
                // The posted block can run after the view is destroyed, so the binding is checked
                // again before it is touched.
                if (!isInnerBindingEmpty()) {
                    // Reset again so any picks made on the old image during loading are dropped.
                    pickController.resetAll()
                    mViewModel.drawableToFile(resource)
                    binding.photoView.setImageDrawable(resource)
                    binding.takePhotoRootCl.setBackgroundColor(Color.BLACK)
                }
            }
            // Returning false lets Glide also complete the submitted target.
            return false
        }
    }

    private fun loadImage(
        file: File,
        listener: RequestListener<Drawable>? = null
    ) {
        // The helper's size pair is doubled for the override. For example, (540, 960) gives a
        // decode size of 1080 x 1920.
        val res = ImageScaleHelper.getScaledSize(file)
        val scale = (res.first * 2f).toInt()
        val scaleH = (res.second * 2f).toInt()
        // submit() has no view target, so display happens only in the listener. A null listener
        // means the image is decoded but never shown.
        Glide.with(this)
            .load(file)
            .apply(
                RequestOptions().override(
                    scale, scaleH
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .signature(ObjectKey(requestTime.toString()))
            .listener(listener)
            .submit()
    }


    // ------------------------------------------------------------------
    // OCR / 网络回调
    // ------------------------------------------------------------------

    private fun processFile(file: File?) {
        // A null file is ignored. When offline, the host is told the camera is ready and a retry
        // dialog is shown instead of OCR.
        file?.let {
            pendingFile = it
            if (NetworkUtils.isConnected()) {
                mViewModel.getBasicOCR(it)
            } else {
                getCallbackValue()?.onCameraReady()
                showNetworkErrorRetry()
            }
        }
    }

    private fun handleOcrResult(baseOCRBean: BaseOCRBean?) {
        // True for a null bean as well as for null or empty detections, so both cases show the
        // failure dialog.
        val isEmpty = baseOCRBean?.textDetections.isNullOrEmpty()
        ocrResult = baseOCRBean
        // The guide is shown for any non-null bean, even one with no detections. A null bean binds
        // null so no old boxes remain.
        if (baseOCRBean != null) {
            showGuideIfNeeded()
            pickController.bindView(binding.photoView, baseOCRBean.textDetections)
        } else {
            pickController.bindView(binding.photoView, null)
        }
        if (isEmpty) {
            showFailedIdentifyDialog()
        }
    }

    /**
     * Each setter receives the negated flag, so false enables the controls and true disables them.
     */
    private fun setControlsEnabled(isEnable: Boolean) {
        setTranslationEnabled(!isEnable)
        setRevokeEnabled(!isEnable)
        setClearEnabled(!isEnable)
        setProgressEnabled(!isEnable)
    }

    private fun showGuideIfNeeded() {
        val value = SPUtils.getInstance().getBoolean(TOUCH_PICK_GUIDE_KEY, false)
        if (!value) {
            guideView = binding.touchPickGuideViewStub.inflate()
            SPUtils.getInstance().put(TOUCH_PICK_GUIDE_KEY, true)
        }
    }

    /**
     * Hides and drops the guide view, not the stroke circle. After the first pick guideView is
     * null, so later calls do nothing.
     */
    private fun hideTouchCircle() {
        guideView?.let {
            it.visibility = View.GONE
            guideView = null
        }
    }

    // ------------------------------------------------------------------
    // 选词 → 翻译
    // ------------------------------------------------------------------

    private fun onTranslateClick(view: View) {
        translateSelectedText()
    }

    /**
     * When offline it shows the network error without retry, and an empty pick shows the identify
     * error. Only a non-empty pick tells the host loading has started and requests word info.
     */
    private fun translateSelectedText() {
        if (NetworkUtils.isConnected()) {
            val text = pickController.getPickedText()
            if (text.isNotEmpty()) {
                getCallbackValue()?.onCameraStarting()
                mViewModel.slidWordInfo(targetLanguage, text)
            } else {
                showIdentifyError()
            }
        } else {
            showNetworkError()
        }
    }

    private fun showWordDialog(wordInfoMap: Map<String, WordDataBean>?) {
        // A null or empty map counts as a failed identification. Otherwise any showing dialog is
        // dismissed and a fresh one is filled with the words.
        if (wordInfoMap.isNullOrEmpty()) {
            showIdentifyError()
        } else {
            translationDialog?.takeIf { DialogUtils.isShowing(it) }?.dismissAllowingStateLoss()
            translationDialog = TranslationTouchPickDialogFragment.create()
            translationDialog?.apply {
                replaceWords(wordInfoMap)
                show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "TranslationTouchPickDialogFragment")
            }
        }
    }

    private fun handleState(statefulAction: StatefulAction) {
        // A stateful value of 1 disables the controls. Any other value tells the host the camera
        // is ready; the controls are re-enabled by the data or error observers.
        if (statefulAction.stateful == 1) {
            setControlsEnabled(true)
        } else {
            getCallbackValue()?.onCameraReady()
        }
    }

    // ------------------------------------------------------------------
    // 工具按钮
    // ------------------------------------------------------------------

    private fun onRevokeClick(view: View) {
        // The revoke button calls redo on the delegate as it stands.
        pickController.redo()
    }

    private fun onClearClick(view: View) {
        pickController.clearAll()
    }

    private fun showTagDialog() {
        if (pickController.pickedWords.isNotEmpty()) {
            TagTouchPickDialogFragment.create().apply {
                setTags(pickController.pickedWords)
                show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "TagTouchPickDialogFragment")
            }
        }
    }

    // ------------------------------------------------------------------
    // 触摸圆（笔触大小反馈）
    // ------------------------------------------------------------------

    private val hideCircleRunnable = HideCircleRunnable()

    /**
     * Fades the circle to transparent over 300 ms and then sets it GONE. The binding is checked
     * again at the fade's end because that can come after the view is destroyed.
     */
    private inner class HideCircleRunnable : Runnable {
        override fun run() {
            if (!isInnerBindingEmpty()) {
                binding.touchCircleSizeFl.animate().alpha(0f).setDuration(300L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (!isInnerBindingEmpty()) {
                                binding.touchCircleSizeFl.visibility = View.GONE
                            }
                        }
                    }).start()
            }
        }
    }

    /**
     * Each call restores full opacity and reschedules the hide. While the slider keeps moving the
     * circle stays visible, and it fades 1000 ms after the last change.
     */
    fun updateTouchCircle(sizeDp: Int) {
        with(binding.touchCircleSizeFl) {
            alpha = 1f
            visibility = View.VISIBLE
            layoutParams.height = sizeDp
            layoutParams.width = sizeDp
            requestLayout()
        }
        mainHandler.removeCallbacks(hideCircleRunnable)
        mainHandler.postDelayed(hideCircleRunnable, 1000L)
    }

    // ------------------------------------------------------------------
    // 错误 / 提示
    // ------------------------------------------------------------------

    private fun showFailedIdentifyDialog() {
        // Same message as showIdentifyError, but a click on this dialog sends the host back to the
        // camera.
        val errorText = ResourceStrings.getString(R.string.failed_identify_translation)
        IxroTorSimpleTextFragment().apply {
            update(errorText, ResourceStrings.getString(R.string.back))
            onItemClickListener = { onIdentifyRetryClick(it) }
            show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "IxroTorSimpleTextFragment")
        }
    }

    /**
     * The post lets the host callback run after the click dispatch has returned.
     */
    private fun onIdentifyRetryClick(item: Any) {
        mainHandler.post { notifyIdentifyRetry() }
    }

    /**
     * Sets no click listener, so no retry path reaches the host.
     */
    private fun showIdentifyError() {
        val errorText = ResourceStrings.getString(R.string.failed_identify_translation)
        IxroTorSimpleTextFragment().apply {
            update(errorText, ResourceStrings.getString(R.string.back))
            show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "IxroTorSimpleTextFragment")
        }
    }

    private fun showNetworkError() {
        val errorText = ResourceStrings.getString(com.cyvarix.taoliapp.fx.widget.R.string.stateful_error_network_exception)
        IxroTorSimpleTextFragment().apply {
            update(errorText, ResourceStrings.getString(R.string.back))
            show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "IxroTorSimpleTextFragment")
        }
    }

    /**
     * Same network message as showNetworkError, plus a click that returns to the camera.
     */
    private fun showNetworkErrorRetry() {
        val errorText = ResourceStrings.getString(com.cyvarix.taoliapp.fx.widget.R.string.stateful_error_network_exception)
        IxroTorSimpleTextFragment().apply {
            update(errorText, ResourceStrings.getString(R.string.back))
            onItemClickListener = { onNetworkRetryClick(it) }
            show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "IxroTorSimpleTextFragment")
        }
    }

    private fun onNetworkRetryClick(item: Any) {
        mainHandler.post { notifyNetworkRetry() }
    }

    private fun showError(throwable: Throwable?) {
        // An exception message is shown only if it is non-empty. A null throwable, null message or
        // empty message falls back to the failed-identification text.
        val errorText = throwable?.message?.takeIf { it.isNotEmpty() }
            ?: ResourceStrings.getString(R.string.failed_identify_translation)
        IxroTorSimpleTextFragment().apply {
            update(errorText, ResourceStrings.getString(R.string.back))
            onItemClickListener = { onErrorRetryClick(it) }
            show(this@TakePhotoTranslationTouchPickFragment.childFragmentManager, "IxroTorSimpleTextFragment")
        }
    }

    private fun onErrorRetryClick(item: Any) {
        mainHandler.post { notifyErrorRetry() }
    }

    // ------------------------------------------------------------------
    // 控件启用 / 样式
    // ------------------------------------------------------------------

    private fun setRevokeEnabled(isEnable: Boolean) {
        binding.revokeFl.isEnabled = isEnable
        // The enabled and disabled states use different icons.
        binding.revokeIv.setImageResource(
            if (isEnable) R.drawable.ic_take_photo_retake
            else R.drawable.ic_take_photo_retake_dark
        )
    }

    private fun setClearEnabled(isEnable: Boolean) {
        binding.clearFl.isEnabled = isEnable
        binding.clearIv.setImageResource(
            if (isEnable) R.drawable.ic_take_photo_clear_light
            else R.drawable.ic_take_photo_clear
        )
    }

    private fun setProgressEnabled(isEnable: Boolean) {
        binding.touchPickProgress.isEnabled = isEnable
    }

    /**
     * Called on every picked-count change, so the translate button follows the pick count.
     */
    private fun onTouchCircleProgress(count: Int) {
        hideTouchCircle()
        setTranslationEnabled(count > 0)
    }

    private fun setTranslationEnabled(isEnable: Boolean) {
        binding.touchPickTranslationFl.isEnabled = isEnable
        // The disabled state uses a fixed parsed color and a different background instead of theme
        // values.
        binding.touchPickTranslationTv.setTextColor(
            if (isEnable) UxResources.textColorTitle else Color.parseColor("#FF394150")
        )
        binding.touchPickTranslationTv.setBackgroundResource(
            if (isEnable) R.drawable.bg_white_corner_16
            else R.drawable.bg_808080_corner_16
        )
    }

    // ------------------------------------------------------------------
    // 回调通知
    // ------------------------------------------------------------------

    private fun notifyIdentifyRetry() {
        // The identify, error and network retry paths all end in switchToCamera.
        getCallbackValue()?.switchToCamera()
    }

    private fun notifyErrorRetry() {
        getCallbackValue()?.switchToCamera()
    }

    private fun notifyNetworkRetry() {
        getCallbackValue()?.switchToCamera()
    }

    /**
     * Posted from startTranslation so the host is notified after the current call returns.
     */
    private fun notifyLoadingStarted() {
        getCallbackValue()?.onCameraStarting()
    }
}
