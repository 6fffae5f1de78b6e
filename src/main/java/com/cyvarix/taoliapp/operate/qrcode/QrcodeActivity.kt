/*
 * Scans QR codes with the camera through a ZXing CaptureManager, or from a gallery image once
 * storage permission is granted, and turns each result into an in-app navigation. A camera decode
 * goes through BarcodeResultCallback: it pauses the scanner, beeps and sends a UriNavigation
 * intent to the view model. A picked image goes to processPickedImage, and its answer returns
 * through scanResult as the same intent or as a not-recognized dialog. The view model answers with
 * QrcodeEffect values, handled in renderViewEffect: most open a route and finish, while the rest
 * show a dialog or toast and resume scanning. The lifecycle callbacks forward to captureManager,
 * so initCapture must run in onCreate before any of them.
 */
package com.cyvarix.taoliapp.operate.qrcode

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.OperateQrcodeActivityBinding
import com.cyvarix.taoliapp.fx.common.util.PermissionNavigator
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import app.route.AppRoutes
import app.route.buildPostcardFromPath
import permission.RecordPermissionHelper
import app.strings.ResourceStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/operate/qrcode", extras = 1)
class QrcodeActivity : MviActivity2<OperateQrcodeActivityBinding, QrcodeState, QrcodeEffect, QrcodeIntent, QrcodeViewModel>() {
    override val bindingInflater: (LayoutInflater) -> OperateQrcodeActivityBinding =
        OperateQrcodeActivityBinding::inflate

    override val viewModel: QrcodeViewModel by viewModels()

    /**
     * 权限提示弹窗（权限申请对话框）
     */
    private var permissionDialog: AlertDialog? = null

    /**
     * 消息提示
     */
    private var messageDialog: MaterialDialog? = null

    private lateinit var captureManager: CaptureManager
    private lateinit var barcodeScannerView: DecoratedBarcodeView

    private lateinit var beepManager: BeepManager

