/*
 * Shows a course's schedule videos in a horizontal strip above a player, plays the selected one,
 * and keeps track of how far the user has watched. The route extras choose the data source. A
 * productId loads the schedule video list through the view model. Otherwise a courseId loads a
 * playback list, together with the object stored under "UNIT" in MemoryStore. With neither, the
 * screen closes. Playback needs the details object from mSkillsCourseDetailsLiveData, so playVideo
 * does nothing until it has arrived. Progress goes to the server for productId screens and to a
 * local MmkvWrapper file for courseId screens. A main-thread Handler repeats the report every
 * reportProgressInterval ms.
 */
package com.teldara.subject.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MmkvWrapper
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.player.OnFullscreenListener
import com.cyvarix.taoliapp.feat.player.OnNextListener
import com.cyvarix.taoliapp.feat.player.OnReplayListener
import com.cyvarix.taoliapp.feat.player.OnSeekBarChangedListener
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.CourseSchedule
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.teldara.subject.databinding.ActivityCourseScheduleVideoDetailsBinding
import com.teldara.subject.ui.adapter.CourseFileAdapter
import com.teldara.subject.ui.adapter.CourseScheduleVideoAdapter
import com.teldara.subject.util.SubjectCommonUtil
import com.teldara.subject.viewmodel.CourseScheduleVideoDetailsViewModel
import com.cyvarix.taoliapp.fx.common.util.getResStr

