/*
 * Runs one station's learning flow. On creation it reads the routed arguments, decodes the episode
 * list and sends it to the view model. It then reacts to state and effects by swapping in a page
 * fragment and updating the progress bar. Changes to index, episodes and step pair are sent back
 * as a MergeEpisodes event, and the resulting ShowEpisodes effect calls showChannelFragment. Back
 * presses go through the view model, whose ShowToast effect reveals a lazily inflated confirm
 * view.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelActivityBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelBackDialogBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelProgressLayoutBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.parseLongOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import androidx.core.view.isVisible
import app.json.JsonProvider
import app.mapper.GradeUtils
import app.route.AppRoutes
import app.route.RouterExt
import kotlin.math.roundToInt

/**
 * 关卡频道Activity
 * 按剧集和步骤切换对应的频道Fragment，并显示学习进度
 */
@Route(path = "/app/roadmap/station/channel")
class StationChannelActivity : MviActivity2<RoadmapStationChannelActivityBinding, StationChannelState, ChannelEffect, ChannelEvent, StationChannelViewModel>() {

    private val logTag: String = "StationChannelActivity"

    override val bindingInflater: (LayoutInflater) -> RoadmapStationChannelActivityBinding
        get() = RoadmapStationChannelActivityBinding::inflate


    /**
     * Maps a page code to a fragment route: for example 4 gives the explain route, while 1, 5 and
     * any other unlisted code fall back to the splash route.
     */
    fun routeForPage(page: Int): String { // 根据page获取对应的路由地址
        return when (page) {
            2 -> "/app/roadmap/station/channel/video"
            3 -> "/app/roadmap/station/channel/merge"
            4 -> "/app/roadmap/station/channel/explain"
            6 -> "/app/roadmap/station/channel/shuffle"
            7 -> "/app/roadmap/station/channel/merge-hanzi"
            8 -> "/app/roadmap/station/channel/evaluate"
            9 -> "/app/roadmap/station/channel/write"
            else -> "/app/roadmap/station/channel/splash"
        }
    }
    // 持有ViewModel
    override val viewModel: StationChannelViewModel by viewModels()
    /**
     * Bound in onPostInflateViewBinding and read by showChannelFragment, so that hook must run
     * before any ShowEpisodes effect arrives or the lateinit access throws.
     */
    private lateinit var progressBinding: RoadmapStationChannelProgressLayoutBinding

    // 返回确认视图，首次使用时才inflate
    val backDialogBinding: RoadmapStationChannelBackDialogBinding by lazy { createBackDialogBinding() }

    override fun observeViewStateCustom() {
        observeChannelState()
    }

    // 获取Index
    @Autowired(name = "episode_index")
    @JvmField
    var episodeIndex: Int = 0
    // 获取章节对应剧集列表
    @Autowired(name = "episodes_json")
    @JvmField
    var episodesJson: String = ""
    // 获取关卡对应状态
    @Autowired(name = "study_state")
    @JvmField
    var studyState: Int = 0
    // 获取关卡是否第二次学习
    @Autowired(name = "is_study_again")
    @JvmField
    var isStudyAgain: Boolean = false
    // 获取关卡对应ID
    @Autowired(name = "station_id")
    @JvmField
    var stationId: String = ""
    // 获取关卡的位置
    @Autowired(name = "station_position")
    @JvmField
    var stationPosition: Int = 0
    // 获取对应章节ID
    @Autowired(name = "chapter_id")
    @JvmField
    var chapterId: String = ""
    // 获取对应等级
    @Autowired(name = "grade")
    @JvmField
    var grade: Int = 1
    // 获取对应等级ID
    @Autowired(name = "grade_id")
    @JvmField
    var gradeId: String = GradeUtils.getRootGradeId()
    // 获取对应剧集视频ID
    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initChannelData, because until injection every Autowired field still
        // holds its default, and a blank episodesJson makes the activity finish at once.
        RouterExt.inject(this)
        // 初始化Channel数据
        initChannelData()

        this.enableFullScreen()

