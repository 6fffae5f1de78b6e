/*
 * Shows a course review PDF as a list of preview images, with a button that downloads the PDF,
 * shows its progress and then opens it. newInstance packs the arguments and initViews reads them.
 * initDatas then derives the file name, target path and storage key, and picks the download or the
 * open button from the saved path and the file on disk. A download starts once write-storage
 * permission is held, either at once or through onRequestPermissionsResult, and keeps its task in
 * downloadTask. processEvents applies events from the shared FileDownloadManager state stream only
 * for that task, moving through loading, progress and end. Of fileDownloadLl, progressBarLl and
 * downloadedOpenFl, each UI step leaves exactly one visible.
 */
package com.teldara.subject.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.cyvarix.taoliapp.fx.common.download.FileDownloadEvent
import com.cyvarix.taoliapp.fx.common.download.FileDownloadState
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.common.util.PermissionNavigator
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.R
import com.cyvarix.taoliapp.databinding.FragmentCourseReviewPdfBinding
import com.teldara.subject.ui.adapter.CourseReviewPdfAdapter
import app.download.FileDownloadManager
import app.strings.ResourceStrings
import app.async.Logger2
import ui.model.StateFactory
import java.io.File
import kotlin.math.abs

class CourseReviewPdfFragment : BaseFragment<BaseViewModel, FragmentCourseReviewPdfBinding>() {
    private var from: String? = null
    private var id: String? = null
    private var url: String? = null
    private var name: String? = null
    /**
     * Stays 0 when not passed in; formatted by FileDownloadManager.formatSize for the download
     * button label.
     */
    private var fileSize: Long = 0
    private var imageList: ArrayList<String>? = null
    private val courseReviewPdfAdapter = CourseReviewPdfAdapter()
    /**
     * Built in initDatas from url and filePath; the completed download's path is saved and read
     * under this key.
     */
    private var fileKey = ""
    /**
     * Set in initDatas to the name with ".pdf" appended; for example, the name "Unit 3" gives
     * "Unit 3.pdf".
     */
    private var fileName = ""
    private var filePath :String? = null
    /**
     * The task this fragment follows; while it is null, processEvents ignores every download
     * event. A complete end clears it.
     */
    private var downloadTask: DownloadTask? = null

    /**
     * Returns true only when a path resolves for fileName and a non-empty file exists there; a
     * zero-length file counts as absent.
     */
    private fun checkFileExits(): Boolean {
        val filePath = getFilePath(fileName)
        if (filePath.isNullOrEmpty()) return false
        val file = File(filePath)
        return file.exists() && file.length() > 0
    }

    /**
     * If permission is already held, the download starts right away; otherwise the answer arrives
     * in onRequestPermissionsResult under REQUEST_CODE_WRITE_PERMISSION.
     */
    private fun downloadPdf() {
        //检查存储权限
        val application = mActivity.applicationContext
        val hasWritePermission = PermissionUtils.hasWriteStoragePermission(application)
        if (hasWritePermission) {
            handleDownloadPdf()
        } else {
            PermissionUtils.requestWriteStoragePermission(mActivity, REQUEST_CODE_WRITE_PERMISSION)
        }
    }

    /**
     * Depends on both url and filePath, so it must run after filePath is set, as initDatas does.
     */
    private fun getFileKey() :String{
        return FileDownloadManager.buildKey(url, filePath)
    }

    private fun getFilePath(fileName: String): String? {
        return FileDownloadManager.getFilePath(fileName)
    }

    @SuppressLint("DefaultLocale")
    private fun getFileSize(fileSize: Long): String {
        return FileDownloadManager.formatSize(fileSize)
    }

