/*
 * Shows a captured photo, requests its translation and displays the result either as a returned
 * translated bitmap in photoView or as text blocks that TranslationDrawDelegate draws over the
 * photo. The host sets loadingView and calls loadNewImage, which stores the file, cache key and
 * language and has Glide load the file through imageLoadListener into applyDrawable. View model
 * LiveData then drives the rest: fileLiveData calls translateFile, and results go to
 * applyTranslateBean or showTranslateError. showingOrigin and originLoaded track which of the two
 * image views is on screen and whether the original has been loaded into originPhotoView.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
import com.cyvarix.taoliapp.databinding.FragmentTakePhotoTranslationImageBinding
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.widget.R as WidgetR
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.translation.activity.TranslationContrastActivity
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyActivity
import com.cyvarix.taoliapp.translation.viewmodel.TakePhotoImageViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import translate.util.ImageScaleHelper
import translate.util.ImageTranslateCache
import app.textlayout.TranslationDrawDelegate
import listener.TakePhotoTranslationPageListener as TouchPickCallback
import java.io.File
import app.strings.ResourceStrings
import ui.model.StatefulAction
import app.async.Logger2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class TakePhotoTranslationImageFragment :
    BaseFragment<TakePhotoImageViewModel, FragmentTakePhotoTranslationImageBinding>() {

    /**
     * Host-supplied callback told when work starts or ends and asked to return to the camera;
     * while null those notifications are simply dropped.
     */
    var loadingView: TouchPickCallback? = null

    // ── State ────────────────────────────────────────────────────────────

    private var originFile: File? = null
    /**
     * Last file passed to translateFile, kept so translateWithLanguage can rerun the request in
     * another language.
     */
    private var pendingFile: File? = null
    /**
     * Used as the Glide signature, so a new key forces a fresh load even when the file path
     * repeats.
     */
    private var cacheKey: Long = 0L
    /**
     * Latest non-null result; the compare and vocabulary buttons do nothing while it is null.
     */
    private var imageBean: ImageTranslateBean? = null
    /**
     * True while the translated image is on screen, so the next toggle reveals the original.
     */
    private var showingOrigin = false
    /**
     * originPhotoView is filled lazily, at most once between calls to loadNewImage.
     */
    private var originLoaded = false
    /**
     * Target language; every request here uses "zh" as the source language.
     */
    private var language = "en"

    /**
     * Draws translation blocks when no translated bitmap exists; it is reset before each new image
     * and recycled in onDestroyView.
     */
    private val translationDelegate = TranslationDrawDelegate()

    // ── Lifecycle ────────────────────────────────────────────────────────

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Attached before any image loads so later bind calls have a view to draw on.
        binding.photoView.translationDrawDelegate = translationDelegate

        // Passing true disables all four buttons, so the screen starts busy until a result or
        // failure arrives.
        setActionsEnabled(true)
    }

    override fun initEvents() {
        super.initEvents()

        binding.retakeLl.onClick {
            loadingView?.switchToCamera()
        }

        // The bean goes into ImageTranslateCache first because the contrast screen is started with
        // nothing but the activity.
        binding.compareLl.onClick {
            val bean = imageBean
            if (bean != null) {
                ImageTranslateCache.save(bean)
                TranslationContrastActivity.start(mActivity)
            }
        }

        // Saves whichever view is visible: photoView unless the original has been loaded and is
        // the one on screen.
        binding.saveLl.onClick {
            if (PermissionUtils.hasWriteStoragePermission(mActivity.applicationContext)) {
                // 保存当前显示的图片
                if (showingOrigin || !originLoaded) {
                    mViewModel.saveToAlbum(binding.photoView)
                } else {
                    mViewModel.saveToAlbum(binding.originPhotoView)
                }
            } else {
                PermissionUtils.requestWriteStoragePermission(mActivity, REQUEST_CODE_STORAGE)
            }

        }

        binding.viewVocabularyFl.onClick {
            val bean = imageBean
            if (bean != null) {
                // A null requestId becomes empty, and then the vocabulary screen is not opened.
                val sessionId = bean.requestId.orEmpty()
                if (sessionId.isNotEmpty()) {
                    ViewVocabularyActivity.start(mActivity, sessionId, language)
                }
            }
        }

        binding.originPhotoView.setOnClickListener {
            toggleOriginPhoto()
        }

        // 有译图时切换原图/译图，否则交给 delegate 处理点击
        binding.photoView.setOnClickListener {
            val bean = imageBean
            val decodedBytes = bean?.decodedBytes
            if (decodedBytes != null && decodedBytes.isNotEmpty()) {
                toggleOriginPhoto()
            } else {
                translationDelegate.toggleDirty()
            }
        }

        // The callback's argument is ignored; when it fires, the buttons are enabled and the host
        // is told work is finished.
        translationDelegate.callback = { _ ->
            setActionsEnabled(false)
            loadingView?.onCameraReady()
        }
    }

    override fun initDatas() {
        super.initDatas()

        // Covers loadNewImage having been called before the binding existed, when the file was
        // only stored.
        originFile?.let { file ->
            loadImageIntoPhotoView(file, imageLoadListener)
        }

        // Posting defers the starting notification until the view has been attached and laid out.
        binding.photoView.post {
            loadingView?.onCameraStarting()
        }
    }

    override fun processEvents() {
        super.processEvents()

        mViewModel.fileLiveData.observe(this) { imageFile ->
            translateFile(imageFile)
        }

        mViewModel.imageTranslateBeanLiveData.observe(this) { bean ->
            applyTranslateBean(bean)
        }

        mViewModel.errorLiveData.observe(this) { throwable ->
            showTranslateError(throwable)
        }

        // A null file produces no toast.
        mViewModel.savedAlbumFileLiveData.observe(this) { file ->
            if (file != null) {
                ResourceStrings.getString(R.string.image_saved_success).showToastMessageLong()
            }
        }

        mViewModel.stateLiveData.observe(this) { state ->
            handleTaskState(state)
        }
    }

    // ── Public API ───────────────────────────────────────────────────────

    /**
     * 加载拍照得到的图片文件并展示。
     */
    fun loadNewImage(file: File, cacheKey: Long, language: String) {
        this.language = language
        this.originFile = file
        this.cacheKey = cacheKey

        // Clears overlay and toggle state from the previous photo before anything new is shown.
        translationDelegate.reset()
        showingOrigin = false
        originLoaded = false

        // Without a binding only the fields above are stored, and initDatas loads originFile
        // later.
        if (!isInnerBindingEmpty()) {
            binding.originPhotoView.visibility = View.GONE
            binding.photoView.visibility = View.VISIBLE
            binding.takePhotoRootCl.setBackgroundColor(Color.TRANSPARENT)
            mViewModel.clearTranslateBean()
            setActionsEnabled(true)

            // Blanks the old photo so it is not shown while Glide loads the new one.
            binding.photoView.setImageDrawable(null)
            binding.photoView.post {
                loadingView?.onCameraStarting()
            }

            loadImageIntoPhotoView(file, imageLoadListener)
        }
    }

    /**
     * 启动图片翻译；无网络时提示网络错误。
     */
    fun translateFile(file: File?) {
        // A null file is ignored and leaves pendingFile unchanged.
        if (file == null) return
        pendingFile = file

        if (NetworkUtils.isConnected()) {
            mViewModel.startImageTranslation(file, "zh", language)
        } else {
            // Offline, the host is told work has ended and an error dialog offers the way back to
            // the camera.
            loadingView?.onCameraReady()
            showNetworkErrorDialog()
        }
    }

    /**
     * With forTake false the language is only recorded for the next translateFile call.
     */
    fun translateWithLanguage(language: String, forTake: Boolean = false) {
        this.language = language
        if (forTake && !isInnerBindingEmpty()) {
            // Does nothing if no file has been sent for translation yet.
            pendingFile?.let { file ->
                loadingView?.onCameraStarting()
                mViewModel.startImageTranslation(file, "zh", this.language)
            }
        }
    }

    /**
     * The branch runs on the current flag: true loads the original on first use and shows
     * originPhotoView, false shows photoView again.
     */
    fun toggleOriginPhoto() {
        val originView = binding.originPhotoView
        if (showingOrigin) {
            // 切换到原图，首次切换时加载原图
            if (!originLoaded) {
                originLoaded = true
                loadImageIntoView(originFile, binding.originPhotoView)
            }
            originView.visibility = View.VISIBLE
            binding.photoView.visibility = View.GONE
            showingOrigin = false
        } else {
            originView.visibility = View.GONE
            binding.photoView.visibility = View.VISIBLE
            showingOrigin = true
        }
    }

    // ── Translation result (private) ─────────────────────────────────────

    private fun applyTranslateBean(bean: ImageTranslateBean?) {
        // Failure means a null bean or an empty value; a bean with a decoded bitmap but an empty
        // value is still displayed, and the failure dialog is shown as well.
        val hasError = bean == null || bean.value.isNullOrEmpty()
        if (bean != null) {
            imageBean = bean
            val decodedBytes = bean.decodedBytes
            if (decodedBytes != null && decodedBytes.isNotEmpty()) {
                setActionsEnabled(false)
                loadingView?.onCameraReady()
                loadImageBytes(decodedBytes)
                // The translated bitmap now fills photoView, so the first tap switches to the
                // original.
                showingOrigin = true
            } else {
                // 没有译图：把翻译块交给 delegate 绘制
                translationDelegate.bind(binding.photoView, bean.value)
                showingOrigin = false
            }
        } else {
            // Binding null clears any overlay left from an earlier result.
            translationDelegate.bind(binding.photoView, null)
            showingOrigin = false
        }

        if (hasError) {
            showFailedIdentifyDialog()
        }
    }

    // ── Dialogs ──────────────────────────────────────────────────────────

    fun showFailedIdentifyDialog() {
        // The three dialogs share one tag and one dismiss action; posting switchToCamera runs it
        // after the click handler has returned.
        val message = ResourceStrings.getString(R.string.failed_identify_translation)
        val dialog = IxroTorSimpleTextFragment()
        dialog.update(message, ResourceStrings.getString(R.string.back))
        dialog.onItemClickListener = { _ ->
            mainHandler.post { loadingView?.switchToCamera() }
        }
        dialog.show(childFragmentManager, "IxroTorSimpleTextFragment")
    }

    fun showNetworkErrorDialog() {
        val message = ResourceStrings.getString(WidgetR.string.stateful_error_network_exception)
        val dialog = IxroTorSimpleTextFragment()
        dialog.update(message, ResourceStrings.getString(R.string.back))
        dialog.onItemClickListener = { _ ->
            mainHandler.post { loadingView?.switchToCamera() }
        }
        dialog.show(childFragmentManager, "IxroTorSimpleTextFragment")
    }

    private fun showTranslateError(throwable: Throwable?) {
        // An empty or missing exception message falls back to the generic failure text.
        val message = throwable?.message
            .takeUnless { it.isNullOrEmpty() }
            ?: ResourceStrings.getString(R.string.failed_identify_translation)
        val dialog = IxroTorSimpleTextFragment()
        dialog.update(message, ResourceStrings.getString(R.string.back))
        dialog.onItemClickListener = { _ ->
            mainHandler.post { loadingView?.switchToCamera() }
        }
        dialog.show(childFragmentManager, "IxroTorSimpleTextFragment")
    }

    // ── Actions enabled ──────────────────────────────────────────────────

    private fun setActionsEnabled(enabled: Boolean) {
        // The flag sets the opposite state: true disables the buttons and shows dark icons, grey
        // text and a grey vocabulary background; false enables them with light icons, white text
        // and a red background.
        binding.retakeLl.isEnabled = !enabled
        binding.compareLl.isEnabled = !enabled
        binding.saveLl.isEnabled = !enabled
        binding.viewVocabularyFl.isEnabled = !enabled

        binding.retakeIv.setImageResource(
            if (enabled) {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_retake_dark
            } else {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_retake
            }
        )
        binding.compareIv.setImageResource(
            if (enabled) {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_compare_dark
            } else {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_compare
            }
        )
        binding.saveIv.setImageResource(
            if (enabled) {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_saved_dark
            } else {
                com.cyvarix.taoliapp.R.drawable.ic_take_photo_saved
            }
        )

        binding.retakeTv.setTextColor(
            if (enabled) Color.parseColor("#FF808080") else UxResources.textColorWhite
        )
        binding.compareTv.setTextColor(
            if (enabled) Color.parseColor("#FF808080") else UxResources.textColorWhite
        )
        binding.saveTv.setTextColor(
            if (enabled) Color.parseColor("#FF808080") else UxResources.textColorWhite
        )
        binding.viewVocabularyTv.background = if (enabled) {
            ContextCompat.getDrawable(mActivity, R.drawable.bg_808080_corner_16)
        } else {
            ContextCompat.getDrawable(mActivity, R.drawable.bg_red_corner_16)
        }
        binding.viewVocabularyTv.setTextColor(
            if (enabled) Color.parseColor("#FF394150") else UxResources.textColorWhite
        )
    }

    override fun onDestroyView() {
        // Recycled before super so the delegate is released while the views are still bound.
        translationDelegate.recycle()
        super.onDestroyView()
    }

    // ── Image loading ────────────────────────────────────────────────────

    private fun loadImageIntoPhotoView(file: File?, listener: RequestListener<Drawable>? = null) {
        // Glide decodes at twice the helper's size, for example 540x720 becomes an override of
        // 1080x1440.
        val (width, height) = ImageScaleHelper.getScaledSize(file)
        val request = Glide.with(this).load(file)
            .apply(
                RequestOptions().override(
                    (width * 2f).toInt(),
                    (height * 2f).toInt()
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .signature(ObjectKey(cacheKey.toString()))
        // Submitted without a view target, so the image appears only when the listener posts it to
        // applyDrawable.
        request.listener(listener).submit()
    }

    private fun loadImageIntoView(file: File?, targetView: ImageView) {
        val (width, height) = ImageScaleHelper.getScaledSize(file)
        Glide.with(this).load(file)
            .apply(
                RequestOptions().override(
                    (width * 2f).toInt(),
                    (height * 2f).toInt()
                )
            )
            .signature(ObjectKey(cacheKey.toString()))
            .into(targetView)
    }

    private fun loadImageBytes(decodedBytes: ByteArray) {
        // Removes any drawn overlay, since the translated bitmap already contains the text.
        translationDelegate.reset()
        try {
            // The byte load uses no size override or signature; exceptions thrown while setting up
            // the request are only printed.
            Glide.with(this).load(decodedBytes).into(binding.photoView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val imageLoadListener = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            Logger2.log("TakePhotoTranslationImageFragment onResourceReady resource width:${resource.intrinsicWidth}, height:${resource.intrinsicHeight}")
            // Returning false lets Glide finish its usual handling; the view update is posted to
            // the main thread.
            mainHandler.post { applyDrawable(resource) }
            return false
        }

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The binding check skips the dialog if the view was destroyed before the failure
            // arrived.
            mainHandler.post {
                if (!isInnerBindingEmpty()) {
                    setActionsEnabled(false)
                    loadingView?.onCameraReady()
                    showFailedIdentifyDialog()
                }
            }
            return false
        }
    }

    /**
     * Declared after imageLoadListener but read only inside its callbacks, which run after
     * construction.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun applyDrawable(drawable: Drawable) {
        // A load can finish after the view is destroyed, in which case nothing is touched.
        if (isInnerBindingEmpty()) return
        translationDelegate.reset()
        // The view model receives the loaded drawable; this is the point where the shown image is
        // handed on for saving.
        mViewModel.saveDrawableToFile(drawable)
        binding.photoView.setImageDrawable(drawable)
        // The black background is used only once a photo is actually displayed.
        binding.takePhotoRootCl.setBackgroundColor(Color.BLACK)
    }

    private fun handleTaskState(state: StatefulAction) {
        // Stateful value 1 disables the buttons; every other value, including 2 and 3, enables
        // them and notifies the host.
        when (state.stateful) {
            1 -> {
                setActionsEnabled(true)
            }

            2, 3 -> {
                setActionsEnabled(false)
                loadingView?.onCameraReady()
            }

            else -> {
                setActionsEnabled(false)
                loadingView?.onCameraReady()
            }
        }
    }

    companion object {
        const val TAG = "TakePhotoTranslationImageFragment"

        const val REQUEST_CODE_STORAGE = 6001

        /**
         * Takes no arguments; the image, cache key and language arrive later through loadNewImage.
         */
        fun newInstance(): TakePhotoTranslationImageFragment {
            return TakePhotoTranslationImageFragment()
        }
    }

}
