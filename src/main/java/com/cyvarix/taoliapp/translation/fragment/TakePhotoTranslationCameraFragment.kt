/*
 * Shows a CameraX back-camera preview with two capture modes chosen by a tab-linked ViewPager2,
 * and hands each resulting image file to pageListener for the selected mode. Startup checks camera
 * permission and then either binds the camera provider or shows an explanation dialog whose button
 * triggers a runtime request. The deprecated onRequestPermissionsResult and onActivityResult
 * callbacks dispatch on the companion request codes to retry binding, open the image picker,
 * continue a capture or send the user to app settings. A capture or gallery pick goes to the view
 * model, whose bitmapFile LiveData then routes the file by the current mode. Mode, torch flag,
 * bound camera and a single permission dialog are shared across these paths.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import listener.TakePhotoTranslationPageListener as TouchPickCallback
import permission.RecordPermissionHelper
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.google.common.util.concurrent.ListenableFuture
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentTakePhotoTranslationCameraBinding
import com.cyvarix.taoliapp.fx.common.util.PermissionNavigator
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.translation.adapter.TakePhotoCameraPageAdapter
import com.cyvarix.taoliapp.translation.model.TakePhotoMode
import com.cyvarix.taoliapp.translation.viewmodel.TranslationCameraViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import app.navigator.PlainTitleAdapter
import app.async.Logger2
import app.strings.ResourceStrings
import java.io.File
import java.util.concurrent.ExecutionException

class TakePhotoTranslationCameraFragment
    : BaseFragment<TranslationCameraViewModel, FragmentTakePhotoTranslationCameraBinding>() {

    // Receives onCameraStarting when an image starts loading, onCameraReady on errors or camera
    // denial, and the captured file per mode; while null, these events are dropped.
    var pageListener: TouchPickCallback? = null

    companion object {
        const val TAG = "TakePhotoTranslationCameraFragment"
        fun newInstance() = TakePhotoTranslationCameraFragment()
        /**
         * Codes in the 100x range are runtime camera requests, 101x are returns from the app
         * settings screen, 200x are storage requests and 300x are picker results;
         * REQUEST_GALLERY_SETTINGS is also passed as a runtime write-storage request code by
         * takePhoto.
         */
        const val REQUEST_CAMERA_PERMISSION = 1001
        const val REQUEST_CAMERA_PERMISSION_RETRY = 1002
        const val REQUEST_CAMERA_SETTINGS = 1010
        const val REQUEST_STORAGE_SETTINGS = 1011
        const val REQUEST_WRITE_STORAGE_SETTINGS = 1012
        const val REQUEST_GALLERY_PERMISSION = 2001
        const val REQUEST_GALLERY_SETTINGS = 2002
        const val REQUEST_PICK_PHOTO = 3001
        const val REQUEST_PICK_TOUCH_IMAGE = 3002
    }

    // Rebuilt each time bindCameraUseCases runs, before the provider is fetched.
    private var imageCapture: ImageCapture? = null
    // Changed only by toggleTorch and turnOffTorch; calling setTorch directly, as
    // disableTorchQuietly and onDestroyView do, leaves this flag as it was.
    private var torchOn = false
    // Stays null until bindToLifecycle succeeds, and setTorch does nothing while it is null.
    private var camera: Camera? = null
    // Only one dialog is kept; each show method dismisses the previous one before storing the new
    // one.
    private var permissionDialog: AlertDialog? = null
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private val mainHandler = Handler(Looper.getMainLooper())
    // Set only when a preview bitmap is sent, so a gallery pick reports the time of the last
    // preview capture, or of fragment creation if there was none.
    private var captureStartTime: Long = System.currentTimeMillis()

    private val modeItemAdapter = PlainTitleAdapter()

    // Lazy, so childFragmentManager and lifecycle are read on first use in initMagicIndicator
    // rather than at construction.
    val pageAdapter: TakePhotoCameraPageAdapter by lazy {
        createPageAdapter()
    }

    // 当前正在进行的拍照翻译模式
    private var mode = TakePhotoMode.PHOTO_TRANSLATION

    // Only stores the mode; openGallery, the gallery permission result and showTranslationModePage
    // read it later.
    private fun setMode(mode: TakePhotoMode) {
        this.mode = mode
    }

    /**
     * 打开图库
     */
    private fun openGallery() {
        // The picker request code follows the current mode, but both picker results are handled
        // identically; the page is chosen by the mode at the moment the file arrives.
        val hasPermission = PermissionUtils.hasReadStoragePermission(mActivity.applicationContext)
        if (hasPermission) {
            when (mode) {
                TakePhotoMode.PHOTO_TRANSLATION -> {
                    PermissionNavigator.openImagePicker(mActivity, REQUEST_PICK_PHOTO)
                }
                TakePhotoMode.TOUCH_PICKING -> {
                    PermissionNavigator.openImagePicker(mActivity, REQUEST_PICK_TOUCH_IMAGE)
                }
            }
        } else {
            showGalleryPermissionDialog(REQUEST_GALLERY_PERMISSION)
        }
    }


    // Does nothing when permission is already granted; the RETRY code lets a permanent denial lead
    // on to the settings screen.
    private fun onCameraPermissionClick(view: View) {
        if (!PermissionUtils.isCameraPermissionGranted(mActivity.applicationContext)) {
            showCameraPermissionDialog(REQUEST_CAMERA_PERMISSION_RETRY)
        }
    }

    private fun onTakePhotoClick(view: View) {
        takePhoto()
    }

    private fun onPickImageClick(view: View) {
        openGallery()
    }

    private fun onTorchClick(view: View) {
        toggleTorch()
    }

    // Only moves the pager; the page change callback registered in initMagicIndicator updates the
    // mode.
    private fun onModeItemClick(view: View, position: Int) {
        binding.apply {
            viewPager2.setCurrentItem(position, true)
        }
    }

    override fun initEvents() {
        super.initEvents()

        //开启相机权限
        binding.openCameraPermissionFl.setDebouncingClick {
            onCameraPermissionClick(it)
        }

        //拍照
        binding.takePhotoBtnFl.setDebouncingClick {
            onTakePhotoClick(it)
        }

        //打开图片
        binding.takePhotoImageFl.setDebouncingClick {
            onPickImageClick(it)
        }

        //开启闪光灯
        binding.takePhotoLightFl.setDebouncingClick {
            onTorchClick(it)
        }

        modeItemAdapter.onItemClickListener = { view, position ->
            onModeItemClick(view, position.toInt())
        }
    }


    override fun initDatas() {
        super.initDatas()

        startCamera()
    }

    /**
     * 初始化指示器
     */
    fun initMagicIndicator() {
        // Positions are compared against TakePhotoMode values in onPageSelected, so the title
        // order has to follow those values.
        val titlesList = mutableListOf(
            ResourceStrings.getString(R.string.photo_translation),
            ResourceStrings.getString(R.string.touch_picking)
        )
        binding.viewPager2.adapter = pageAdapter
        pageAdapter.update(titlesList)
        ViewPager2Delegate.install(binding.viewPager2, binding.dslTabLayout, true)

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                pageListener?.onPageSelected(position)

                // A position matching neither mode leaves the current mode unchanged, though
                // pageListener is still notified.
                if (position == TakePhotoMode.PHOTO_TRANSLATION.value) {
                    setMode(TakePhotoMode.PHOTO_TRANSLATION)
                } else if (position == TakePhotoMode.TOUCH_PICKING.value) {
                    setMode(TakePhotoMode.TOUCH_PICKING)
                }
            }

        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // 初始化拍照翻译Tab
        initMagicIndicator()

    }

    /**
     * 显示相机权限授予对话框
     */
    fun showCameraPermissionDialog(requestCode: Int) {
        // The request code is passed through so the result handler can tell the first request (no
        // settings redirect) from a retry.
        val title = R.string.permission_statement_camera_name.getStringResource()
        val tips = R.string.permission_statement_camera_text_desc.getStringResource()

        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
        permissionDialog = RecordPermissionHelper.showPermissionDialog(
            mActivity,
            title,
            tips
        ) {
            // The button callback can run after the view is gone; the binding check skips the
            // permission request then.
            if (isInnerBindingEmpty()) {
                return@showPermissionDialog
            }
            PermissionUtils.requestCameraPermission(
                mActivity,
                requestCode
            )
        }
    }

    // Despite its name, this asks for write-storage permission at runtime with the given code; it
    // does not open settings.
    fun showStorageSettingsDialog(requestCode: Int) {
        val title = R.string.permission_statement_storage_name.getStringResource()
        val tips = R.string.permission_statement_storage_desc.getStringResource()

        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
        permissionDialog = RecordPermissionHelper.showPermissionDialog(mActivity, title, tips) {
            if (isInnerBindingEmpty()) {
                return@showPermissionDialog
            }
            PermissionUtils.requestWriteStoragePermission(mActivity, requestCode)
        }
    }

    // Asks for read-storage permission; its result is handled under REQUEST_GALLERY_PERMISSION
    // when called from openGallery.
    private fun showGalleryPermissionDialog(requestCode: Int) {
        val title = R.string.permission_statement_storage_name.getStringResource()
        val tips = R.string.permission_statement_storage_desc.getStringResource()
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
        permissionDialog = RecordPermissionHelper.showPermissionDialog(mActivity, title, tips) {
            if (isInnerBindingEmpty()) {
                return@showPermissionDialog
            }
            PermissionUtils.requestReadStoragePermission(mActivity, requestCode)
        }
    }

    // Settings returns carry no grant result, so each settings branch rechecks the permission
    // itself; picker branches need RESULT_OK and a non-null Intent, otherwise the result is
    // ignored.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.debug("$TAG onActivityResult requestCode:$requestCode, resultCode:$resultCode")
        if (activity == null) {
            return
        }
        when {
            requestCode == REQUEST_CAMERA_SETTINGS -> {
                if (PermissionUtils.isCameraPermissionGranted(mActivity.applicationContext)) {
                    binding.openCameraPermissionFl.setGone()
                    bindCameraProvider()
                }
            }
            requestCode == REQUEST_STORAGE_SETTINGS -> {
                if (PermissionUtils.hasReadStoragePermission(mActivity.applicationContext)) {
                    openGallery()
                }
            }
            requestCode == REQUEST_WRITE_STORAGE_SETTINGS -> {
                if (PermissionUtils.hasWriteStoragePermission(mActivity.applicationContext)) {
                    translatePreviewBitmap()
                }
            }
            requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null -> {
                val uri = data.data
                pageListener?.onCameraStarting()
                mViewModel.loadImage(uri, mActivity.applicationContext)
            }
            requestCode == REQUEST_PICK_TOUCH_IMAGE && resultCode == Activity.RESULT_OK && data != null -> {
                val uri = data.data
                pageListener?.onCameraStarting()
                mViewModel.loadImage(uri, mActivity.applicationContext)
            }
        }
    }

    // The torch is turned off silently so no permission dialog is shown while the view is being
    // torn down, and the dialog is dismissed before the view goes away.
    override fun onDestroyView() {
        setTorch(false, true)
        permissionDialog?.dismiss()
        super.onDestroyView()
    }

    // Only the first grant result is checked; an empty array, as on a cancelled request, is
    // treated as a denial.
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.debug("$TAG onRequestPermissionsResult requestCode:$requestCode")
        if (activity == null) {
            return
        }
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                permissionDialog?.dismiss()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.openCameraPermissionFl.setGone()
                    bindCameraProvider()
                } else {
                    pageListener?.onCameraReady()
                    binding.openCameraPermissionFl.setVisible()
                }
            }
            // A denial where no rationale should be shown is taken as "don't ask again", so the
            // user is sent to settings with REQUEST_CAMERA_SETTINGS, which returns through
            // onActivityResult.
            REQUEST_CAMERA_PERMISSION_RETRY -> {
                permissionDialog?.dismiss()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.openCameraPermissionFl.setGone()
                    bindCameraProvider()
                } else if (!PermissionUtils.shouldShowCameraRationale(mActivity)) {
                    // 用户已拒绝且不再询问，跳转到应用设置页
                    PermissionNavigator.openAppSettings(mActivity, REQUEST_CAMERA_SETTINGS)
                } else {
                    pageListener?.onCameraReady()
                    binding.openCameraPermissionFl.setVisible()
                }
            }
            // A denial that still allows a rationale does nothing further; the user can tap the
            // gallery button again.
            REQUEST_GALLERY_PERMISSION -> {
                permissionDialog?.dismiss()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    when (mode) {
                        TakePhotoMode.PHOTO_TRANSLATION -> {
                            PermissionNavigator.openImagePicker(mActivity, REQUEST_PICK_PHOTO)
                        }
                        TakePhotoMode.TOUCH_PICKING -> {
                            PermissionNavigator.openImagePicker(mActivity, REQUEST_PICK_TOUCH_IMAGE)
                        }
                    }
                } else if (!PermissionUtils.shouldShowReadStorageRationale(mActivity)) {
                    PermissionNavigator.openAppSettings(mActivity, REQUEST_STORAGE_SETTINGS)
                }
            }
            // Reached from takePhoto's write-storage request; a grant goes straight on to the
            // preview capture without calling takePhoto again.
            REQUEST_GALLERY_SETTINGS -> {
                permissionDialog?.dismiss()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    translatePreviewBitmap()
                } else if (!PermissionUtils.shouldShowWriteStorageRationale(mActivity)) {
                    PermissionNavigator.openAppSettings(mActivity, REQUEST_WRITE_STORAGE_SETTINGS)
                }
            }
        }
    }

    // Both observers use the fragment's own lifecycle, and both turn the torch off, so a failed or
    // finished load never leaves it lit.
    override fun processEvents() {
        super.processEvents()
        mViewModel.errorLiveData.observe(this) {
            pageListener?.onCameraReady()
            turnOffTorch()
        }
        mViewModel.bitmapFile.observe(this) { file ->
            turnOffTorch()
            // A null file only turns off the torch.
            if (file != null) {
                showTranslationModePage(file)
            }
        }
    }

    /**
     * 根据当前模式把识别出的图片交给对应页面
     */
    fun showTranslationModePage(file: File) {
        // Uses the mode at delivery time: capture in PHOTO_TRANSLATION, switch to the
        // TOUCH_PICKING tab before loading ends, and the file goes to onTouchPickCaptured.
        Logger2.debug("$TAG showTranslationModePage file:$file")
        when (mode) {
            TakePhotoMode.PHOTO_TRANSLATION -> {
                pageListener?.onImageCaptured(file, captureStartTime)
            }
            TakePhotoMode.TOUCH_PICKING -> {
                pageListener?.onTouchPickCaptured(file, captureStartTime)
            }
        }
    }


    // The listener runs on the main executor after the future has completed, so get() inside
    // bindCameraUseCases returns without waiting.
    fun bindCameraProvider() {
        //1、获取ProcessCameraProvider实例
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)
        //2、给ProcessCameraProvider实例添加监听器
        cameraProviderFuture.addListener({ bindCameraUseCases(cameraProviderFuture) }, ContextCompat.getMainExecutor(mActivity))
    }


    // Bound to the fragment's lifecycle, not the view's; without a binding, nothing is rebuilt or
    // bound.
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider?>) {
        if (isInnerBindingEmpty()) {
            return
        }

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        try {
            val cameraProvider = cameraProviderFuture.get()

            if (cameraProvider != null) {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                //确保在重新绑定用例默认情况下，或者您失去对之前摄像机绑定的引用
                // unbindAll()可以用来防止由于多次调用bindToLife引起的错误，
                // 这会导致多次绑定相机，并且只有第一次绑定可以处理默认的快门触发事件。
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview)
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

    /**
     * 解绑相机的所有用例
     */
    fun releaseCamera() {
        // get() waits on the calling thread until the provider is ready, and failures are rethrown
        // as RuntimeException, unlike the bind path which only prints them.
        try {
            val cameraProvider = ProcessCameraProvider.getInstance(mActivity).get()
            cameraProvider?.unbindAll()
        } catch (e: ExecutionException) {
            throw RuntimeException(e)
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }

    /**
     * 创建页面适配器
     */
    private fun createPageAdapter(): TakePhotoCameraPageAdapter {
        // Pages are owned by childFragmentManager and tied to this fragment's lifecycle.
        return TakePhotoCameraPageAdapter(childFragmentManager, lifecycle)
    }


    // Acts only when the flag is on; with the flag on and camera permission revoked, the
    // non-silent setTorch call shows the camera dialog.
    fun turnOffTorch() {
        if (torchOn) {
            torchOn = false
            setTorch(false)
        }
    }

    /**
     * 静默关闭闪光灯，不弹权限窗
     */
    fun disableTorchQuietly() {
        // Leaves torchOn unchanged, so a later toggleTorch flips from whatever value the flag
        // held.
        setTorch(false, true)
    }

    /**
     * 切换闪光灯
     */
    fun toggleTorch() {
        // The flag flips even when setTorch cannot reach the hardware: with camera still null, a
        // toggle sets torchOn to true while the torch stays off, and the next toggle sets it back
        // to false.
        torchOn = !torchOn
        setTorch(torchOn)
    }

    // Camera permission is checked first, then write storage; each missing permission shows its
    // dialog and stops the capture.
    fun takePhoto() {
        val hasPermission = PermissionUtils.isCameraPermissionGranted(mActivity.applicationContext)
        if (!hasPermission) {
            showCameraPermissionDialog(REQUEST_CAMERA_PERMISSION_RETRY)
            return
        }

        val hasCameraPermission = PermissionUtils.hasWriteStoragePermission(mActivity.applicationContext)
        if (!hasCameraPermission) {
            // 存储权限不足，申请写入存储权限
            showStorageSettingsDialog(REQUEST_GALLERY_SETTINGS)
            return
        }

        // 直接使用PreviewView的bitmap进行翻译
        translatePreviewBitmap()
    }

    /**
     * 直接使用PreviewView的bitmap进行翻译
     */
    fun translatePreviewBitmap() {
        // 获取PreviewView的当前bitmap
        val previewBitmap = binding.previewView.getBitmap()
        // PreviewView returns null when no frame is available yet; then nothing happens and the
        // listener gets no start event.
        if (previewBitmap != null) {
            captureStartTime = System.currentTimeMillis()
            
            // 通知外部开始翻译
            pageListener?.onCameraStarting()
            
            // 使用现有的ViewModel进行翻译
            mViewModel.handleTakePhoto(mActivity.applicationContext, previewBitmap)
        }
    }


    // Called from initDatas; a denial of this first request shows the in-page permission prompt
    // instead of opening settings.
    fun startCamera() {
        // 检查相机权限
        val hasPermission =
            PermissionUtils.isCameraPermissionGranted(mActivity.applicationContext)
        if (hasPermission) {
            // 已授予相机权限，隐藏开启权限的提示并绑定相机
            binding.openCameraPermissionFl.setGone()
            bindCameraProvider()
        } else {
            // 没有相机权限，弹窗说明后请求
            showCameraPermissionDialog(REQUEST_CAMERA_PERMISSION)
        }
    }

    // With permission but no bound camera, neither the torch nor the icon changes; with permission
    // missing, silent=true skips the dialog.
    fun setTorch(on: Boolean, silent: Boolean = false) {
        if (PermissionUtils.isCameraPermissionGranted(mActivity.applicationContext)) {
            camera?.let {
                // The icon is updated right after the torch request is issued, without waiting for
                // it to complete.
                it.cameraControl.enableTorch(on)
                updateTorchIcon(on)
            }
        } else {
            if (!silent) showCameraPermissionDialog(REQUEST_CAMERA_PERMISSION_RETRY)
        }
    }

    fun updateTorchIcon(on: Boolean) {
        // Guards against calls after the view binding has been released.
        if (isInnerBindingEmpty()) {
            return
        }

        binding.apply {
            takePhotoLightIv.setImageResource(
                if (on) {
                    R.drawable.ic_take_photo_light_full
                } else {
                    R.drawable.ic_take_photo_light
                }
            )
        }

    }
}