    /**
     * 处理下载Pdf文件任务
     */
    private fun handleDownloadPdf() {
        // With no url, nothing starts and the buttons stay as they are. Otherwise the returned
        // task is kept so its events pass the filter in processEvents, and the loading view is
        // shown at once.
        LogUtils.i("CourseReviewPdfFragment handleDownloadPdf filePath:${filePath}")
        if (url.isNullOrEmpty()) {
            return
        }
        downloadTask = FileDownloadManager.startDownload(url, fileName)
        startDownloadLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun handleFetchProgress(state: FileDownloadState) {
        val task = state.task
        if (task != null) {
            val currentOffset = task.info?.totalOffset ?: 0L
            val totalLength = task.info?.totalLength ?: 0L
            Logger2.info("CourseReviewPdfFragment fetchProgress called... thread:${Thread.currentThread().name}, " +
                    " task id:${task.id}, totalOffset:${currentOffset}, totalLength:${totalLength}")
            // Updates only before completion. For example, an offset of 512 with a length of 2048
            // gives 25%, and an unknown length of 0 shows 0%. coerceAtMost keeps the label at 100%
            // or below.
            if (totalLength <= 0 || currentOffset != totalLength) {
                val progress = if (totalLength > 0) {
                    abs((currentOffset.toFloat() * 100 / totalLength)).toInt()
                } else {
                    0
                }
                val realProgress= 100.coerceAtMost(progress)
                binding.circularProgressTv.text = "${ realProgress }%"
            }
        }
    }

    private fun handleTaskEnd(state: FileDownloadState) {
        val task = state.task
        // realCause is logged after either branch. On an incomplete end, downloadTask stays set,
        // so later events with the same task id still pass the filter.
        val realCause = state.realCause
        if (task != null) {
            val currentOffset = task.info?.totalOffset ?: 0L
            val totalLength = task.info?.totalLength ?: 0L
            // Only a full transfer (offset equals a positive length) saves the path and flips to
            // the open button; a failed or partial end brings back the download button.
            if (totalLength > 0 && currentOffset == totalLength) {
                binding.progressBarLl.setGone()
                Logger2.info("CourseReviewPdfFragment taskEnd saveDownloadFilePath filePath:${filePath}")
                FileDownloadManager.saveFilePath(fileKey, filePath)
                updateFileDownloadUI(true)
                downloadTask = null
            } else {
                updateFileDownloadUI(false)
            }

            if (realCause != null) {
                Logger2.error("taskEnd", realCause)
            }
        }
    }

    /**
     * A start event resets the view to loading at 0%, even if initDatas or handleDownloadPdf
     * already did so.
     */
    private fun handleTaskStart(state: FileDownloadState) {
        val task = state.task
        if (task != null) {
            Logger2.info("CourseReviewPdfFragment taskStart called... task id:${task.id}")
            startDownloadLoading()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openPdf(filePath: String) {
        // Receives the path saved at the end of the task, not necessarily the current filePath.
        FileDownloadManager.openFile(mActivity, filePath, fileName)
    }

    /**
     * 状态改成加载中
     */
    private fun startDownloadLoading() {
        // Hides both buttons and shows the progress area at 0%.
        binding.fileDownloadLl.visibility = View.GONE
        binding.downloadedOpenFl.visibility = View.GONE
        binding.progressBarLl.visibility = View.VISIBLE
        binding.circularProgressTv.text = "0%"
    }

    @SuppressLint("SetTextI18n")
    private fun updateFileDownloadUI(isDownload: Boolean) {
        if (isDownload) {
            binding.downloadedOpenFl.visibility = View.VISIBLE
            binding.fileDownloadLl.visibility = View.GONE
            binding.progressBarLl.visibility = View.GONE
        } else {
            binding.downloadedOpenFl.visibility = View.GONE
            binding.fileDownloadLl.visibility = View.VISIBLE
            binding.progressBarLl.visibility = View.GONE
            val realSize = getFileSize(fileSize)
            binding.fileDownloadTv.text = "${ResourceStrings.getString(
                R.string.download)} (${realSize})"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        // The loading state lasts until preview image 0 or 1 loads successfully (see initEvents).
        statefulChange(StateFactory.loading())
        fileName = "${name}.pdf"
        // filePath must be set before getFileKey, because the key is built from it.
        filePath = getFilePath(this.fileName)
        fileKey = getFileKey()
        // If the manager returns a task for this url, the screen shows loading, and that task's
        // events are applied again.
        downloadTask = FileDownloadManager.getTask(url)

        binding.pdfTitleTv.text = name
        binding.recyclerView.adapter = courseReviewPdfAdapter
        courseReviewPdfAdapter.update(imageList)

        val savedFilePath = FileDownloadManager.getSavedFilePath(fileKey)
        val isFileExits = checkFileExits()
        // Both conditions are needed: a saved path whose file has been deleted or is empty still
        // shows the download button.
        val isDownload = !savedFilePath.isNullOrEmpty() && isFileExits
        updateFileDownloadUI(isDownload)
        Logger2.info("CourseReviewPdfFragment initDatas isFileExits:${isFileExits}, path:${savedFilePath}")

        // This runs after updateFileDownloadUI so that a known task overrides the button state
        // with the loading view.
        if (downloadTask != null) {
            startDownloadLoading()
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        binding.fileDownloadLl.setOnSingleClickListener {
            downloadPdf()
        }

        binding.downloadedOpenFl.setOnSingleClickListener {
            // Reads the path stored in handleTaskEnd; if nothing was saved, the tap does nothing.
            val path = FileDownloadManager.getSavedFilePath(fileKey)
            if (!path.isNullOrEmpty()) {
                openPdf(path)
            }
        }
        // Content is shown once the first or second image loads successfully; failed loads leave
        // the loading state in place.
        courseReviewPdfAdapter.onItemImageLoadListener = { _, position, success ->
            if ((position == 0 || position == 1) && success) {
                statefulChange(StateFactory.content())
                binding.flContainer.background = null
            }
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val args = arguments
        if (args != null) {
            // initDatas and the download code use these values; any key not present stays null,
            // and fileSize stays 0.
            from = args.getString(FROM)
            id = args.getString(ID)
            url = args.getString(URL)
            name = args.getString(NAME)
            fileSize = args.getLong(FILE_SIZE, 0L)
            imageList = args.getStringArrayList(IMAGE_LIST)
        }

        Logger2.info("CourseReviewPdfFragment initViews url:${url}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        //处理Activity被销毁的情况
        if (activity == null) {
            return
        }

        if (requestCode == REQUEST_CODE_WRITE_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            val granted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (granted) {
                handleDownloadPdf()
            } else {
                //再次检查权限（处理用户在第一次权限请求时点击了"不再询问"的情况）
                val needRequest = PermissionUtils.shouldShowWriteStorageRationale(mActivity)
                if (!needRequest) {
                    //直接跳转
                    PermissionNavigator.openPermissionSettings(mActivity, REQUEST_SETTINGS_PERMISSION_WRITE_CODE)
                }
            }
        }
    }

    override fun processEvents() {
        super.processEvents()
        FileDownloadManager.getStateLiveData().observe(this) {
            // Null states are dropped.
            val state = it ?: return@observe
            // The state stream is shared; events are only applied while this fragment holds a task
            // of its own, and only for that task.
            if (downloadTask == null || state.task?.id != downloadTask?.id) {
                return@observe
            }

            when (state.event) {
                FileDownloadEvent.taskStart -> {
                    handleTaskStart(state)
                }

                FileDownloadEvent.fetchProgress -> {
                    handleFetchProgress(state)
                }

                FileDownloadEvent.taskEnd -> {
                    handleTaskEnd(state)
                }

                else -> {
                }
            }
        }
    }

    /**
     * flContainer is the region the loading and content states apply to; initEvents clears its
     * background once content shows.
     */
    override fun provideStatefulContent(): View {
        return binding.flContainer
    }

    companion object {
        const val TAG = "CourseReviewPdfFragment"

        private const val FROM = "from"
        private const val ID = "id"
        private const val URL = "url"
        private const val NAME = "name"
        private const val FILE_SIZE = "fileSize"
        private const val IMAGE_LIST = "imageList"

        /**
         * The two request codes differ, so a permission result can be told apart from a settings
         * result.
         */
        private const val REQUEST_SETTINGS_PERMISSION_WRITE_CODE = 1012
        private const val REQUEST_CODE_WRITE_PERMISSION: Int = 2002

        /**
         * Every key is written even when its value is null, so initViews reads nulls back, and
         * fileSize defaults to 0.
         */
        fun newInstance(
            from: String? = null,
            id: String? = null,
            url: String? = null,
            name: String? = null,
            fileSize: Long = 0L,
            imageList: ArrayList<String>? = null,
        ): CourseReviewPdfFragment {
            val args = Bundle().apply {
                putString(FROM, from)
                putString(ID, id)
                putString(URL, url)
                putString(NAME, name)
                putLong(FILE_SIZE, fileSize)
                putStringArrayList(IMAGE_LIST, imageList)
            }
            val fragment = CourseReviewPdfFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
