/*
 * Plays a course's schedule videos with a selectable list, per-schedule attachments and progress
 * tracking. The view model delivers course details and a (position, schedules) pair; the schedule
 * observer picks the start item and binds it through bindSchedule, which merges saved progress and
 * hands the url to updatePlayer for the access check and playback. Playback starts
 * progressRunnable, which calls saveProgress every delayMillis, as do the completion and seek
 * callbacks. saveProgress stores progress in MMKV when courseId was routed, otherwise it reports
 * it through the view model. Orientation changes flip isLandscape and resize views in
 * updateLayout, and finish() first returns to portrait when landscape.
 */
package com.cyvarix.taoliapp.ui.activity

import app.common.MmkvWrapper
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt
import androidx.recyclerview.widget.LinearLayoutManager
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
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.bean.SkillsCourseDetailsBean
import com.cyvarix.taoliapp.databinding.ActivityCourseScheduleVideoDetails3Binding
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.cyvarix.taoliapp.ui.adapter.CourseFileAdapter
import com.cyvarix.taoliapp.ui.adapter.CourseScheduleVideoAdapter2
import com.cyvarix.taoliapp.viewmodel.CourseScheduleVideoDetailsViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.cyvarix.taoliapp.feat.player.OnFullscreenListener
import com.cyvarix.taoliapp.feat.player.OnNextListener
import com.cyvarix.taoliapp.feat.player.OnReplayListener
import com.cyvarix.taoliapp.feat.player.OnSeekBarChangedListener
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.teldara.subject.util.SubjectCommonUtil

/**
 * @desc : 课程视频Activity
 */
