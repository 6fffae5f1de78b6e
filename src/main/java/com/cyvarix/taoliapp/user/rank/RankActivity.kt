/*
 * Shows a ranking screen with a pager of level cards on top and a ranked list of entries below.
 * Two mapped slices of the view model state drive it: card entities plus the user's card level
 * fill the pager, and rank entities, meAt, the task list and emptyReason fill the list or an empty
 * view. When the screen is opened with a non-empty `from`, the user's own row is first taken out
 * of the list, then shown as a floating card that animates into place before the row is put back.
 * Selecting a pager page restyles the level label. Navigation effects open a web page or the share
 * screen.
 */
package com.cyvarix.taoliapp.user.rank

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RankActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.RankEntity
import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logI
import androidx.core.view.postDelayed
import androidx.core.view.doOnLayout
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setVisibleWithAlpha
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.clockin.ClockInTaskAdapter
import com.cyvarix.taoliapp.user.rank.RankNavigation.LevelRange
import com.cyvarix.taoliapp.user.rank.RankNavigation.OpenUrl
import com.cyvarix.taoliapp.user.rank.RankUiEvent.CountUpdate
import com.cyvarix.taoliapp.user.rank.RankUiEvent.Dismiss
import com.cyvarix.taoliapp.user.rank.RankUiEvent.LoadingFlag
import com.cyvarix.taoliapp.user.rank.adapter.RankCardAdapter
import com.cyvarix.taoliapp.user.rank.adapter.RankListAdapter
import com.cyvarix.taoliapp.util.ScaleInTransformer
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import app.course2.applyImmersiveMode
import com.github.florent37.viewanimator.ViewAnimator

/**
 * 排行榜页面
 *
 */
@Route(extras = 1, path = "/app/rank")
class RankActivity : MviActivity2<RankActivityBinding, RankState, RankNavigation, RankUiEvent, RankViewModel>() {
    /**
     * Log tag used by bindMeCard and animateMeCard.
     */
    private val tag = "RankActivity"

    @JvmField
    @Autowired(name = "from")
    var from: String = ""
    /**
     * Set to true inside the layout callback of the animated path and never reset in this class.
     * After that, later states always go through submitRankData.
     */
    private var scrollPending: Boolean = false

    override val viewModel by viewModels<RankViewModel>()