    /**
     * Holds the activity so the decode callback can reach its scanner, beep manager and view
     * model.
     */
    private class BarcodeResultCallback(val activity: QrcodeActivity) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            LogUtils.i("QrcodeActivity barcodeResult result:${result}")
            // decodeContinuous keeps decoding frames, so pausing first stops a second result from
            // being sent while this one is handled; scanning restarts only through
            // captureManager.onResume in the error and dialog paths.
            activity.barcodeScannerView.pause()
            activity.beepManager.playBeepSound()
            activity.viewModel.process(QrcodeIntent.UriNavigation(result.toString()))
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {}

    }

    /**
     * Lazy, so the same callback instance is used each time decoding is registered.
     */
    private val barcodeCallback by lazy { BarcodeResultCallback(this) }

    private fun setBarcodeCallback() {
        barcodeScannerView.decodeContinuous(barcodeCallback)
    }

    private fun startScanWithPermission() {
        // With permission the picker opens at once; without it, the explanation dialog comes first
        // and the picker opens later from onRequestPermissionsResult.
        if (PermissionUtils.hasReadStoragePermission(applicationContext)) {
            // 已经拥有权限，直接选择图片
            PermissionNavigator.requestPickImage(this, REQUEST_PICK_IMAGE)
        } else {
            // 没有权限，提示用户开启权限
            showPermissionDialog(REQUEST_STORAGE_PERMISSION)
        }
    }

    private fun mockScan() {
        // Waits 2000 ms inside lifecycleScope, so the job is cancelled with the activity, and then
        // feeds a fixed URI into the same intent a real scan produces.
        lifecycleScope.launch {
            delay(2000)
            viewModel.process(
                QrcodeIntent.UriNavigation(
                    "http://127.0.0.1:8080/fetch?p=eyJ0IjoicXIiLCJpZCI6IktCUlZCY25SSjRjSld0amI4Tm5pSiJ9"
                )
            )
        }
    }

    override fun renderViewEffect(effect: QrcodeEffect) {
        when (effect) {
            is QrcodeEffect.LoadingChanged -> {
                finish()
            }

            is QrcodeEffect.UrlOpen -> {
                AppRoutes.WebRoutes.navigate(effect.url, from = "qrcode")
                finish()
            }

            is QrcodeEffect.Dismiss -> showUnsupportedDialog()
            is QrcodeEffect.UriOpen -> {
                try {
                    effect.uriStr.buildPostcardFromPath().navigation(this,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }

                            override fun onLost(postcard: Postcard?) {
                                showUnsupportedDialog()
                            }
                        })
                } catch (e: Exception) {
                    showUnsupportedDialog()
                }
            }

            is QrcodeEffect.QrcodeLogin -> {
                // This branch does not finish, so the scanner activity stays in the back stack,
                // paused.
                AppRoutes.UserRoutes.LoginRoutes.LoginQrcodeRoutes.navigate(
                    effect.qrcodeId,
                    effect.onceToken
                )
            }

            is QrcodeEffect.ErrorShown -> {
                effect.message.showToastMessageLong()
                // Restarts the camera that the decode callback paused, so the user can scan again
                // after the toast.
                captureManager.onResume()
            }

            is QrcodeEffect.PathOpen -> {
                AppRoutes.PracticeRoutes.PracticeQrcodeRoutes.openPracticeQrcode(effect.id)
                finish()
            }

            is QrcodeEffect.PdfOpen -> {
                AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.WordAudioRoutes.navigate(
                    unitId = effect.unitId,
                    pdfId = effect.pdfId
                )
                finish()
            }

            is QrcodeEffect.PaperOpen -> {
                AppRoutes.PracticeRoutes.MockDetailRoutes.openMockDetail(paperId = effect.paperId)
                finish()
            }

            is QrcodeEffect.CourseAuth -> {
                AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.navigate(
                    from = "QrcodeActivity",
                    courseId = effect.courseId,
                    credentials = effect.credentials
                )
                finish()
            }
        }
    }

    override fun observeViewStateCustom() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 如果请求码是读取图片请求码，并且用户成功选择了图片
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            val selectedImageUri = data.data // 获取用户选择的图片 URI
            viewModel.processPickedImage(applicationContext, selectedImageUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用全屏模式
        enableFullScreen()
        hideTitleBar()

        BarUtils.setNavBarVisibility(this, false)

        // 扫描返回按钮的单击事件绑定
        binding.scanBack.showView()
        binding.scanBack.showView()
        // The back button sends false here, while a system back press sends true from
        // onNormalBackPressed; the view model decides what each value does.
        binding.scanBack.setDebouncingClick {
            // 发射退出扫码事件
            viewModel.process(QrcodeIntent.ScanStateChanged(false))
        }

        // 初始化二维码扫描器
        initCapture(savedInstanceState)

        // 拍照图片的单击事件绑定
        binding.takePhotoImageFl.setDebouncingClick { startScanWithPermission() }

        // Receives the decode result for a picked image: a non-null result follows the same
        // UriNavigation path as a camera scan, and null means the image held no readable code.
        viewModel.scanResult().observe(this) {
            if (it != null) {
                viewModel.process(QrcodeIntent.UriNavigation(it.toString()))
            } else {
                showNotRecognizedDialog()
            }
        }
    }

    private fun showPermissionDialog(requestCode: Int) {
        val permissionName = R.string.permission_statement_storage_name.getStringResource()
        val permissionDesc = R.string.permission_statement_storage_desc.getStringResource()
        permissionDialog?.dismiss()
        permissionDialog = RecordPermissionHelper.showPermissionDialog(
            this,
            permissionName,
            permissionDesc
        ) {
            // Runs when the user confirms the dialog; the system request is made only while
            // isInnerBindingEmpty is false, and its answer comes back to
            // onRequestPermissionsResult with the given request code.
            if (!isInnerBindingEmpty) {
                PermissionUtils.requestReadStoragePermission(this, requestCode)
            }
        }
    }

    private fun showUnsupportedDialog() {
        messageDialog?.dismiss()

        val dialog = MaterialDialog.Builder(this).contentColor(
            ColorUtils.getColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_text_color_title_1a1a32),
        ).content(ResourceStrings.getString(R.string.qrcode_un_support))
            .positiveText(ResourceStrings.getString(R.string.confirm))
            .positiveColor(ColorUtils.getColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_text_color_link_2369fa))
            .onPositive { dialog, _ ->
                captureManager.onResume()
            }

        messageDialog = dialog.build()

        messageDialog?.show()
    }

    private fun showNotRecognizedDialog() {
        messageDialog?.dismiss()

        val dialog = MaterialDialog.Builder(this).contentColor(
            ColorUtils.getColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_text_color_title_1a1a32),
        ).content(ResourceStrings.getString(R.string.qrcode_not_recognized))
            .positiveText(ResourceStrings.getString(R.string.confirm))
            .positiveColor(ColorUtils.getColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_text_color_link_2369fa))
            .onPositive { dialog, _ ->
                captureManager.onResume()
            }

        messageDialog = dialog.build()

        // Pauses the camera while the dialog is up; the confirm button resumes it.
        captureManager.onPause()
        messageDialog?.show()
    }

    private fun initCapture(savedInstanceState: Bundle?) {
        // 初始化二维码扫描器，并设置扫描二维码的回调
        barcodeScannerView = binding.zxingBarcodeScanner
        // The decorated view's built-in status text is hidden; statusView may be null, hence the
        // safe call.
        val statusView = barcodeScannerView.statusView
        statusView?.visibility = View.INVISIBLE

        captureManager = CaptureManager(this, barcodeScannerView)
        // 初始化声音管理器
        beepManager = BeepManager(this)

        // 初始化并配置二维码扫描器
        captureManager.initializeFromIntent(intent, savedInstanceState)
        setBarcodeCallback()

        // Starts the camera right away; the activity's onResume also calls this.
        captureManager.onResume()
    }

    override fun onDestroy() {
        // 关闭对话框
        permissionDialog?.dismiss()
        // Dialogs are dismissed before super.onDestroy so that no dialog window outlives the
        // activity.
        messageDialog?.dismiss()

        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the first chance to consume the key; only keys it does not consume
        // go to the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onNormalBackPressed() {
        // 发射退出扫码事件
        viewModel.process(QrcodeIntent.ScanStateChanged(true))
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // CaptureManager makes its own camera permission request, so every result is forwarded;
        // the storage request is told apart by its request code below.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 权限请求结果回调
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // 关闭对话框
            permissionDialog?.dismiss()

            // 只检查存储空间权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予后选择图片
                PermissionNavigator.requestPickImage(this, REQUEST_PICK_IMAGE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves CaptureManager state so that initializeFromIntent can restore it when the activity
        // is recreated.
        captureManager.onSaveInstanceState(outState)
    }

    /**
     * The two request codes differ, so permission results and picker results can be told apart:
     * 2001 for the storage permission and 3001 for the image picker.
     */
    companion object {
        private const val REQUEST_STORAGE_PERMISSION = 2001
        private const val REQUEST_PICK_IMAGE = 3001
    }
}