@Route(path = "/subject/courseScheduleVideoDetails")
class CourseScheduleVideoDetailsActivity
    : BaseActivity<CourseScheduleVideoDetailsViewModel, ActivityCourseScheduleVideoDetails3Binding>() {
    companion object {
        /**
         * MMKV namespace passed with every progress read and write; keys inside it are built as
         * videoUrl + "-" + schedule id.
         */
        const val PROGRESS_KEY = "COURSE_SCHEDULE_VIDEO_DETAIL_PROGRESS"
    }

    // Routed product id; when non-empty it wins over courseId in initViews and loadData, and
    // saveProgress then reports to the server instead of saving locally.
    @JvmField
    @Autowired(name = "productId")
    var productId: String? = null

    // Routed course id, used only when productId is empty; it loads the playback list and switches
    // progress to local MMKV storage in bindSchedule and saveProgress.
    @JvmField
    @Autowired(name = "courseId")
    var courseId: String? = null

    // Passed along with courseId to getLivePlayBackList and not read anywhere else here.
    @JvmField
    @Autowired(name = "classId")
    var classId: String? = null

    // Start index into the schedule list; replaced by a non-negative position from the view model,
    // by item clicks and by "next", and reset to 0 when out of range.
    @JvmField
    @Autowired(name = "selectPosition")
    var selectPosition: Int = 0

    private var isLandscape = false // 初始化设置为竖向

    private var courseDetails: SkillsCourseDetailsBean? = null
    private var schedules: List<CourseSchedule>? = null
    // A var because the portrait branch of onConfigurationChanged swaps in a new instance, which
    // must get its click listener again through bindScheduleClicks.
    private var videoAdapter = CourseScheduleVideoAdapter2()
    private val fileAdapter = CourseFileAdapter()
    // Main-looper handler that runs progressRunnable; stopProgressTask removes its pending posts.
    private val handler = Handler(Looper.getMainLooper())

    // Interval in milliseconds between periodic saveProgress calls, so a save every 5 seconds
    // while playing.
    private var delayMillis = 5000L
    // Highest progress known for the current schedule; saveProgress only acts on larger values and
    // bindSchedule resets it for each schedule, to -1 when nothing is known.
    private var lastProgress = -1

    // Lets initPlayer install listeners and lifecycle observation only once, although the schedule
    // list can arrive again, for example after the payment refresh.
    private var playerInitialized = false

    // ====================================== 重写方法 ======================================

    override fun initEvents() {
        binding.ivStateBack.throttleClick { finish() }

        binding.ivLeft.throttleClick { finish() }

        // Opens the membership page; the user's current paid status selects the route variant.
        binding.btnSubscribe.throttleClick {
            val vip = UserCenter.currentUser().isPaidMember()
            AppRoutes.UserRoutes.VipRoutes.navigateStandard(isMember = vip, from = TAG)
        }

        // Item click wiring lives in its own method so it can be applied again to the adapter
        // rebuilt after rotation.
        bindScheduleClicks()

        fileAdapter.onItemClickListener = { _, _, item ->
            if (item is FileInfo) {
                // Opens the attachment viewer; displayName falls back to name and previewContent
                // is copied into an ArrayList, empty when null.
                CourseReviewPdfActivity.start(
                    this,
                    "/subject/courseScheduleVideoDetails",
                    item.id,
                    item.url,
                    item.displayName ?: item.name,
                    item.fileSize,
                    ArrayList(item.previewContent ?: emptyList())
                )
            }
        }
    }

    override fun processEvents() {
        // Cached for updatePlayer, which changes nothing until this value has arrived.
        mViewModel.details.observe(this) {
            courseDetails = it
        }

        mViewModel.scheduleList.observe(this) {
            val pair: Pair<Int, ArrayList<CourseSchedule>> = it
            // 切换内容和状态
            binding.llContentContainer.isVisible = true
            binding.llStateContainer.isVisible = false

            if (pair.first >= 0) {
                selectPosition = pair.first
            }
            // selectPosition keeps its routed value when the first element is negative; an
            // out-of-range value falls back to the first item.
            if (selectPosition !in pair.second.indices) {
                selectPosition = 0
            }
            // Bound before the adapter receives the list, so the schedule comes from pair.second;
            // for example a routed 3 with pair (-1, two items) ends at index 0, and pair (1, five
            // items) at index 1.
            bindSchedule(pair.second[selectPosition])

            // 初始化播放器
            initPlayer()

            // 设置选中的item
            videoAdapter.setSelectPosition(selectPosition, false)

            // Kept so the portrait branch of onConfigurationChanged can refill a rebuilt adapter.
            schedules = pair.second
            videoAdapter.update(pair.second)
            // 滚动到选中的分组
            binding.rvCourseVideo.scrollToPosition(selectPosition)
            // The next button shows everywhere but the last item; with five items it shows for
            // positions 0 to 3.
            binding.featPlayerIdVideoContainer.controller?.showNextButton = selectPosition != videoAdapter.itemCount - 1
        }

        // When the flag is true, the selected row's progress is raised to lastProgress if it lags
        // behind, for example 20 becomes 45; it is never lowered here.
        mViewModel.loadingState.observe(this) { isPlaying ->
            // 更新列表中的进度
            if (isPlaying) {
                val course = videoAdapter.getItem(selectPosition)
                val progress = course.progress ?: 0
                if (progress < lastProgress) {
                    course.progress = lastProgress
                    videoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Container returned as the stateful content; retryRequest reloads through loadData with the
    // loading state shown.
    override fun provideStatefulContent(): View? = binding.flStateContainer

    override fun retryRequest() = loadData()

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.fl_title_bar)
            .statusBarColor(R.color.black)
            .init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Must run before the when below, which reads the routed productId and courseId.
        RouterExt.injectActivity(this)

        binding.run {
            rvCourseVideo.setAdapter(videoAdapter)
            rvCourseVideo.layoutManager = LinearLayoutManager(this@CourseScheduleVideoDetailsActivity)
            rvCourseVideo.addItemDecoration(
                LinearSpacingItemDecoration(DensityUtil.dp2px(16), DensityUtil.dp2px(8), DensityUtil.dp2px(16))
            )

            courseFileRv.setAdapter(fileAdapter)
        }

        when {
            // Both branches call the same loadData, which itself prefers productId; with neither
            // id the activity finishes at once.
            !productId.isNullOrEmpty() -> {
                loadData()
            }

            !courseId.isNullOrEmpty() -> {
                loadData()
            }

            else -> finish()
        }

        // Posted so updateLayout runs after measuring; getVideoHeight divides
        // binding.root.measuredWidth, which is 0 before the first layout.
        binding.root.post {
            // 界面首次加载画面微调
            updateLayout()
        }
    }

    override fun onDestroy() {
        // Playback speed is reset before teardown, and stopProgressTask drops any queued save so
        // progressRunnable stops rescheduling.
        binding.featPlayerIdVideoContainer.player.speed = 1.0f
        super.onDestroy()
        stopProgressTask()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 carries a payment result that can trigger a refresh.
        handleActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 转换成横屏了
                isLandscape = true
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // 转换成竖屏了
                isLandscape = false
                // Returning to portrait rebuilds the list adapter from the cached schedules and
                // restores its selection and scroll; the click listener is bound again because
                // only the old instance had it.
                val list = schedules
                if (!list.isNullOrEmpty()) {
                    videoAdapter = CourseScheduleVideoAdapter2()
                    bindScheduleClicks()
                    videoAdapter.setSelectPosition(selectPosition, false)
                    binding.rvCourseVideo.setAdapter(videoAdapter)
                    videoAdapter.update(list)
                    binding.rvCourseVideo.scrollToPosition(selectPosition)
                }
            }
        }

        // Runs for both orientations; updateLayout is posted so it measures the new configuration.
        binding.run {
            // 横屏时隐藏全屏按钮
            featPlayerIdVideoContainer.controller?.showFullscreenButton = !isLandscape
            // 更新布局
            root.post { updateLayout() }
        }
    }

    override fun finish() {
        // In landscape a back press or close only rotates to portrait; a second finish then really
        // closes.
        if (isLandscape) {
            setPortraitOrientation(false)
        } else {
            super.finish()
        }
    }

    private fun bindScheduleClicks() {
        // A tap hides the completion mask, moves the selection, rebinds the views and starts the
        // tapped schedule; bindSchedule already calls updatePlayer, and it is called once more
        // with the adapter item's progress.
        videoAdapter.onItemClickListener = { _, position, _ ->
            binding.featPlayerIdVideoContainer.controller?.vCompleteMask?.isVisible = false

            // 保存点击的position
            selectPosition = position
            val course = videoAdapter.getItem(selectPosition)
            videoAdapter.setSelectPosition(selectPosition)
            binding.rvCourseVideo.scrollToPosition(selectPosition)

            bindSchedule(course)
            updatePlayer(course.isFree, course.videoUrl, course.progress)
            binding.featPlayerIdVideoContainer.controller?.showNextButton = selectPosition != videoAdapter.itemCount - 1
        }
    }

    // ====================================== 私有方法 ======================================

    private fun loadData(showLoading: Boolean = true) {
        // Both branches toggle the content and state views alike; showLoading false keeps the
        // content visible, as the payment refresh uses.
        if (!productId.isNullOrBlank()) {
            if (showLoading) {
                binding.llContentContainer.isVisible = false
                binding.llStateContainer.isVisible = true
            } else {
                binding.llContentContainer.isVisible = true
                binding.llStateContainer.isVisible = false
            }
            mViewModel.getCourseScheduleVideoList(productId.toString(), showLoading)
        } else if (!courseId.isNullOrBlank()) {
            if (showLoading) {
                binding.llContentContainer.isVisible = false
                binding.llStateContainer.isVisible = true
            } else {
                binding.llContentContainer.isVisible = true
                binding.llStateContainer.isVisible = false
            }
            // The nullable cast lets a missing "ExamProperties" entry reach the view model as
            // null.
            val examProperties = MemoryStore.store["ExamProperties"] as ExamProperties?
            mViewModel.getLivePlayBackList(courseId, classId, examProperties, showLoading)
        }
    }

    // Shows the player on every call, but the listener setup below runs only on the first call.
    private fun initPlayer() {
        binding.featPlayerIdVideoContainer.run {
            isVisible = true
            if (playerInitialized) return
            playerInitialized = true
            observeLifecycle(lifecycle)
            // On completion the mask shows, periodic saving stops and one last save records the
            // final position.
            player.setOnCompletionListener {
                controller?.vCompleteMask?.isVisible = true
                stopProgressTask()
                saveProgress()
            }
            // 控制 controller
            val mController = controller

            if (mController != null) {
                mController.progressBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = DensityUtil.dp2px(9) // 距离底部9dp
                }

                mController.captionType = 0
                mController.showRightToolbar = false
                mController.completionBarOrientation = 0
                mController.showFullscreenButton = true
                // Replay only hides the mask; periodic saving is not restarted here.
                mController.onReplayListener = object : OnReplayListener {
                    override fun onReplay() {
                        mController.vCompleteMask.isVisible = false
                    }
                }

                // Dragging the bar stops periodic saves, and releasing it restarts them at once
                // unless the selected schedule is already at 100 or more.
                mController.addProgressListener(object : OnSeekBarChangedListener {
                    override fun onStopTrackingTouch(seekBar: SeekBar, progress: Long) {
                        val course = videoAdapter.getItem(selectPosition)
                        if ((course.progress ?: 0) < 100) {
                            restartProgressTask(false)
                        }
                    }

                    override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                        if (fromUser) {
                            stopProgressTask()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar, progress: Long) {

                    }
                })

                // Fullscreen changes the requested orientation; onConfigurationChanged then
                // updates isLandscape, the fullscreen button and the layout.
                mController.onFullscreenListener = object : OnFullscreenListener {
                    override fun onChange(isFullScreen: Boolean) {
                        mController.showFullscreenButton = !isFullScreen // 全屏时隐藏全屏按钮
                        setPortraitOrientation(isFullScreen)
                    }
                }

                mController.onNextListener = object : OnNextListener {
                    override fun onNext() {
                        // Doing nothing on the last item matches the hidden next button; otherwise
                        // selectNextPosition supplies the new index.
                        if (selectPosition == videoAdapter.itemCount - 1) {
                            // 如果选择是最后一条，不执行操作
                        } else {
                            mController.vCompleteMask.isVisible = false
                            selectPosition = videoAdapter.selectNextPosition()
                            mController.showNextButton = selectPosition != videoAdapter.itemCount - 1
                            videoAdapter.setSelectPosition(selectPosition)
                            binding.rvCourseVideo.scrollToPosition(selectPosition)
                            val course = videoAdapter.getItem(selectPosition)
                            bindSchedule(course)
                            updatePlayer(course.isFree, course.videoUrl, course.progress)
                        }
                    }
                }
            }
        }
    }

    // Fills title, duration and attachments, merges locally saved progress in courseId mode, then
    // hands the url and progress to updatePlayer.
    private fun bindSchedule(schedule: CourseSchedule) {
        val files = schedule.liveFiles
        binding.run {
            courseFileTv.visibility = if (!files.isNullOrEmpty()) View.VISIBLE else View.GONE
            courseFileRv.visibility = if (!files.isNullOrEmpty()) View.VISIBLE else View.GONE
            fileAdapter.update(files)
            tvTitle.text = schedule.name.toString()
            tvTime.text = R.string.course_skills_course_duration_colon_tips.getResStr(
                SubjectCommonUtil.formatDurationSimplified(
                    schedule.duration.toString()
                )
            )

            tvFreeTrial.isVisible = schedule.isFree
        }

        val playUrl = schedule.videoUrl ?: ""
        // -1 marks unknown progress, so any positive saved value wins and saveProgress accepts any
        // positive position.
        var progress = schedule.progress ?: -1

        // Only courseId mode keeps local progress; for example a null schedule progress and a
        // saved 40 set both schedule.progress and lastProgress to 40, while the default 0 never
        // replaces a known 0.
        if (!courseId.isNullOrEmpty()) {
            val key = playUrl + "-" + schedule.id
            val savedProgress = MmkvWrapper.getValue(key, 0, PROGRESS_KEY)
            if (savedProgress > progress) {
                schedule.progress = savedProgress
                progress = savedProgress
            }
        }

        lastProgress = progress
        updatePlayer(schedule.isFree, playUrl, progress)
    }

    private fun updatePlayer(isFree: Boolean, url: String?, progress: Int?) {
        // Without course details the views and player keep their current state.
        val course = courseDetails ?: return

        var flag = false // 用来处理进度的
        // All three panels are hidden first, then one outcome is shown: the subscribe prompt, the
        // player, or the empty view.
        binding.featPlayerIdVideoContainer.run {
            binding.llVideoEmpty.isVisible = false
            binding.llNotSubscribePlus.isVisible = false
            isVisible = false

            // Locked only when isBuy is 0 and the schedule is not free; any other isBuy value
            // counts as bought.
            if (course.isBuy == 0 && !isFree) {
                // 没有观看权限，显示订阅窗口
                binding.llNotSubscribePlus.isVisible = true
            } else {
                // 有观看权限，播放url
                if (!url.isNullOrBlank()) {
                    isVisible = true
                    player.loadUrl(url)
                    // The tag records the loaded url; it is cleared to "" below whenever nothing
                    // can play.
                    setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), url)
                    flag = true
                } else {
                    binding.llVideoEmpty.isVisible = true
                }
            }
        }

        if (!flag) {
            // 无法播放时停止播放并清除标记
            binding.featPlayerIdVideoContainer.stopPlayer()
            binding.featPlayerIdVideoContainer.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), "")
        } else {
            // Periodic saving starts at once unless progress is 100 or more, with null counted as
            // 0; a -1 from bindSchedule starts it.
            if (progress ?: 0 < 100) {
                restartProgressTask(false)
            }
        }
    }

    private fun updateLayout() {
        val flTitleBarLp = binding.flTitleBar.layoutParams
        val videoLp = binding.featPlayerIdVideoContainer.layoutParams
        val emptyLp = binding.llVideoEmpty.layoutParams
        val notSubscribePlusLp = binding.llNotSubscribePlus.layoutParams

        // Landscape turns scrolling off, hides the footer and sizes the panels to the window.
        if (isLandscape) {
            // 横向 不能滚动,去掉底部view
            binding.nestedScrollView.isScrollEnabled = false
            binding.llFootView.isVisible = false
            // Falls back to ScreenUtils.getScreenHeight() when the decor view is missing.
            val decorViewHeight = window?.decorView?.measuredHeight ?: ScreenUtils.getScreenHeight()

            flTitleBarLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In landscape the title bar and the player panels take the decor height minus
            // BarUtils.getStatusBarHeight(); the title bar subtracts only 40% of it.
            flTitleBarLp.height = decorViewHeight - (BarUtils.getStatusBarHeight() * 0.4f).toInt()
            videoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // For example a decor height of 1080 and a status bar of 100 give a title bar of 1040
            // and panels of 980.
            videoLp.height = decorViewHeight - BarUtils.getStatusBarHeight()

            emptyLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            emptyLp.height = decorViewHeight - BarUtils.getStatusBarHeight()

            notSubscribePlusLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            notSubscribePlusLp.height = decorViewHeight - BarUtils.getStatusBarHeight()
        } else {
            // 竖向 可以滚动
            binding.nestedScrollView.isScrollEnabled = true
            binding.llFootView.isVisible = true

            flTitleBarLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            flTitleBarLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            videoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Portrait height follows root width at a ratio of 1.78, so 1080 px wide gives 606 px.
            videoLp.height = getVideoHeight()

            emptyLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            emptyLp.height = getVideoHeight()

            notSubscribePlusLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            notSubscribePlusLp.height = getVideoHeight()
        }

        // The layout params are assigned back so the edits above take effect.
        binding.flTitleBar.layoutParams = flTitleBarLp
        binding.featPlayerIdVideoContainer.layoutParams = videoLp
        binding.llVideoEmpty.layoutParams = emptyLp
        binding.llNotSubscribePlus.layoutParams = notSubscribePlusLp

        binding.root.requestLayout() // 确保布局更新生效
    }

    /**
     * 启动任务
     */
    private fun restartProgressTask(delay: Boolean = true) {
        // Stopping first keeps at most one chain of progressRunnable queued; with delay false the
        // first save runs on the next main-loop pass.
        stopProgressTask()
        if (delay) {
            handler.postDelayed(progressRunnable, delayMillis)
        } else {
            handler.post(progressRunnable)
        }
    }

    /**
     * 停止任务
     */
    private fun stopProgressTask() {
        handler.removeCallbacks(progressRunnable)
    }

    // Each run saves and queues the next run delayMillis later, until stopProgressTask removes it.
    private val progressRunnable = object : Runnable {
        override fun run() {
            saveProgress()
            handler.postDelayed(this, delayMillis)
        }
    }

    private fun getVideoHeight(): Int {
        return if (isLandscape) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (binding.root.measuredWidth * 1.0f / 1.78).toInt()
        }
    }

    /**
     * 上传进度并保存进度
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun saveProgress() {
        // Saves only when course, video and schedule ids exist (-1 stands for null), the seek
        // position is positive and above lastProgress; in courseId mode a missing videoId is
        // allowed.
        val course = videoAdapter.getItem(selectPosition)
        val progress = binding.featPlayerIdVideoContainer.controller?.seekBarProgress ?: 0
        val courseId = course.courseId ?: -1
        val videoId = course.videoId ?: -1
        val scheduleId = course.id ?: -1
        if (courseId != -1
            && (videoId != -1 || !this.courseId.isNullOrEmpty())
            && scheduleId != -1
            && progress > 0
            && progress > lastProgress
        ) {
            // Raised before storing, so a later save at the same position is skipped.
            lastProgress = progress
            // 区分不同的使用场景
            if (!this.courseId.isNullOrEmpty()) {
                // 本地保存进度
                val key = course.videoUrl + "-" + course.id
                // Local mode stores under videoUrl-scheduleId and refreshes the row; the other
                // branch reports course, schedule and video ids as strings to the view model.
                MmkvWrapper.setValue(key, progress, PROGRESS_KEY)
                // 更新进度
                course.progress = progress
                videoAdapter.notifyDataSetChanged()
            } else {
                mViewModel.reportCourseVideoStudyProgress(
                    courseId.toString(),
                    progress,
                    scheduleId.toString(),
                    videoId.toString()
                )
            }
        }
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 is handled; any other code is ignored.
        when (requestCode) {
            // 支付结果
            0 -> {
                data?.getIntExtra("pay_type", 0)
                val id = data?.getStringExtra("id")
                val code = data?.getIntExtra("code", 0)
                val orderNum = data?.getIntExtra("order_num", 0)

                refreshAfterPayment(id, code, orderNum)
            }
        }
    }

    // 支付成功回调 刷新数据
    private fun refreshAfterPayment(id: String?, code: Int?, orderNum: Int?) {
        // Only code 1 refreshes: playback stops, the url tag clears and data reloads without the
        // loading state, so the content stays visible.
        if (code != 1) return

        // 清除当前播放状态
        binding.featPlayerIdVideoContainer.stopPlayer()
        binding.featPlayerIdVideoContainer.setTag(PlayerIds.INSTANCE.getVideoUrlTagId(), "")

        loadData(showLoading = false)
    }
}