    /**
     * Helpers in this companion take the activity as a parameter instead of reaching it as `this`.
     */
    companion object {
        private fun bindRankList(
            activity: RankActivity,
            dataList: List<CardEntity>,
            index: Int
        ) {
            activity.apply {
                // Replaces the cards, then jumps to the user's level page without a page
                // animation.
                cardAdapter.setList(dataList)
                binding.bannerRank.setCurrentItem(index, false)
            }
        }

        // Chooses between the empty view, the animated "me" insertion and a plain list with a
        // scroll, in that order of checks.
        private fun handleRankState(
            activity: RankActivity,
            dataList: List<RankEntity>,
            meAt: Int,
            taskList: List<TaskEntity>,
            emptyReason: Int
        ) {
            if (emptyReason != 0) {
                activity.showEmptyView(emptyReason, taskList)
                return
            }
            // A meAt of -1 renders nothing and leaves the current list as it is.
            if (meAt == -1) return
            if (activity.from != "") {
                // Works on a copy, so removing the user's row does not change dataList itself.
                val list = ArrayList<RankEntity>()
                list.addAll(dataList)
                // 找到“我”
                val me = list.firstOrNull { rank: RankEntity -> rank.isMe }
                // Only the first isMe entry is removed. If there is none, me is null and the list
                // stays whole.
                me?.apply { list.remove(this) }

                // Row that will sit at the top before the upward scroll. Example: meAt 3 with 20
                // rows left (lastIndex 19) gives min(11, 19) = 11.
                val lastPos = (meAt + 8).coerceAtMost(list.lastIndex)
                // The animated path needs the user not to be the last row of dataList, and it runs
                // only once.
                if (meAt < dataList.lastIndex && !activity.scrollPending) {
                    activity.listAdapter.setList(list)
                    // Scrolling needs a laid-out list, so it waits for layout; scrollPending is
                    // set here, not before setList.
                    activity.binding.rvList.doOnLayout {
                        activity.scrollPending = true
                        val lm = activity.binding.rvList.layoutManager as LinearLayoutManager
                        lm.scrollToPositionWithOffset(lastPos, 0)

                        // Arguments are passed as (top row, user's rank index, user's entity).
                        activity.bindMeCard(lastPos, meAt, me)
                    }
                } else {
                    // Covers a last-place user or a repeat emission: the full list, with the
                    // user's row included, is shown and scrolled.
                    activity.submitRankData(dataList, meAt)
                }
            } else {
                activity.submitRankData(dataList, meAt)
            }
        }

        private fun createCardAdapter(activity: RankActivity): RankCardAdapter {
            val cardAdapter = RankCardAdapter()
            cardAdapter.setOnItemChildClickListener { adapter, view, position ->
                onCardShareClick(activity, adapter, view, position)
            }
            return cardAdapter
        }

        private fun onCardShareClick(
            activity: RankActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Ignores positions with no item and items that are not cards.
            val item: Any = adapter.getItem(position) ?: return
            if (item !is CardEntity) return
            // Only the share button inside a card reports the card's userLevel to the view model.
            if (view.id == R.id.tv_share) {
                activity.viewModel.process(CountUpdate(item.userLevel))
            }
        }

        private fun createListAdapter(): RankListAdapter {
            return RankListAdapter()
        }

        private fun navigateRoute(navigation: OpenUrl) {
            AppRoutes.WebRoutes.navigate(navigation.url, from = "rank")
        }

        // Puts the user's row back into the list at its rank index and hides the floating card.
        // Does nothing when me is null.
        private fun insertMeCard(
            me: RankEntity?,
            clMe: ConstraintLayout,
            activity: RankActivity,
            position: Int
        ) {
            if (me == null) return
            clMe.isVisible = false
            // The list shown had the user removed, so inserting at meAt restores the original
            // order.
            activity.listAdapter.addData(position, me)
            // 更新 recycler view
            activity.binding.rvList.postDelayed(250) {
                activity.listAdapter.notifyDataSetChanged()
                if (position == 0) {
                    activity.binding.rvList.scrollToPosition(0)
                }
            }
        }

        private fun hideLayout(clMe: ConstraintLayout) {
            clMe.isVisible = false
        }

        private fun scrollToPosition(position: Int, activity: RankActivity) {
            // Example: position 5 puts row 3 at the top; positions 0 to 2 clamp to row 0.
            val offset = (position - 2).coerceAtLeast(0) // maintain 2 previous items
            val lm = activity.binding.rvList.layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(offset, 0)
        }

        private fun createTaskAdapter(activity: RankActivity): ClockInTaskAdapter {
            val taskAdapter = ClockInTaskAdapter()
            taskAdapter.setOnItemClickListener { adapter, view, position ->
                onTaskClick(activity, adapter, view, position)
            }
            return taskAdapter
        }

        private fun onTaskClick(
            activity: RankActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.getItem(position)
            if (item is TaskEntity) {
                activity.startTask(item)
            }
        }

        // Does nothing if the inflated empty layout has no rv_list.
        private fun setupEmptyTaskList(view: View, activity: RankActivity, list: List<TaskEntity>) {
            view.findViewById<RecyclerView>(R.id.rv_list)?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = activity.taskAdapter
                activity.taskAdapter.setList(list)
            }
        }

        private fun onBannerPageSelected(activity: RankActivity, position: Int) {
            activity.updateLevel(position)
        }