        hideTitleBar()
    }

    // ==================== 返回逻辑 ====================



    override fun onNormalBackPressed() {
        // The activity does not close itself here; the view model decides and answers with an
        // effect handled in renderViewEffect.
        viewModel.process(ChannelEvent.BackPressed(fromPhysicalBack = true))
    }

    private fun createBackDialogBinding(): RoadmapStationChannelBackDialogBinding {
        // A ViewStub can be inflated only once; the lazy delegate ensures this method runs at most
        // once.
        val backConfirmBinding = RoadmapStationChannelBackDialogBinding.bind(binding.vsBackConfirmView.inflate())
        backConfirmBinding.cvConfirm.setDebouncingClick { onBackConfirmClick() }
        backConfirmBinding.tvContinue.setDebouncingClick { onBackContinueClick() }
        return backConfirmBinding
    }

    private fun onBackConfirmClick() {
        viewModel.process(ChannelEvent.ShareClick)
    }

    private fun onBackContinueClick() {
        // Hides the confirm view again and sends Reset so the view model can carry on with the
        // current step.
        backDialogBinding.root.isVisible = false
        viewModel.process(ChannelEvent.Reset)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // 获取用于显示进度的Binding对象
        progressBinding = RoadmapStationChannelProgressLayoutBinding.bind(binding.root)
        // The container starts visible; showChannelFragment may later switch it to INVISIBLE
        // depending on the page.
        showViews(progressBinding.progressContainer)
    }

    /**
     * 在onCreate中调用：初始化频道数据
     */
    fun initChannelData() {
        // 空值检测
        if (episodesJson.isBlank()) {
            "initChannelData: episodes json is blank, and finish".logDebug(logTag, true)
            // After finish the method returns, so no LoadEpisodes event is sent and no fragment is
            // ever shown.
            finish()
            return
        }

        // 转换成Long类型的ID
        val gradeId = gradeId.parseLongOrDefault(0L)
        // Both ids are parsed as Long, and text that does not parse becomes 0.
        val chapterId = chapterId.parseLongOrDefault(0L)
        // 转换成Episodes列表
        val episodesType = object : TypeToken<List<RxChannelEpisodeEntity>>() {}.type
        // The TypeToken keeps the generic List element type so the serializer can build typed
        // episode entities.
        val episodes: List<RxChannelEpisodeEntity> = JsonProvider.serializer.decodeType(episodesJson, episodesType)
        // 将数据传递给viewModel
        viewModel.process(ChannelEvent.LoadEpisodes(
            stationId = gradeId,
            chapterId = chapterId,
            index = episodeIndex,
            episodes = episodes,
            studyCount = studyState,
            enabled = isStudyAgain,
        ))
    }

    /**
     * Codes 3, 6, 7, 8 and 9 count as challenge pages; showChannelFragment uses this to decide
     * whether the progress bar shows.
     */
    fun isChallengeStep(step: Int): Boolean {
        return step in arrayOf(
            3, 6, 7, 8, 9,
        )
    }


    /**
     * 显示频道Fragment，并更新进度
     */
    fun showChannelFragment(
        episodes: List<RxChannelEpisodeEntity>,
        index: Int, count: Int, step: Int, idx: Int, total: Int,
    ) {
        // 验证索引有效性
        val episode = episodes.getOrNull(index) ?: return
        // Only the selected episode is passed on, wrapped in a one-element list. An empty list or
        // an out-of-range index already returned above.
        val episodesJson = JsonProvider.serializer.encode(listOf(episode))
        val fragment = AppRoutes.RoadmapRoutes.StationRoutes.StationChannelRoutes.createFragment(
            index, episodesJson,
            stationId, stationPosition,
            chapterId, grade, gradeId, videoId,
            routeForPage(count), routeForPage(step),
            studyState, isStudyAgain,
            idx, total,
        )
        with (fragment) {
            // When createFragment returns null, the container keeps its previous fragment, but the
            // progress bar below is still updated.
            if (this != null) {
                LogUtils.d(logTag + " fragment name:" + this.javaClass.simpleName)
                // commitAllowingStateLoss lets the swap proceed even after the activity state has
                // been saved; that transaction may then be lost on restore.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, this)
                    .commitAllowingStateLoss()
            }
        }
        val isSubmitPage = isChallengeStep(count)
        val first = 1 + index
        val isExpPage = count == 4
        // For example, count 2 (video) is neither a challenge nor the explain page, so the bar is
        // hidden, while count 4 shows it unless isStudyAgain is set. INVISIBLE keeps the layout
        // space.
        val shouldHide = (!isSubmitPage && !isExpPage) || isStudyAgain
        progressBinding.progressContainer.visibility = if (shouldHide) View.INVISIBLE else View.VISIBLE
        // 更新进度条
        progressBinding.progressText.text = "$first/${episodes.size}"
        progressBinding.progressInd.isEnabled = false
        // The sum is a float, so the division is not truncated. For example, index 2 of 5 episodes
        // gives (1+2)/5*100 = 60, next to the text "3/5".
        val value = (1f + index) / episodes.size * 100f
        progressBinding.progressInd.progress = value.roundToInt()
    }

    @SuppressLint("SetTextI18n")
    fun observeChannelState() {
        // stationsHandler is included in the observed fields but is not used in the callback.
        viewModel.viewState.observeMapped4(this,
            StationChannelState::index, StationChannelState::episodes,
            StationChannelState::stepPair, StationChannelState::stationsHandler
        ) { index, episodes, pair, _ ->
            dispatchStepChanged(index, episodes, pair)
        }
    }

    override fun renderViewEffect(effect: ChannelEffect) {
        when (effect) {
            // NavigateBack simply closes the screen. HideLoading first opens the practice station
            // screen with this station's ids and then closes.
            ChannelEffect.NavigateBack -> finish()
            ChannelEffect.HideLoading -> {
                AppRoutes.PracticeRoutes.PracticeStationRoutes.Navigator.openStation(stationId, stationPosition, chapterId, grade, gradeId)
                finish()
            }
            is ChannelEffect.ShowEpisodes -> showChannelFragment(
                effect.episodes, effect.index, effect.count, effect.step, effect.currentMergeStep, effect.mergeType
            )
            // The first time this runs, the confirm view is inflated through the lazy binding.
            ChannelEffect.ShowToast -> backDialogBinding.root.isVisible = true
        }
    }

    private fun dispatchStepChanged(
        index: Int,
        episodes: List<RxChannelEpisodeEntity>,
        pair: Pair<Int, Int>,
    ) {
        val stepPair = pair
        // The pair's first element is passed as MergeEpisodes.step and its second as count; count
        // later selects the route and the progress visibility in showChannelFragment.
        val nav = stepPair.first
        val step = stepPair.second

        // ================== 统一分发 ==================
        viewModel.process(
            ChannelEvent.MergeEpisodes(
                episodes = episodes,
                index = index,
                count = step,
                step = nav,
            )
        )
    }

}