@Route(path = "/subject/courseScheduleVideoDetails")
class CourseScheduleVideoDetailsActivity :
    BaseActivity<CourseScheduleVideoDetailsViewModel, ActivityCourseScheduleVideoDetailsBinding>() {

    companion object{
        /**
         * Name of the MmkvWrapper storage file that holds local watch progress, keyed as
         * "<videoUrl>-<item id>"; only courseId screens read or write it.
         */
        const val PROGRESS_FILE_NAME = "COURSE_SCHEDULE_VIDEO_DETAIL_PROGRESS"
    }

    /**
     * Filled from the route extras by RouterExt.injectActivity in initViews; when both ids are
     * set, loadData uses this one and ignores courseId.
     */
    @JvmField
    @Autowired(name = "productId")
    var productId: String? = null

    @JvmField
    @Autowired(name = "courseId")
    var courseId: String? = null

    /**
     * Index into the adapter's list of the item being shown. A non-negative position from the list
     * response overrides it, and any out-of-range value falls back to 0.
     */
    @JvmField
    @Autowired(name = "selectPosition")
    var selectPosition: Int = 0

    /**
     * Set from the orientation reported to onConfigurationChanged; it drives setDimension and
     * makes finish() rotate back instead of closing.
     */
    private var isFullscreen = false

    private val mAdapter by lazy {
        CourseScheduleVideoAdapter()
    }

    private val courseFileAdapter = CourseFileAdapter()

    /**
     * Runs reportProgressRunnable on the main thread; removeReportProgressTask clears it,
     * including in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Null until the view model posts details; playVideo returns early while it is null and reads
     * isBuy from it.
     */
    private var mSkillsCourseDetails: SkillsCourseDetailsBean? = null

    /**
     * Milliseconds between repeated progress reports, and also the delay before the first report
     * when startReportProgressTask waits.
     */
    private var reportProgressInterval = 5000L

    /**
     * Highest progress known for the current item, -1 meaning none. setDisplay resets it for each
     * item, only seek bar values above it get reported, and the report observer copies it into the
     * item.
     */
    private var mLastReportProgress = -1

    /**
     * Guards initVideoPlayerView so that lifecycle observation and the player listeners are
     * attached once, even though every list response calls it.
     */
    private var playerViewInitialized = false

    override fun provideStatefulContent(): View? {
        return binding.flStateContainer
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Injection has to run before the productId/courseId checks below, because both fields
        // start as null.
        RouterExt.injectActivity(this)
        binding.rvCourseVideo.setupRecyclerView(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
            mAdapter
        )
        // Clearing first keeps a repeated setup from stacking a second spacing decoration.
        binding.rvCourseVideo.removeAllItemDecorations()
        binding.rvCourseVideo.addItemDecoration(
            LinearSpacingItemDecoration(
                16.dpToPx(),
                8.dpToPx(),
                16.dpToPx()
            )
        )
        binding.courseFileRv.adapter = courseFileAdapter
        // Either id starts loading, and loadData prefers productId when both are present; with
        // neither, the screen closes.
        when{
            !productId.isNullOrEmpty()->{
                loadData()
            }

            !courseId.isNullOrEmpty()->{
                loadData()
            }

            else->{
                finish()
            }
        }
        // Sizes the player and its placeholders for the current isFullscreen value; on entry this
        // is the portrait height from getVideoHeight.
        setDimension()
    }

    override fun initEvents() {
        binding.ivStateBack.setDebouncedClickListener {
            finish()
        }

        binding.ivLeft.setDebouncedClickListener {
            finish()
        }

        binding.btnSubscribe.setDebouncedClickListener {
            AppRoutes.UserRoutes.VipRoutes.navigateStandard(
                isMember = UserCenter.currentUser().isPaidMember(),
                from = TAG
            )
        }

        // Switching items hides the completion mask, moves the selection, refreshes the text and
        // files, and starts the chosen video; the next button is hidden on the last item.
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            binding.featPlayerIdVideoContainer.controller?.vCompleteMask?.visibility = View.GONE
            selectPosition = i
            val item1 = mAdapter.getItem(selectPosition)
            mAdapter.setSelectPosition(selectPosition)
            binding.rvCourseVideo.scrollToPosition(selectPosition)
            setDisplay(item1)
            playVideo(item1.isFree, item1.videoUrl, item1.progress)
            binding.featPlayerIdVideoContainer.controller?.showNextButton =
                selectPosition != mAdapter.data.size - 1
        }

        // Only FileInfo items open the PDF preview. The title falls back to the raw name, and a
        // null preview list becomes an empty ArrayList.
        courseFileAdapter.onItemClickListener = onItemClick@{ _, _, item ->
            if (item !is FileInfo) return@onItemClick
            val fileId = item.id
            val fileUrl = item.url
            val title = item.displayName ?: item.name
            CourseReviewPdfActivity.launch(
                activity = this,
                from = "/subject/courseScheduleVideoDetails",
                id = fileId,
                url = fileUrl,
                name = title,
                fileSize = item.fileSize,
                imageList = ArrayList(item.previewContent.orEmpty())
            )
        }
    }

    /**
     * refresh=true hides the content behind the state container until the list observer shows it
     * again. refresh=false keeps the content visible, as after a successful payment.
     */
    private fun loadData(refresh: Boolean = true) {
        if (!productId.isNullOrBlank()) {
            if (refresh) {
                binding.llContentContainer.visibility = View.GONE
                binding.llStateContainer.visibility = View.VISIBLE
            } else {
                binding.llContentContainer.visibility = View.VISIBLE
                binding.llStateContainer.visibility = View.GONE
            }
            mViewModel.getCourseScheduleVideoList("$productId",refresh)

        } else if (!courseId.isNullOrBlank()) {
            if (refresh) {
                binding.llContentContainer.visibility = View.GONE
                binding.llStateContainer.visibility = View.VISIBLE
            } else {
                binding.llContentContainer.visibility = View.VISIBLE
                binding.llStateContainer.visibility = View.GONE
            }
            // The stored object is passed along with the courseId to the playback list request.
            val unit = MemoryStore.take<Unit>("UNIT")
            mViewModel.getLivePlayBackList(courseId,unit,refresh)
        }
    }

    override fun processEvents() {
        // playVideo returns early until this value is set, so playback cannot start before the
        // details arrive.
        mViewModel.mSkillsCourseDetailsLiveData.observe(this){
            mSkillsCourseDetails = it
        }
        mViewModel.mCourseScheduleVideoListLiveData.observe(this) {
            // The pair holds a position to select, where a negative value keeps the current
            // selectPosition, and the item list.
            val position = it.first
            val result = it.second
            binding.llContentContainer.visibility = View.VISIBLE
            binding.llStateContainer.visibility = View.GONE
            if (position >= 0){
                selectPosition = position
            }
            // An out-of-range selectPosition falls back to the first item.
            if (selectPosition !in result.indices) {
                selectPosition = 0
            }
            val item1 = result[selectPosition]
            setDisplay(item1)
            initVideoPlayerView()
            mAdapter.setSelectPosition(selectPosition, false)
            mAdapter.setList(result)
            binding.rvCourseVideo.scrollToPosition(selectPosition)
            binding.featPlayerIdVideoContainer.controller?.showNextButton =
                selectPosition != mAdapter.data.size - 1
        }

        mViewModel.mReportCourseVideoStudyProgressLiveData.observe(this){
            // On a successful report, raises the shown item's progress to the reported value,
            // never lowers it. For example, an item at 30 with mLastReportProgress 45 becomes 45.
            if (it && (mAdapter.getItem(selectPosition).progress ?: 0) < mLastReportProgress){
                mAdapter.getItem(selectPosition).progress = mLastReportProgress
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills in the title, duration and file list for the item, picks the starting progress and
     * starts playback. For courseId screens the locally stored progress wins when it is higher: a
     * null item progress becomes -1, a stored 40 replaces it, and 40 is written into the item.
     */
    private fun setDisplay(item1: CourseSchedule) {
        val fileList = item1.liveFiles
        binding.courseFileTv.isVisible = !fileList.isNullOrEmpty()
        binding.courseFileRv.isVisible = !fileList.isNullOrEmpty()
        courseFileAdapter.update(fileList)
        binding.tvTitle.text = "${item1.name}"
        binding.tvTime.text = R.string.course_skills_course_duration_colon_tips.getResStr(SubjectCommonUtil.formatDurationSimplified("${item1.duration}"))
        binding.tvFreeTrial.isVisible = item1.isFree
        val videoUrl = item1.videoUrl.orEmpty()
        var videoProgress = item1.progress ?: -1

        if (!courseId.isNullOrEmpty()) {
            val progress = MmkvWrapper.getValue<Int>("$videoUrl-${item1.id}",0, PROGRESS_FILE_NAME)
            if (progress > videoProgress){
                videoProgress=progress
                item1.progress=progress
            }
        }
        // Resetting the baseline here means only seek values above this item's starting progress
        // get reported.
        mLastReportProgress = videoProgress
        playVideo(item1.isFree, videoUrl, videoProgress)
    }

    /**
     * Shows exactly one of three views: the player, the empty-video placeholder or the subscribe
     * placeholder. A video can play when the details have a non-zero isBuy or the item is free.
     * The player's URL tag is cleared whenever nothing plays.
     */
    private fun playVideo(isFree: Boolean, videoUrl: String?, progress: Int?) {
        val skillsCourseDetailsBean = mSkillsCourseDetails ?: return
        val videoView = binding.featPlayerIdVideoContainer
        binding.llVideoEmpty.visibility = View.GONE
        binding.llNotSubscribePlus.visibility = View.GONE
        videoView.visibility = View.GONE

        val isBuy = skillsCourseDetailsBean.isBuy
        if (isBuy != 0 || isFree) {
            if (videoUrl.isNullOrBlank()) {
                binding.llVideoEmpty.visibility = View.VISIBLE
                binding.featPlayerIdVideoContainer.stopPlayer()
                videoView.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), "")
                return
            }
            binding.featPlayerIdVideoContainer.visibility = View.VISIBLE
            videoView.player.loadUrl(videoUrl)
            videoView.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), videoUrl)
            // Progress 100 counts as finished, so no periodic reporting starts; a null progress
            // counts as 0.
            if ((progress ?: 0) < 100){
                startReportProgressTask()
            }
        } else {
            binding.llNotSubscribePlus.visibility = View.VISIBLE
            binding.featPlayerIdVideoContainer.stopPlayer()
            videoView.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), "")
        }
    }

    override fun retryRequest() {
        loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait or landscape leaves isFullscreen unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                isFullscreen = false
            }

            Configuration.ORIENTATION_LANDSCAPE -> isFullscreen = true
        }
        // The fullscreen button shows only in portrait.
        binding.featPlayerIdVideoContainer.controller?.let {
            it.showFullscreenButton = !isFullscreen
        }
        setDimension()
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.fl_title_bar)
            .statusBarColor(R.color.black)
            .init()
    }

    /**
     * Visibility is set on every call, but the lifecycle and listener setup below runs only on the
     * first.
     */
    private fun initVideoPlayerView() {
        val videoView = binding.featPlayerIdVideoContainer
        videoView.visibility = View.VISIBLE
        if (playerViewInitialized) return
        playerViewInitialized = true
        videoView.observeLifecycle(lifecycle)

        // On completion, shows the replay mask, stops the repeating task and makes one last
        // report, so the final seek position is recorded.
        videoView.player.addOnCompletionListener {
            binding.featPlayerIdVideoContainer.controller?.vCompleteMask?.visibility = View.VISIBLE
            removeReportProgressTask()
            reportCourseVideoStudyProgress()
        }

        videoView.controller?.let { controller ->

            val params =
                controller.progressBar.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 9.dpToPx()
            controller.progressBar.layoutParams = params
            controller.captionType = 0
            controller.showRightToolbar = false
            controller.completionBarOrientation = 0
            controller.showFullscreenButton = true // 显示全屏/半屏按钮
            controller.onReplayListener = (object : OnReplayListener {
                override fun onReplay() {
                    controller.vCompleteMask.visibility = View.GONE
                }
            })
            controller.addProgressListener(object : OnSeekBarChangedListener {

                override fun onStartTrackingTouch(seekBar: SeekBar, progress: Long) {
                }

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Long,
                    fromUser: Boolean
                ) {
                    // Dragging pauses reporting, so intermediate seek positions are not sent.
                    if (fromUser) {
                        removeReportProgressTask()
                    }
                }

                // When the drag ends, reports at once and then repeats, unless the item is already
                // at 100.
                override fun onStopTrackingTouch(seekBar: SeekBar, progress: Long) {
                    val currentProgress = mAdapter.getItem(selectPosition).progress ?: 0
                    if (currentProgress < 100){
                        startReportProgressTask(false)
                    }
                }
            })
            // The button only asks setPortraitOrientation to rotate; isFullscreen and the layout
            // follow later in onConfigurationChanged.
            controller.onFullscreenListener = (object : OnFullscreenListener {
                override fun onChange(isFullscreen: Boolean) {
                    controller.showFullscreenButton = !isFullscreen
                    setPortraitOrientation(isFullscreen)
                }
            })
            controller.onNextListener = (object : OnNextListener {
                override fun onNext() {
                    // Does nothing on the last item; otherwise it advances through the adapter's
                    // own increment and repeats the item-click steps.
                    if (selectPosition != mAdapter.data.size - 1) {
                        controller.vCompleteMask.visibility = View.GONE
                        selectPosition = mAdapter.autoIncrementSelectPosition()
                        controller.showNextButton = selectPosition != mAdapter.data.size - 1
                        mAdapter.setSelectPosition(selectPosition)
                        binding.rvCourseVideo.scrollToPosition(selectPosition)
                        val item = mAdapter.getItem(selectPosition)
                        setDisplay(item)
                        playVideo(item.isFree, item.videoUrl, item.progress)
                    }
                }
            })
        }
    }

    /**
     * Fullscreen hides the footer and stretches the title bar, the player and both placeholders to
     * fill the screen. Portrait uses full width with the getVideoHeight height. The params are
     * reassigned so the views lay out again.
     */
    private fun setDimension() {
        val featFlTitleBar = binding.flTitleBar.layoutParams
        val featLivePlayer = binding.featPlayerIdVideoContainer.layoutParams
        val llVideoEmpty = binding.llVideoEmpty.layoutParams
        val llNotSubscribePlus = binding.llNotSubscribePlus.layoutParams
        if (isFullscreen) {
            binding.llFootView.visibility = View.GONE
            featFlTitleBar.height = ViewGroup.LayoutParams.MATCH_PARENT
            featFlTitleBar.width = ViewGroup.LayoutParams.MATCH_PARENT

            featLivePlayer.height = ViewGroup.LayoutParams.MATCH_PARENT
            featLivePlayer.width = ViewGroup.LayoutParams.MATCH_PARENT

            llVideoEmpty.height = ViewGroup.LayoutParams.MATCH_PARENT
            llVideoEmpty.width = ViewGroup.LayoutParams.MATCH_PARENT

            llNotSubscribePlus.height = ViewGroup.LayoutParams.MATCH_PARENT
            llNotSubscribePlus.width = ViewGroup.LayoutParams.MATCH_PARENT


        } else {
            binding.llFootView.visibility = View.VISIBLE
            featFlTitleBar.width = ViewGroup.LayoutParams.MATCH_PARENT
            featFlTitleBar.height = ViewGroup.LayoutParams.WRAP_CONTENT

            featLivePlayer.width = ViewGroup.LayoutParams.MATCH_PARENT
            featLivePlayer.height = getVideoHeight()

            llVideoEmpty.width = ViewGroup.LayoutParams.MATCH_PARENT
            llVideoEmpty.height = getVideoHeight()

            llNotSubscribePlus.width = ViewGroup.LayoutParams.MATCH_PARENT
            llNotSubscribePlus.height = getVideoHeight()

        }
        binding.flTitleBar.layoutParams = featFlTitleBar
        binding.featPlayerIdVideoContainer.layoutParams = featLivePlayer
        binding.llVideoEmpty.layoutParams = llVideoEmpty
        binding.llNotSubscribePlus.layoutParams = llNotSubscribePlus

    }

    private fun getVideoHeight(): Int {
        // Screen width divided by 1.78 gives a box of about 16:9; for a screen 1080 px wide,
        // (1080/1.78).toInt() = 606.
        return if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else (ScreenUtils.getScreenWidth() * 1.0f / 1.78).toInt()
    }

    /**
     * While in landscape, the back buttons and the missing-id case only rotate back to portrait;
     * after onConfigurationChanged clears isFullscreen, the next call closes the screen.
     */
    override fun finish() {
        if (isFullscreen) {
            setPortraitOrientation(false)
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-rescheduling runnable so it no longer fires after destruction.
        removeReportProgressTask()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reportCourseVideoStudyProgress() {
        val item = mAdapter.getItem(selectPosition)
        val currentProgress =
            binding.featPlayerIdVideoContainer.controller?.seekBarProgress ?: 0
        // This local courseId shadows the route extra; this.courseId below means the extra.
        val courseId = item.courseId ?: -1
        val goodId = item.videoId ?: -1
        val id = item.id ?: -1
        if (courseId == -1 || (goodId == -1 && this.courseId.isNullOrEmpty()) || id == -1 || currentProgress <= 0 || currentProgress <= mLastReportProgress){
            return
        }
        mLastReportProgress = currentProgress
        // courseId screens keep progress locally and update the list at once. productId screens
        // send it to the server, and the report observer updates the item when that succeeds.
        if (!this.courseId.isNullOrEmpty()){
            val videoUrl = "${item.videoUrl}-${item.id}"
            MmkvWrapper.setValue(videoUrl,currentProgress, PROGRESS_FILE_NAME)
            item.progress = currentProgress
            mAdapter.notifyDataSetChanged()
        }else{
            mViewModel.reportCourseVideoStudyProgress(
                courseId = courseId.toString(),
                progress = currentProgress,
                timesId = id.toString(),
                videoId = goodId.toString()
            )

        }

    }

    /**
     * Request code 0 carries a payment result; when data is null, every extra read here is null.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            0 -> {
                val orderNo = data?.getIntExtra("order_num", 0)
                // 支付类型
                val payType = data?.getIntExtra("pay_type", 0)
                // 订单ID
                val id = data?.getStringExtra("id")
                // 支付结果
                val result = data?.getIntExtra("code", 0)
                handlePayResult(id, result, orderNo)
            }
        }
    }

    private fun handlePayResult(id: String?, result: Int?, orderNo: Int?) {
        // Result 1 counts as success: the player is stopped, its URL tag is cleared, and the list
        // reloads with the content kept visible.
        if (result != null && result == 1) {
            binding.featPlayerIdVideoContainer.stopPlayer()
            binding.featPlayerIdVideoContainer.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), "")
            loadData(false)
        }
    }

    /**
     * Always clears any pending run first, so at most one report chain is queued. With
     * isWait=false, the first report runs on the next pass of the main loop.
     */
    private fun startReportProgressTask(isWait:Boolean=true){
        removeReportProgressTask()
        if (isWait) {
            mHandler.postDelayed(reportProgressRunnable, reportProgressInterval)
        }else{
            mHandler.post(reportProgressRunnable)
        }
    }

    private fun removeReportProgressTask(){
        mHandler.removeCallbacks(reportProgressRunnable)

    }

    /**
     * Reschedules itself after each report, so reports repeat every reportProgressInterval ms
     * until the task is removed.
     */
    private val reportProgressRunnable = object : Runnable {
        override fun run() {
            reportCourseVideoStudyProgress()
            mHandler.postDelayed(this, reportProgressInterval)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }
}