        // Scrolls the list up toward the user's slot while the floating card slides in, then
        // inserts the real row once the scroll time has passed.
        private fun animateMeCard(
            activity: RankActivity,
            position: Int,
            lastPos: Int,
            clMe: ConstraintLayout,
            me: RankEntity?
        ) {
            // Stops with no animation and no insertion if the list has no layout manager or no
            // visible item.
            val lm = activity.binding.rvList.layoutManager ?: return
            val firstVisiblePos = lm.findFirstVisibleItemPosition() ?: return
            // A slot below the first visible row gets the short 400 ms timing; otherwise the 1200
            // ms timing is used for the long scroll.
            var duration = 1200L
            if (position > firstVisiblePos) {
                duration = 400L
            }
            // common 插入动画
            activity.binding.rvList.postDelayed(duration) {
                insertMeCard(me, clMe, activity, position)
            }

            val itemWidth = dpToPx(56)
            "firstVisiblePos=$firstVisiblePos".logI(activity.tag)
            // Rows are treated as 56 dp tall. Example: firstVisiblePos 11 equal to lastPos, and
            // position 3, give temp 2 and dy = 56 dp × (3 − 11 − 2) = −560 dp, an upward scroll of
            // ten rows.
            val dy = if (position > firstVisiblePos) {
                0
            } else {
                val temp = if (lastPos == firstVisiblePos) 2 else 3
                itemWidth * (position - firstVisiblePos - temp)
            }
            activity.binding.rvList.smoothScrollBy(
                /* dx = */ 0, /* dy = */ dy,
                /* interpolator = */ AccelerateDecelerateInterpolator(),
                /* duration = */ duration.toInt()
            )

            // A slot below the first visible row gets only the plain insertion, with no
            // floating-card animation.
            if (position > firstVisiblePos) return
            clMe.isVisible = true
            val startTranslationX = dpToPxFloat(100F)
            // Start offset for the card: a first-ranked user starts 80 dp above its rest place, a
            // second-ranked user 54 dp above, and other users start at their own level.
            val startTranslationY = when {
                position == 0 -> -1F * dpToPx(80)
                position == 1 -> -1F * dpToPx(54)
                position >= firstVisiblePos + 3 -> (position - firstVisiblePos - 2) * dpToPxFloat(54)
                else -> 0F
            }
            // Slides the card in from 100 dp to the right and shrinks it from 1.1 to 1. It is
            // hidden when the animation stops, before or around the time insertMeCard runs.
            ViewAnimator.animate(clMe)
                .duration(duration)
                .translationX(startTranslationX, 0f)
                .translationY(startTranslationY, 0f)
                .scale(1.1f, 1f)
                .interpolator(AccelerateDecelerateInterpolator())
                .onStop { hideLayout(clMe) }
                .start()
        }

