/*
 * Shows a PDF course review as a list of preview images and lets the user download the PDF and
 * then open it. initViews reads the newInstance arguments, and initDatas derives the file name,
 * the local path and a key built from the URL and path. initDatas also takes any task the manager
 * holds for the URL and chooses one of three footer states: a download button with the file size,
 * progress, or an open button. processEvents observes a shared download LiveData and forwards only
 * the tracked task's events. A finished transfer saves the path under the key, and the open button
 * and later initDatas calls read it back. Downloading needs storage write permission.
 */
package com.cyvarix.taoliapp.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentCourseReviewPdfBinding
import com.cyvarix.taoliapp.fx.common.download.FileDownloadEvent
import com.cyvarix.taoliapp.fx.common.download.FileDownloadState
import com.cyvarix.taoliapp.fx.common.util.PermissionNavigator
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.ui.adapter.CourseReviewPdfAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.download.FileDownloadManager
import java.io.File
import kotlin.math.abs
import app.async.Logger2
import app.strings.StringResources
import stateful.StatefulStates

class CourseReviewPdfFragment : BaseFragment<BaseViewModel, FragmentCourseReviewPdfBinding>() {

    /**
     * Argument keys are shared by newInstance and initViews; the request codes identify the
     * permission and settings results.
     */
    companion object {

        const val FROM = "from"
        const val ID = "id"
        const val URL = "url"
        const val NAME = "name"
        const val FILE_SIZE = "fileSize"
        const val IMAGE_LIST = "imageList"

        const val TAG = "CourseReviewPdfFragment"

        const val REQUEST_CODE_STORAGE = 2002
        const val REQUEST_CODE_SETTINGS = 1012

        fun newInstance(
            from: String? = null,
            id: String? = null,
            url: String? = null,
            name: String? = null,
            fileSize: Long = 0,
            imageList: ArrayList<String>? = null
        ): CourseReviewPdfFragment {
            val args = Bundle()
            args.putString(FROM, from)
            args.putString(ID, id)
            args.putString(URL, url)
            args.putString(NAME, name)
            args.putLong(FILE_SIZE, fileSize)
            args.putStringArrayList(IMAGE_LIST, imageList)
            val fragment = CourseReviewPdfFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fields are filled from arguments in initViews; fileSize stays 0 when no size was
     * passed.
     */
    private var fromSource: String? = null
    private var courseId: String? = null
    private var url: String? = null
    private var name: String? = null
    private var fileSize: Long = 0
    private var imageList: ArrayList<String>? = null

    private val adapter: CourseReviewPdfAdapter = CourseReviewPdfAdapter()

    /**
     * The task whose events this screen applies; while it is null, every download event is
     * ignored.
     */
    private var downloadTask: DownloadTask? = null
    private var filePath: String? = null
    /**
     * Key from buildDownloadDir under which the saved file path is stored and looked up; it stays
     * empty until initDatas runs.
     */
    private var cacheDirPath = ""
    private var pdfFileName = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            fromSource = it.getString(FROM)
            courseId = it.getString(ID)
            url = it.getString(URL)
            name = it.getString(NAME)
            fileSize = it.getLong(FILE_SIZE, 0)
            imageList = it.getStringArrayList(IMAGE_LIST)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        binding.fileDownloadLl.setOnSafeClickListener { checkPermissionAndDownload() }
        binding.downloadedOpenFl.setOnSafeClickListener {
            // Opens only when a path was saved under the key; a null or empty result does nothing.
            val existingPath = FileDownloadManager.getSavedFilePath(cacheDirPath)
            if (!existingPath.isNullOrEmpty()) {
                openPdf(existingPath)
            }
        }
        // Only a long click on position 0 or 1 switches the container to content and removes its
        // background. In this file it is the only call that moves the container off the loading
        // state set in initDatas.
        adapter.onItemLongClickListener = { _, position, longClick ->
            if ((position == 0 || position == 1) && longClick) {
                statefulChange(StatefulStates.content())
                binding.flContainer.background = null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        statefulChange(StatefulStates.loading())
        // The order matters: filePath needs pdfFileName, and the key from buildDownloadDir needs
        // both url and filePath.
        pdfFileName = "${this.name}.pdf"
        filePath = resolveFilePath(pdfFileName)
        cacheDirPath = buildDownloadDir()
        // Any task the manager returns for this URL becomes the tracked one, so its events keep
        // updating this screen.
        downloadTask = FileDownloadManager.getTask(url)

        binding.pdfTitleTv.text = this.name

        binding.recyclerView.adapter = adapter
        adapter.update(imageList)

        val existingPath = FileDownloadManager.getSavedFilePath(cacheDirPath)
        val isDownloaded = isFileDownloaded()
        // The open state needs both a saved path under the key and a non-empty file on disk;
        // otherwise the download button is shown.
        updateDownloadUi(!existingPath.isNullOrEmpty() && isDownloaded)

        // A tracked task overrides the choice above with the progress view, reset to 0%.
        if (downloadTask != null) {
            showDownloadingUi()
        }
    }

    private fun resolveFilePath(fileName: String): String? {
        return FileDownloadManager.getFilePath(fileName)
    }

    /**
     * The file counts only if it exists and has a non-zero length; a null or empty path gives
     * false.
     */
    fun isFileDownloaded(): Boolean {
        val path = resolveFilePath(pdfFileName)
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        return file.exists() && file.length() > 0
    }

    fun checkPermissionAndDownload() {
        val context = mActivity.applicationContext
        // With permission, the download starts at once; otherwise the system request is shown and
        // its result arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasWriteStoragePermission(context)) {
            // Permission already granted.
            startDownload()
        } else {
            PermissionUtils.requestWriteStoragePermission(mActivity, REQUEST_CODE_STORAGE)
        }
    }

    fun buildDownloadDir(): String {
        return FileDownloadManager.buildKey(url, filePath)
    }

    @SuppressLint("DefaultLocale")
    fun formatFileSize(bytes: Long): String {
        return FileDownloadManager.formatSize(bytes)
    }

    /**
     * Starts the download proccess for the given url and filename.
     */
    fun startDownload() {
        LogUtils.i("CourseReviewPdfFragment handleDownloadPdf filePath:${filePath}")
        // A null or empty URL starts nothing and leaves the footer unchanged.
        if (!url.isNullOrEmpty()) {
            // The new task replaces the tracked one, so its events pass the id check in
            // onDownloadStateChanged.
            downloadTask = FileDownloadManager.startDownload(url, pdfFileName)
            showDownloadingUi()
        }
    }

    @SuppressLint("SetTextI18n")
    fun onFetchProgress(event: FileDownloadState) {
        val task = event.task ?: return
        val info = task.info
        val currentOffset = info?.totalOffset ?: 0L
        val totalLength = info?.totalLength ?: 0L

        // A complete transfer is left to onTaskEnd, which swaps the progress view for the open
        // button.
        if (totalLength > 0 && currentOffset == totalLength) {
            return
        }

        // make sure percent not exceed 100
        var progress = if (totalLength > 0) {
            val rawPercent = currentOffset * 100f / totalLength
            abs(rawPercent).toInt()
        } else {
            0
        }
        progress = 100.coerceAtMost(progress)

        // set State Progress View to show progress
        binding.circularProgressTv.text = "$progress%"
    }

    /**
     * Called when download task ends, either successfully or with a failure.
     * @param event the event containing task information and cause of termination
     */
    fun onTaskEnd(event: FileDownloadState) {
        val task = event.task
        val cause = event.realCause
        if (task == null) {
            return
        }
        val info = task.info
        val currentOffset = info?.totalOffset ?: 0L
        val totalLength = info?.totalLength ?: 0L

        // Only a complete transfer (offset equals a positive total) marks the file downloaded; a
        // failed or partial end brings back the download button and logs the cause.
        if (totalLength > 0 && currentOffset == totalLength) {
            // hide Task Progress View
            binding.progressBarLl.setGone()
            // Saving the path under the key is what the open button and later initDatas calls rely
            // on.
            FileDownloadManager.saveFilePath(cacheDirPath, filePath)
            updateDownloadUi(true)
            // Clearing the task makes later events for it be ignored.
            downloadTask = null
        } else {
            // A partial or failed end brings back the download button but keeps the task tracked.
            updateDownloadUi(false)
        }

        if (cause != null) {
            Logger2.error("taskEnd", cause)
        }
    }

    /**
     * Called when task starts.
     * @param event the event containing task information
     */
    fun onTaskStart(event: FileDownloadState) {
        // Events without a task are dropped.
        event.task ?: return
        showDownloadingUi()
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openPdf(path: String) {
        FileDownloadManager.openFile(mActivity, path, pdfFileName)
    }

    /**
     * Hides both buttons and resets the progress text to 0% for the next progress events.
     */
    fun showDownloadingUi() {
        binding.fileDownloadLl.isVisible = false
        binding.downloadedOpenFl.isVisible = false
        binding.progressBarLl.isVisible = true
        binding.circularProgressTv.text = "0%"
    }

    @SuppressLint("SetTextI18n")
    fun updateDownloadUi(isDownloaded: Boolean) {
        if (isDownloaded) {
            binding.downloadedOpenFl.isVisible = true
            binding.fileDownloadLl.isVisible = false
            binding.progressBarLl.isVisible = false
        } else {
            binding.downloadedOpenFl.isVisible = false
            binding.fileDownloadLl.isVisible = true
            binding.progressBarLl.isVisible = false
            binding.fileDownloadTv.text =
                StringResources.getString(R.string.download) + " (" + formatFileSize(fileSize) + ")"
        }
    }

    override fun provideStatefulContent(): View {
        return binding.flContainer
    }

    override fun processEvents() {
        super.processEvents()
        // The observer is tied to this fragment's lifecycle, so events stop when the fragment is
        // destroyed.
        FileDownloadManager.getStateLiveData().observe(this) { onDownloadStateChanged(it) }
    }

    private fun onDownloadStateChanged(event: FileDownloadState?) {
        // Only events of the task tracked here are applied, so downloads started elsewhere leave
        // this screen unchanged.
        if (downloadTask == null) {
            return
        }
        // Null events and events whose task id differs from the tracked task are dropped.
        if (event == null || event.task?.id != downloadTask?.id) {
            return
        }

        when (event.event) {
            FileDownloadEvent.taskStart -> onTaskStart(event)
            FileDownloadEvent.fetchProgress -> onFetchProgress(event)
            FileDownloadEvent.taskEnd -> onTaskEnd(event)
            else -> Unit
        }
    }


    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes, or results that arrive while the fragment has no
        // activity, are ignored.
        if (activity == null || requestCode != REQUEST_CODE_STORAGE) {
            return
        }

        // A grant starts the download. On a denial, the settings screen opens only when the
        // rationale check returns false; otherwise nothing happens.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload()
        } else if (!PermissionUtils.shouldShowWriteStorageRationale(mActivity)) {
            PermissionNavigator.openPermissionSettings(mActivity, REQUEST_CODE_SETTINGS)
        }
    }
}
