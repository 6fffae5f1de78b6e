/*
 * Runs the pinyin alphabet screen: category tabs (each drawn twice, inline and as a sticky copy),
 * an alphabet grid, a horizontal lesson strip, a floating third-party entry and a share icon.
 * Every user action is turned into an AlphabetState intent passed to viewModel.process, while
 * viewState slices observed through observeMapped1/2/3 redraw the views and one-off AlphabetEvent
 * effects open dialogs or routes. The scroll listener writes scrollY and the category observer
 * reads it, so the two cooperate across scroll and state updates. The float-entry binding is bound
 * in onPostInflateViewBinding and must exist before onCreate calls showThirdPartFloatEntry.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import app.pinyin.analytics.PinyinTrack
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePinyinAlphabetActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.CenterLayoutManager
import com.cyvarix.taoliapp.share.ShareDialogFragment
import image.ImageLoader
import app.async.Logger2
import app.course2.encodePinyinCourse
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

@Route(
    path = "/app/course/pinyin/alphabet",
    extras = 1
)
class AlphabetActivity :
    MviActivity2<CoursePinyinAlphabetActivityBinding, AlphabetState2, AlphabetEvent, AlphabetState, AlphabetViewModel>() {
    /**
     * Last vertical offset reported by the scroller, kept so the category observer can tell
     * whether the sticky tab row is showing.
     */
    private var scrollY: Int = 0
    /**
     * Kept as a field so the course observer can smooth-scroll the lesson strip after its list
     * changes.
     */
    private var lessonLayoutManager: CenterLayoutManager? = null
    /**
     * lateinit: reading it before onPostInflateViewBinding has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * Starts at Int.MIN_VALUE so the first category emission always counts as a change.
     */
    private var selectedCat: Int = Int.MIN_VALUE
    private val alphabetAdapter: AlphabetAdapter by lazy {
        AlphabetAdapter().apply {
            // The click wraps the tapped alphabet item in PinyinSelected; the view model decides
            // what follows.
            setOnItemClickListener { adapter, _, position ->
                viewModel.process(
                    AlphabetState.PinyinSelected(
                        (adapter as AlphabetAdapter).getItem(position),
                    )
                )
            }
        }
    }
    private val lessonAdapter: PinyinLessonLandscapeAdapter by lazy {
        PinyinLessonLandscapeAdapter().apply {
            // Same pattern as the alphabet grid, sending the tapped lesson as LessonSelected.
            setOnItemClickListener { adapter, _, position ->
                viewModel.process(
                    AlphabetState.LessonSelected(
                        (adapter as PinyinLessonLandscapeAdapter).getItem(position),
                    )
                )
            }
        }
    }
    /**
     * Scroll offset past which the sticky tab row appears; e.g. lessons bottom 600 px, 24 dp at
     * density 3 = 72 px and a title 150 px tall give 822.
     */
    private val catStickThreshold: Int
        get() = binding.lessons.bottom + dpToPx(24) + binding.title.height

    override val viewModel: AlphabetViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> CoursePinyinAlphabetActivityBinding
        get() = CoursePinyinAlphabetActivityBinding::inflate

    private var shareDialog: ShareDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTitleBar()
        showThirdPartFloatEntry()
        binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this@AlphabetActivity.scrollY = scrollY
            // Invisible rather than gone, so the sticky row keeps its layout space; it shows once
            // scrollY reaches the threshold.
            binding.catStickGroup?.isInvisible = scrollY < catStickThreshold
        })
        setupLessonViews()
        bindCatClicks()
        bindAlphabetAdapter()
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun onResume() {
        super.onResume()
        PinyinTrack.trackPageView()
    }

    override fun onPause() {
        super.onPause()
        PinyinTrack.trackLeavePage()
    }

    override fun observeViewStateCustom() {
        observeCategoryState()
        observeCourseState()
        observeThirdPartFloatEntry()
    }

    private fun observeCategoryState() {
        viewModel.viewState
            .observeMapped3(
                this,
                AlphabetState2::pinyinCat,
                AlphabetState2::alphabetMap,
                AlphabetState2::alphabetHandler,
            ) { cat, data, _ ->
                val old = selectedCat == cat
                selectedCat = cat
                // Category codes are 1 = initial, 3 = final, 2 = tone; the inline and sticky tabs
                // are set in pairs so both rows agree.
                binding.initialCat.isSelected = cat == 1
                binding.initialCatStick.isSelected = cat == 1
                binding.finalCat.isSelected = cat == 3
                binding.finalCatStick.isSelected = cat == 3
                binding.toneCat.isSelected = cat == 2
                binding.toneCatStick.isSelected = cat == 2
                // The alphabet map is keyed by the same category code.
                val list = data[cat]
                alphabetAdapter.setList(list)
                // Only on a real category change while the sticky row is showing, the page jumps
                // to just past the threshold (822 + 36 = 858 px in the example above), so the new
                // list starts under the sticky tabs. On the first emission scrollY is still 0, so
                // no jump occurs.
                if (scrollY > catStickThreshold && !old) {
                    binding.scroller.scrollTo(0, catStickThreshold + dpToPx(12))
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun observeCourseState() {
        viewModel.viewState
            .observeMapped2(
                this,
                AlphabetState2::course,
                AlphabetState2::courseHandler,
            ) { course, _ ->
                val hasAvatar = !course?.avatarUrls.isNullOrEmpty()
                binding.avatar1.isInvisible = !hasAvatar
                binding.avatar2.isInvisible = !hasAvatar
                binding.avatar3.isInvisible = !hasAvatar
                course?.avatarUrls?.takeIf { it.isNotEmpty() }?.let {
                    // Fewer than three URLs leave the remaining slots loading an empty string.
                    loadAvatar(binding.avatar1, it.getOrNull(0) ?: "")
                    loadAvatar(binding.avatar2, it.getOrNull(1) ?: "")
                    loadAvatar(binding.avatar3, it.getOrNull(2) ?: "")
                }
                val completedCount = course?.completedCount ?: 0
                // Hidden at zero, but the text is still set so it is ready when the count becomes
                // positive.
                binding.completedCount.isInvisible = completedCount == 0
                binding.completedCount.text =
                    getFormattedString(R.string.course_pinyin_completed_count, completedCount)
                val totalCount = course?.lessons?.size ?: 0
                with(binding.lessonCount) {
                    text = "$totalCount Lessons"
                    isInvisible = totalCount <= 0
                }
                Logger2.d("lesson set list: ${course?.lessons?.size}")
                lessonAdapter.setList(course?.lessons)
                MainThreadUtils.post {
                    // Scroll to the lesson in progress, otherwise to the last completed one
                    val pos =
                        course?.lessons?.indexOfFirst { it.isStudying() }?.takeIf { it != -1 }
                            ?: course?.lessons?.indexOfLast { it.isCompleted() } ?: -1

                    Logger2.d("scroll to: $pos")
                    if (pos >= 0)
                        // Both posts push the scroll to later main-thread messages, after setList
                        // has returned, so the strip can lay out the new list first.
                        binding.lessons.post {
                            lessonLayoutManager?.smoothScrollToPosition(
                                binding.lessons,
                                RecyclerView.State(),
                                pos
                            )
                        }
                }
            }
    }

    private fun observeThirdPartFloatEntry() {
        viewModel.viewState.observeMapped1(
            this,
            AlphabetState2::pinyinThirdPartFloatEntryUiState
        ) { state ->
            if (state?.entry != null) {
                thirdPartFloatEntryBinding.setGroupVisibility(state.isCollapsed)
                thirdPartFloatEntryBinding.updateTeacher(this, state.entry)
                thirdPartFloatEntryBinding.setEntryVisible(state.isVisible)
            } else {
                thirdPartFloatEntryBinding.setEntryVisible(false)
            }
        }
    }

    private fun showThirdPartFloatEntry() {
        // The vertical offset is the title bar height minus BarUtils.getStatusBarHeight().
        thirdPartFloatEntryBinding.bindFloatEntry(
            this,
            355,
            IxrotorConfig.pinyinCourseId,
            "",
            UxResources.titleBarHeight - BarUtils.getStatusBarHeight(),
            true,
            {
                viewModel.process(AlphabetState.EnabledState(it))
            },
            {
                viewModel.process(AlphabetState.RetryState)
            }, {
                viewModel.process(AlphabetState.DismissState)
            }
        )
    }

    private fun setupTitleBar() {
        setTitleBarTitle(R.string.course_pinyin_alphabet_title)
        with(titleBar) {
            // titleBar may be null, so every access goes through this?.
            this?.lineView?.let { it.isInvisible = true }
            this?.setRightIcon(ResourceUtils.getDrawable(R.drawable.ic_share))
            this?.rightView?.setDebouncingClick {
                // The share icon sends EmptyState; the share sheet itself opens only when the view
                // model emits AlphabetEvent.Back.
                viewModel.process(AlphabetState.EmptyState)
            }
        }
    }

    override fun renderViewEffect(effect: AlphabetEvent) {
        when (effect) {
            is AlphabetEvent.Back ->
            {
                // Any open share dialog is dismissed before a new one is made, so at most one
                // stays shown. dismissAllowingStateLoss avoids an IllegalStateException if state
                // was already saved.
                shareDialog?.dismissAllowingStateLoss()
                shareDialog = ShareDialogFragment().apply {
                    onPlatformSelected =
                        {
                            viewModel.process(AlphabetState.IndexChanged(it))
                            dismissAllowingStateLoss()
                        }
                }
                shareDialog?.show(this@AlphabetActivity)
            }
            is AlphabetEvent.Dismissed -> AlphabetGuideDialog().show(this)
            is AlphabetEvent.UrlOpened -> ThirdPartFloatEntryRender.openLink(effect.url)
            is AlphabetEvent.CourseSelected -> AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonListRoutes.open(
                effect.course.id,
                encodePinyinCourse(effect.course)
            )

            is AlphabetEvent.LessonSelected -> AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes.open(
                effect.course.id,
                effect.lessonId,
                pinyinCourse = encodePinyinCourse(effect.course)
            )
        }
    }

    private fun bindAlphabetAdapter() {
        binding.alphabet.adapter = alphabetAdapter
    }

    private fun loadAvatar(avatar: ImageView, url: String) {
        ImageLoader.with(this)
            .load(url)
            .placeholder(UxResources.defaultAvatarDrawable)
            .error(UxResources.defaultAvatarDrawable)
            .into(avatar)
    }

    private fun bindCatClicks() {
        // Each category has two tap targets, inline and sticky, that send the same ProgressChanged
        // code.
        binding.initialCat.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(1)) }
        binding.initialCatStick.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(1)) }
        binding.finalCat.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(3)) }
        binding.finalCatStick.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(3)) }
        binding.toneCat.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(2)) }
        binding.toneCatStick.setDebouncingClick { viewModel.process(AlphabetState.ProgressChanged(2)) }
    }

    private fun setupLessonViews() {
        binding.guide.setDebouncingClick {
            viewModel.process(AlphabetState.IdleState)
        }
        // Title and count share RefreshState, so tapping either one acts the same.
        binding.lessonTitle.setDebouncingClick {
            viewModel.process(AlphabetState.RefreshState)
        }
        binding.lessonCount.setDebouncingClick {
            viewModel.process(AlphabetState.RefreshState)
        }

        binding.lessons.apply {
            setHasFixedSize(true)
            adapter = lessonAdapter
            // Horizontal, not reversed; the manager is stored before being assigned so the course
            // observer can reach it.
            lessonLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = lessonLayoutManager
        }
    }
}