        // Records the click with the task code, then follows the task's router URL.
        private fun openTask(entity: TaskEntity) {
            RankAnalytics.trackRankGoClick(entity.code)
            entity.routerUrl.navigate()
        }
    }

    /**
     * Adapters are created on first use; initContent is the first place that touches cardAdapter
     * and listAdapter.
     */
    val cardAdapter: RankCardAdapter by lazy { createCardAdapter(this@RankActivity) }
    val listAdapter: RankListAdapter by lazy { createListAdapter() }
    private val taskAdapter: ClockInTaskAdapter by lazy { createTaskAdapter(this) }
    /**
     * The curve icons, level colours and level names each hold seven entries and are indexed by
     * the same level. updateLevel therefore needs a level from 0 to 6.
     */
    val curveIcons: List<Int> by lazy { createCurveIcons() }
    val levelColors: List<Pair<Int, Int>> by lazy { createLevelColors() }
    val levelNames: List<String> by lazy { createLevelNames() }

    override val bindingInflater: (LayoutInflater) -> RankActivityBinding = RankActivityBinding::inflate
    /**
     * Each observer gets only the fields it names from RankState.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped2(this, RankState::cardEntities, RankState::userCardLevel) { dataList, index ->
            bindRankList(this, dataList, index)
        }
        viewModel.viewState.observeMapped4(this, RankState::rankEntities, RankState::meAt, RankState::taskList, RankState::emptyReason) { dataList, meAt, taskList, emptyReason ->
            handleRankState(this, dataList, meAt, taskList, emptyReason)
        }
    }

    /**
     * The views and adapters are set up before LoadingFlag is dispatched, so state that arrives
     * afterward finds the pager and list ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        initView()

        viewModel.process(LoadingFlag())
        RankAnalytics.trackRankPageView()
    }

    /**
     * Fills the floating card with the user's data, then starts its animation one short delay
     * later.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun bindMeCard(lastPos: Int, position: Int, me: RankEntity?) {
        "lastPos=$lastPos,position=$position".logI(tag)
        val clMe: ConstraintLayout = binding.clMe

        // bind
        me?.apply {
            // The rank shown is 1-based. Example: position 3 shows "No.4".
            binding.tvRank.text = "No." + (position + 1)
            binding.tvUpper.text = firstUpper
            binding.tvName.text = name
            binding.tvExp.text = "$exp Exp"
            binding.sivName.background = DrawableCreator.Builder()
                .setSolidColor(nameColor)
                .build()
        }

        binding.rvList.postDelayed(16) {
            animateMeCard(this, position, lastPos, clMe, me)
        }
    }

    private fun createCurveIcons(): List<Int> = listOf(
        R.drawable.rank_ic_curve_0, R.drawable.rank_ic_curve_1, R.drawable.rank_ic_curve_2,
        R.drawable.rank_ic_curve_3, R.drawable.rank_ic_curve_4, R.drawable.rank_ic_curve_5,
        R.drawable.rank_ic_curve_6
    )

    private fun createLevelNames(): List<String> {
        return listOf(
            R.string.rank_tongsheng.getStringResource(), R.string.rank_xiucai.getStringResource(),
            R.string.rank_juren.getStringResource(), R.string.rank_jinshi.getStringResource(),
            R.string.rank_tanhua.getStringResource(), R.string.rank_bangyan.getStringResource(),
            R.string.rank_zhuangyuan.getStringResource()
        )
    }

    private fun createLevelColors(): List<Pair<Int, Int>> = listOf(
        Color.parseColor("#76E791") to Color.parseColor("#08A848"),
        Color.parseColor("#E4B27B") to Color.parseColor("#8C6253"),
        Color.parseColor("#CEDCFB") to Color.parseColor("#5693BF"),
        Color.parseColor("#FFDB70") to Color.parseColor("#B46522"),
        Color.parseColor("#81DDEA") to Color.parseColor("#358DC2"),
        Color.parseColor("#FCC29E") to Color.parseColor("#D95054"),
        Color.parseColor("#D4B3F2") to Color.parseColor("#6F4CE5")
    )

    /**
     * Restyles the level label, curve icon and arrow for the selected pager page.
     */
    fun updateLevel(level: Int) {
        // An active level is drawn in grey with its curve hidden. Any other level uses its own
        // gradient, and the curve is shown.
        val isActive = viewModel.isLevelCardActive(level)
        binding.ivCurve.setImageResource(curveIcons[level])
        binding.ivCurve.setVisibleWithAlpha(!isActive)
        val colors = levelColors[level]
        val drawable = DrawableCreator.Builder()
            .setGradientColor(colors.first, colors.second)
            .setGradientAngle(270)
            .setCornersRadius(dpToPxFloat(30))
            .build()
        // Grey gradient used when the level is active.
        val drawableDisable = DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#A1A1A1"), Color.parseColor("#7A7A7A"))
            .setGradientAngle(270)
            .setCornersRadius(dpToPxFloat(30))
            .build()
        binding.tvLevel.text = levelNames[level]
        binding.tvLevel.background = if (isActive) drawableDisable else drawable
        binding.ivArrow.setColorFilter(if (isActive) Color.parseColor("#7A7A7A") else colors.second)
    }

    /**
     * Clears the list, then sets an empty view. Reason 1 shows a message; any other non-zero
     * reason shows a list of tasks to start.
     */
    fun showEmptyView(emptyReason: Int, list: List<TaskEntity>) {
        listAdapter.setList(emptyList())
        if (emptyReason == 1) {
            val emptyView = ViewUtils.layoutId2View(R.layout.certificate_layout_empty).apply {
                findViewById<ImageView>(R.id.icon)?.apply {
                    val mlp = layoutParams as ViewGroup.MarginLayoutParams
                    // Pushes the empty icon 53 dp down.
                    mlp.topMargin = dpToPx(53)
                    layoutParams = mlp
                    setImageResource(R.drawable.rank_ic_empty_coming)
                }
                findViewById<TextView>(R.id.message)?.apply {
                    text = R.string.rank_empty_way.getStringResource()
                    setTextColor("#6C727F".toColorInt())
                }
            }
            listAdapter.setEmptyView(emptyView)
        } else {
            val emptyView = ViewUtils.layoutId2View(R.layout.rank_empty_tasks).apply {
                // The task list is bound in a posted call, so it runs after the empty view has
                // been created.
                MainThreadUtils.post {
                    setupEmptyTaskList(this, this@RankActivity, list)
                }
            }
            listAdapter.setEmptyView(emptyView)
        }
    }

    /**
     * Shows the full list, then 16 ms later scrolls so two rows above the user stay visible.
     */
    fun submitRankData(list: List<RankEntity>, position: Int) {
        listAdapter.setList(list)
        binding.rvList.postDelayed(16) {
            scrollToPosition(position, this)
        }
    }

    /**
     * Posts the navigation to the main thread rather than running it inside the click callback.
     */
    fun startTask(entity: TaskEntity) {
        MainThreadUtils.post { openTask(entity) }
    }

    private fun initView() {
        initTitle()
        initContent()
    }

    /**
     * Hides the base title bar and styles this screen's own bar: white bold title, a back arrow
     * tinted white and no divider line.
     */
    private fun initTitle() {
        applyImmersiveMode()
        titleBar?.isVisible = false
        binding.titleBarRank.apply {
            showView()
            titleView.apply {
                text = R.string.rank_title.getStringResource()
                textSize = 18F
                setTextColor(Color.WHITE)
                typeface = Typeface.DEFAULT_BOLD
            }
            AppCompatResources.getDrawable(context, UxResources.backArrowDrawable)?.let {
                val drawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(drawable, Color.WHITE)
                setLeftIcon(drawable)
            }
            setLineVisible(false)
            setRightTitle(R.string.rank_rules)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }

                // The right-hand title, which shows the rules text, dispatches Dismiss to the view
                // model.
                override fun onRightClick(titleBar: TitleBar?) {
                    viewModel.process(Dismiss)
                }
            })
        }
    }

    /**
     * Sets up the card pager so that neighbouring cards show at the edges, and sets up the rank
     * list.
     */
    fun initContent() {
        binding.bannerRank.apply {
            offscreenPageLimit = 3

            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(dpToPx(1)))
                // Cards are 1 dp apart, and pages other than the selected one are scaled down to
                // 0.88.
                addTransformer(ScaleInTransformer(0.88f))
            })
            (getChildAt(0) as RecyclerView).apply {
                setPadding(dpToPx(24), 0, dpToPx(12), 0)
                clipToPadding = false
            }
            // Every selected page, including one set by bindRankList, goes to updateLevel.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onBannerPageSelected(this@RankActivity, position)
                }
            })
            adapter = cardAdapter
        }

        binding.rvList.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the first row gets a 14 dp gap above it.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = dpToPx(14)
                    }
                }
            })
            layoutManager = LinearLayoutManager(this@RankActivity)
            adapter = listAdapter
        }
    }

    /**
     * Web links are opened in a posted call; a level range opens the share screen with its start
     * and end levels.
     */
    override fun renderViewEffect(effect: RankNavigation) = when (effect) {
        is OpenUrl -> MainThreadUtils.post { navigateRoute(effect) }
        is LevelRange -> AppRoutes.Share.RankShareRoutes.openRankShare(effect.fromLevel, effect.toLevel)
    }
}
