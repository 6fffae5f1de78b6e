/*
 * Hosts a camera screen for photo translation and touch picking, keeping the camera fragment at
 * the bottom of one container and adding a result fragment on top after each capture. The camera
 * fragment reports startup, mode changes and captures back through the page-listener callbacks.
 * The view model's language config fills selectedLanguages, which decides the tag label and the
 * target language for each capture. currentPage and takePhotoMode are the shared state: the first
 * decides what back does, and the second decides which language dialog the tag opens. Going back
 * hides any overlay, rebinds the camera and shows it again.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import camera.CameraThreadPool
import com.blankj.utilcode.util.FragmentUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentTakePhotoTranslationBinding
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import com.cyvarix.taoliapp.translation.dialog.TouchPickLanguageDialogFragment
import com.cyvarix.taoliapp.translation.dialog.TranslationLanguageDialogFragment
import com.cyvarix.taoliapp.translation.model.TakePhotoMode
import com.cyvarix.taoliapp.translation.viewmodel.TakePhotoTranslationViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import ui.view.ext.show as visible
import java.io.File
import translate.util.TranslationLanguageHelper
import listener.TakePhotoTranslationPageListener
import app.async.Logger2
import ui.view.ext.hide

class TakePhotoTranslationFragment :
    BaseFragment<TakePhotoTranslationViewModel, FragmentTakePhotoTranslationBinding>(),
    TakePhotoTranslationPageListener {

    companion object {
        private const val TAG = "TakePhotoTranslationFragment"
        private const val DEFAULT_LANGUAGE_CODE = "zh" // 支持的默认标签语言

        fun newInstance(): TakePhotoTranslationFragment = TakePhotoTranslationFragment()
    }

    /**
     * Created on first access and then reused for the life of this fragment, so every page switch,
     * forwarded result and torch call reaches the same instance; its pageListener is this
     * fragment, which is how the camera callbacks below arrive.
     */
    private val cameraFragment by lazy {
        TakePhotoTranslationCameraFragment.newInstance().also { it.pageListener = this }
    }

    /**
     * Latest photo result overlay; null until the first photo capture, and replaced on every later
     * capture.
     */
    private var imageFragment: TakePhotoTranslationImageFragment? = null
    private var touchPickFragment: TakePhotoTranslationTouchPickFragment? = null

    /**
     * Changed only by onPageSelected; it chooses between the translation and touch-pick dialogs
     * when the tag is tapped.
     */
    private var takePhotoMode = TakePhotoMode.PHOTO_TRANSLATION
    /**
     * Set to IMAGE or TOUCH_PICK after an overlay is added and back to CAMERA in switchToCamera;
     * handleBack branches on it.
     */
    private var currentPage: TakePhotoTranslationPage = TakePhotoTranslationPage.CAMERA

    private var loadingAnimator: ObjectAnimator? = null

    private var selectedLocale: LocaleEntity? = null
    /**
     * Set and cleared inside the same synchronous call, so it only blocks a switch that starts
     * again from within another switch.
     */
    private var isSwitching = false
    /**
     * Language codes from the config entry under DEFAULT_LANGUAGE_CODE; empty until that config
     * arrives.
     */
    private val selectedLanguages = ArrayList<String>()

    /**
     * Enabled from the start, so while the owner is active every system back press goes through
     * handleBack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@TakePhotoTranslationFragment.handleBack()
        }
    }

    override fun initDatas() {
        super.initDatas()
        // The result comes back through langConfigLiveData, observed in processEvents.
        mViewModel.getLangConfig()
    }

    override fun initEvents() {
        super.initEvents()
        binding.backFl.setOnSingleClickListener { handleBack() }
        binding.tagLanguageLl.setOnSingleClickListener { onLanguageTagTapped() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // This fragment is the lifecycle owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // selectedLanguages may still be empty here, so the label can stay at its layout default
        // until the config arrives.
        refreshSelectedLanguage()

        // 初始加入底层相机
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.takePhotoTranslationFcv, cameraFragment, "TakePhotoTranslationCameraFragment")
            .commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log("$TAG onActivityResult requestCode:$requestCode, resultCode:$resultCode")
        if (activity != null) {
            // Results are forwarded only while attached; touching cameraFragment also creates it
            // if it has not been created yet.
            cameraFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.log("$TAG onRequestPermissionsResult requestCode:$requestCode")
        if (activity != null) {
            // Permission results are forwarded to the camera fragment in the same way.
            cameraFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroyView() {
        binding.openCameraLoadingFl.animate().cancel()
        loadingAnimator?.cancel()
        // The camera thread pool is released each time this view is destroyed.
        CameraThreadPool.release()
        super.onDestroyView()
    }

    // region 返回处理

    fun handleBack() {
        // On the camera page back turns the torch off and finishes the activity; on either overlay
        // page it returns to the camera instead.
        when (currentPage) {
            TakePhotoTranslationPage.CAMERA -> {
                cameraFragment.disableTorchQuietly()
                mActivity.finish()
            }

            TakePhotoTranslationPage.IMAGE -> {
                switchToCamera()
            }
            TakePhotoTranslationPage.TOUCH_PICK -> {
                switchToCamera()
            }
        }
    }

    // endregion

    /* region 数据加载、语言相关 */

    private fun updateLanguageList(langMap: Map<String, List<String>>?) {
        // A null or empty map, a missing "zh" key or an empty list all keep the previous
        // selection. For example, {"zh": ["en", "ja"]} makes selectedLanguages [en, ja].
        if (langMap.isNullOrEmpty()) return
        val languages = langMap[DEFAULT_LANGUAGE_CODE] ?: return
        if (languages.isEmpty()) return

        selectedLanguages.clear()
        selectedLanguages.addAll(languages)
        refreshSelectedLanguage()
    }

    fun onLanguageTagTapped() {
        when (takePhotoMode) {
            TakePhotoMode.PHOTO_TRANSLATION -> {
                showTranslationLanguageDialog()
            }

            TakePhotoMode.TOUCH_PICKING -> {
                showTouchPickLanguageDialog()
            }
        }
    }

    /**
     * A null or empty name leaves the current label as it is.
     */
    fun showTagLanguage(languageName: String?) {
        if (languageName.isNullOrEmpty()) return
        binding.tagLanguageTv.text = languageName
    }

    private fun refreshSelectedLanguage() {
        // If this resolves to null, the label is left unchanged, but captures then fall back to
        // "en" because selectedLocale is null.
        selectedLocale = TranslationLanguageHelper.resolveTranslationEntity(selectedLanguages)

        selectedLocale?.run { showTagLanguage(this.name) }
    }

    // endregion

    // region 弹窗选择

    fun showTranslationLanguageDialog() {
        val dialog = TranslationLanguageDialogFragment.create()
        // The dialog receives this fragment's selectedLanguages list.
        dialog.setLanguageCodes(selectedLanguages)
        dialog.onItemClickListener = { localeEntity, position ->
            onImageLanguageSelected(localeEntity, position)
        }
        dialog.show(childFragmentManager, "TranslationLanguageDialogFragment")
    }

    fun showTouchPickLanguageDialog() {
        // The touch-pick dialog lists every supported locale and also gets the configured codes.
        val allLanguages = TranslationLanguageHelper.getSupportedLocaleEntities()

        val dialog = TouchPickLanguageDialogFragment.create()
        dialog.setData(allLanguages, selectedLanguages)
        dialog.onItemClickListener = { localeEntity, position ->
            onTouchPickLanguageSelected(localeEntity, position)
        }
        dialog.show(childFragmentManager, "TouchPickLanguageDialogFragment")
    }

    private fun onImageLanguageSelected(localeEntity: LocaleEntity, position: Int) {
        val name = localeEntity.name.orEmpty()
        // Entries without a name are ignored, so neither the label nor the target language
        // changes.
        if (name.isEmpty()) return

        val normalizedLang = TranslationLanguageHelper.normalizeLanguage(localeEntity.locale?.language.orEmpty())
        selectedLocale = localeEntity
        showTagLanguage(name)

        // With no image captured yet, only selectedLocale and the label change, and the next
        // capture picks up the new language. The flag tells the overlay whether it is the page
        // currently shown.
        imageFragment?.translateWithLanguage(normalizedLang, currentPage == TakePhotoTranslationPage.IMAGE)
    }

    private fun onTouchPickLanguageSelected(localeEntity: LocaleEntity, position: Int) {
        val name = localeEntity.name.orEmpty()
        if (name.isEmpty()) return

        val normalizedLang = TranslationLanguageHelper.normalizeLanguage(localeEntity.locale?.language.orEmpty())
        selectedLocale = localeEntity
        showTagLanguage(name)
        // As above, the flag is true only while the touch-pick overlay is the current page.
        touchPickFragment?.changeLanguage(normalizedLang, currentPage == TakePhotoTranslationPage.TOUCH_PICK)
    }

    // endregion

    // region TakePhotoTranslationPageListener

    override fun onPageSelected(position: Int) {
        // Positions are matched against the TakePhotoMode values, and any other position is
        // ignored. Switching back to photo mode re-resolves the locale from selectedLanguages,
        // which replaces a language picked earlier in the dialog.
        when (position) {
            TakePhotoMode.PHOTO_TRANSLATION.value -> {
                takePhotoMode = TakePhotoMode.PHOTO_TRANSLATION
                selectedLocale = TranslationLanguageHelper.resolveTranslationEntity(selectedLanguages)
                showTagLanguage(selectedLocale?.name)
            }

            TakePhotoMode.TOUCH_PICKING.value -> {
                takePhotoMode = TakePhotoMode.TOUCH_PICKING
                selectedLocale = TranslationLanguageHelper.resolveLocaleEntity()
                showTagLanguage(selectedLocale?.name)
            }
        }
    }

    override fun onCameraStarting() {
        showOpenCameraLoading()
    }

    override fun onCameraReady() {
        hideOpenCameraLoading()
    }

    override fun onImageCaptured(file: File, timestamp: Long) {
        // A null locale or language code falls back to "en" before normalizing.
        val targetLanguage = selectedLocale?.locale?.language ?: "en"
        val normalizedLanguage = TranslationLanguageHelper.normalizeLanguage(targetLanguage)
        // Each capture makes a new result fragment and replaces the reference; an earlier instance
        // is removed from the container first.
        imageFragment?.let { FragmentUtils.remove(it) }
        val fragment = TakePhotoTranslationImageFragment.newInstance().also { imageFragment = it }
        fragment.loadingView = this
        // The image is handed over before the fragment is added, so it receives its data ahead of
        // being attached.
        fragment.loadNewImage(file, timestamp, normalizedLanguage)
        // During a switch already in progress, the new fragment is created and loaded but not
        // added, and currentPage stays as it is.
        if (!isSwitching) {
            isSwitching = true
            // add rather than replace keeps the camera fragment in the container beneath the
            // result.
            FragmentUtils.add(childFragmentManager, fragment, R.id.takePhotoTranslationFcv, "TakePhotoTranslationImageFragment")
            isSwitching = false
            currentPage = TakePhotoTranslationPage.IMAGE
        }
    }

    override fun onTouchPickCaptured(file: File, timestamp: Long) {
        val targetLanguage = selectedLocale?.locale?.language ?: "en"
        val normalizedLanguage = TranslationLanguageHelper.normalizeLanguage(targetLanguage)

        // The earlier touch-pick overlay is removed before a new one is created, in the same way
        // as for photo results.
        touchPickFragment?.let { FragmentUtils.remove(it) }
        val fragment = TakePhotoTranslationTouchPickFragment.newInstance().also { touchPickFragment = it }
        // This fragment receives the overlay's callbacks, including switchToCamera.
        fragment.setCallback(this@TakePhotoTranslationFragment)
        fragment.startTranslation(file, timestamp, normalizedLanguage)

        if (!isSwitching) {
            isSwitching = true
            FragmentUtils.add(
                childFragmentManager,
                fragment,
                R.id.takePhotoTranslationFcv,
                "TakePhotoTranslationTouchPickFragment",
            )
            isSwitching = false
            currentPage = TakePhotoTranslationPage.TOUCH_PICK
        }
    }

    override fun switchToCamera() {
        // A call made while another switch is running returns without changing currentPage.
        if (isSwitching) return
        isSwitching = true

        // 隐藏覆盖页
        if (imageFragment != null) {
            // Overlays are hidden, not removed, and stay in the manager until the next capture of
            // the same kind removes them.
            FragmentUtils.hide(imageFragment!!)
        }
        if (touchPickFragment != null) {
            FragmentUtils.hide(touchPickFragment!!)
        }

        // 重新绑定底层相机
        cameraFragment.bindCameraProvider()
        FragmentUtils.show(cameraFragment)

        isSwitching = false
        currentPage = TakePhotoTranslationPage.CAMERA
    }

    // endregion


    private fun showOpenCameraLoading() {
        // Cancelling first stops a second onCameraStarting from leaving an earlier infinite
        // rotation running.
        loadingAnimator?.cancel()
        binding.openCameraLoadingFl.visible()

        // One full turn per second at constant speed, restarting forever until it is cancelled.
        loadingAnimator = ObjectAnimator.ofFloat(binding.openCameraLoadingIv, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun hideOpenCameraLoading() {
        // Skipped once the binding is gone, so a late onCameraReady does not touch a destroyed
        // view.
        if (!isInnerBindingEmpty()) {
            binding.openCameraLoadingFl
                .animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.openCameraLoadingFl.hide()
                        // Alpha is reset after hiding so the next showOpenCameraLoading starts
                        // fully opaque.
                        binding.openCameraLoadingFl.alpha = 1f
                    }
                })
        }
        // The rotation is stopped even when the view is already gone.
        loadingAnimator?.cancel()
    }

    override fun processEvents() {
        super.processEvents()

        // Each config update replaces selectedLanguages and refreshes the label.
        mViewModel.langConfigLiveData.observe(this) { unifiedLanguageMap ->
            updateLanguageList(unifiedLanguageMap)
        }
        mViewModel.errorLiveData.observe(this) { error ->
            handleError(error)
        }
    }

    private fun handleError(error: Throwable) {
        // Errors are not handled here.
    }
}
