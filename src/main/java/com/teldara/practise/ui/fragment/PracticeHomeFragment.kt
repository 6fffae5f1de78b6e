/*
 * Builds a practice home screen with three sections: a real-question list, a mock-exam list and a
 * footer ad banner. When the screen first becomes visible, it asks the view model for tab data and
 * a banner list. The observers in processEvents pass the results to setRealQuestion, setMockExam
 * and setFootBanner, which show or hide each section and fill the adapters. A real-question click
 * stores the chosen course type and item, then calls enterRealQuestionPage, which dispatches the
 * route and clears both fields. The horizontal list's scroll state is saved to
 * SaveViewStateManager.stateMap under key on each click and scroll-state change, and restored when
 * new data arrives.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import app.route.navigate
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.CustomHorizontalRecyclerView
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.Advertising
import com.teldara.practise.bean.CourseType
import com.teldara.practise.bean.CourseTypeItem
import com.teldara.practise.bean.Exam
import com.teldara.practise.bean.PracticeHomeV470Bean
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.databinding.FragmentPracticeHomeBinding
import com.teldara.practise.enums.PracticeHomeBannerType
import com.teldara.practise.manager.SaveViewStateManager
import com.teldara.practise.ui.adapter.PractiseMockExamAdapter
import com.teldara.practise.ui.adapter.RealQuestionContentAdapter
import com.teldara.practise.viewmodel.PracticeHomeViewModel
import image.ImageLoader
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("see NewPracticeHomeFragment")
class PracticeHomeFragment :
    BaseFragment<PracticeHomeViewModel, FragmentPracticeHomeBinding>() {
    /**
     * Both adapters are created lazily on first use, so initViews and the data observers share one
     * instance each.
     */
    private val mPractiseMockExamAdapter by lazy { PractiseMockExamAdapter() }
    private val realQuestionContentAdapter by lazy { RealQuestionContentAdapter() }
    /**
     * Taken from the first book in the home data. While it is null or empty, the word card opens
     * the book list instead of a specific book.
     */
    private var wordbookId: String? = null
    /**
     * Set by handleRealQuestionItemClick and cleared again at the end of every
     * enterRealQuestionPage call, so it only holds a value during that call.
     */
    private var currentCourseType: CourseType? = null
    private var currentCourseTypeItem: CourseTypeItem? = null
    /**
     * Set to true only by the close button and never reset here, so after closing,
     * onUserAgainVisible stops refetching the banner.
     */
    private var isCloseBanner = false
    /**
     * For example, this gives "PracticeHomeFragment-practiceRealQuestionContentRv", the shared key
     * for saving and restoring the list's layout-manager state.
     */
    private val key = "${TAG}-practiceRealQuestionContentRv"
    /**
     * Holds the ad whose image is shown, so the banner click can read its jumpUrl.
     */
    private var mCurrentAdvertisingBean: Advertising? = null

    override fun isRegisterEventBus(): Boolean = true

    override fun provideStatefulContent(): View = binding.flPracticeContainer

    /**
     * NONE skips locking around initialization; every read shown here happens in view setup or UI
     * callbacks.
     */
    private val realQuestionContentRv: CustomHorizontalRecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        binding.includeRealQuestion.practiceRealQuestionContentRv
    }

    /**
     * Only the hearing course type is added, and only when its hearings list is non-null and
     * non-empty, so the result has zero or one element.
     */
    private fun createCourseTypeList(bean: PracticeHomeV470Bean): List<CourseType> {
        val allCourseTypes = mutableListOf<CourseType>()
        bean.hearing?.takeIf { !it.hearings.isNullOrEmpty() }?.let {
            allCourseTypes.add(it)
        }
        return allCourseTypes
    }

    /**
     * Only course type 0 dispatches anything. If no sub-item was chosen, the first hearing is
     * used; a null level or year is sent as 0. For example, a card click on hearings [A, B]
     * dispatches A's id. Any other type, including null, falls through to the clearing below.
     */
    private fun enterRealQuestionPage(courseType: CourseType?) {
        when (courseType?.type) {
            0 -> {
                if (currentCourseTypeItem == null) {
                    currentCourseTypeItem = courseType.hearings?.takeIf { it.isNotEmpty() }?.first()
                }
                currentCourseTypeItem?.let {
                    AppRoutes.Practice.ListenCourseDispatcher.dispatch(
                        id = it.id,
                        type = courseType.type,
                        level = it.level ?: 0,
                        year = it.year ?: 0,
                        from = TAG
                    )
                }
            }
        }
        // Clearing runs for every type, so the stored selection never carries over into a later
        // call.
        currentCourseType = null
        currentCourseTypeItem = null
    }

    /**
     * A card click leaves item null, which makes enterRealQuestionPage fall back to the first
     * hearing; sub-item clicks pass their item.
     */
    private fun handleRealQuestionItemClick(
        courseType: CourseType?,
        item: CourseTypeItem? = null
    ) {
        currentCourseType = courseType
        currentCourseTypeItem = item
        enterRealQuestionPage(courseType)
    }

    /**
     * The two backgrounds are stretched with FIT_XY; the two tag icons use the CENTER_CROP default
     * of loadImageRes.
     */
    private fun initTopDailyAndWord() {
        loadImageRes(
            R.drawable.practice_icon_daily_question_bg,
            binding.includeTopDailyWord.practiceDailyQuestionBgIv,
            ScaleType.FIT_XY
        )

        loadImageRes(
            R.drawable.practice_icon_word_bg,
            binding.includeTopDailyWord.practiceWordBgIv,
            ScaleType.FIT_XY
        )

        loadImageRes(
            R.drawable.ico_combination_pen,
            binding.includeTopDailyWord.practiceDailyQuestionTagIv
        )

        loadImageRes(R.drawable.ico_combination_book, binding.includeTopDailyWord.practiceWordClTagIv)

    }

    /**
     * Used for remote banner images, showing the shared loading and error drawables from
     * UxResources.
     */
    private fun loadImage(url: String?, targetView: ImageView) {
        ImageLoader.with(targetView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(targetView)
    }

    /**
     * Loads a local drawable resource; scaleType defaults to CENTER_CROP.
     */
    private fun loadImageRes(
        resId: Int, targetView: ImageView,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
    ) {
        ImageLoader.with(targetView.context)
            .placeholder(0)
            .error(0)
            .load(resId)
            .scaleType(scaleType)
            .into(targetView)
    }

    /**
     * The banner and its padding are hidden first. They are shown again only when the first bean
     * has a non-empty advertisingList, and then only that list's first ad is used. A null imgUrl
     * becomes an empty string before loading.
     */
    private fun setFootBanner(list: List<PractiseHomeBannerBean>?) {
        binding.includeBannerContainer.flBannerContainer.isVisible = false
        binding.vBannerPadding.isVisible = false
        val firstBannerData = list?.takeIf { it.isNotEmpty() }?.first()
        firstBannerData?.advertisingList?.takeIf { it.isNotEmpty() }?.apply {
            binding.includeBannerContainer.flBannerContainer.isVisible = true
            binding.vBannerPadding.isVisible = true
            val advertisingBean = first()
            mCurrentAdvertisingBean = advertisingBean
            advertisingBean?.imgUrl.orEmpty().apply {
                loadImage(this, binding.includeBannerContainer.ivFootBanner)
            }
        }
    }

    /**
     * The section stays hidden when exam is null or its exams list is empty; otherwise the adapter
     * receives the full list.
     */
    private fun setMockExam(exam: Exam?) {
        binding.includeMockExam.llMockExam.isVisible = false
        exam?.exams?.takeIf { it.isNotEmpty() }?.run {
            binding.includeMockExam.llMockExam.isVisible = true
            mPractiseMockExamAdapter.setList(exam.exams)
        }
    }

    /**
     * Existing decorations are removed before the spacing is added, so calling this more than once
     * does not stack the spacing.
     */
    private fun setMockExamListView() {
        binding.includeMockExam.rvMockExam.setupRecyclerView(
            LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false),
            mPractiseMockExamAdapter
        )
        binding.includeMockExam.rvMockExam.removeAllItemDecorations()  // 移除所有装饰
        binding.includeMockExam.rvMockExam.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(12),
                dpToPx(10),
                dpToPx(12),
            )
        )
    }

    /**
     * The title and free label are set on every update. The whole section is GONE when
     * createCourseTypeList returns nothing.
     */
    private fun setRealQuestion(bean: PracticeHomeV470Bean) {
        val allCourseTypes = createCourseTypeList(bean)
        val isEmpty = allCourseTypes.isEmpty()

        binding.includeRealQuestion.practiceRealQuestionTitleTv.text =
            getString(R.string.practice_hsk_exam_title)
        binding.includeRealQuestion.practiceRealQuestionFreeTv.text =
            getString(R.string.practice_hsk_limited_free)
        binding.includeRealQuestion.practiceRealQuestionCl.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            realQuestionContentAdapter.update(allCourseTypes)
            val layoutManager = realQuestionContentRv.layoutManager
            // Restores the scroll position saved by a click or scroll listener, so the list
            // reopens where the user left it.
            SaveViewStateManager.stateMap.get(key)?.let {
                layoutManager?.onRestoreInstanceState(it as Parcelable?)
            }

            // The width change runs 300 ms after the list update so it applies after the adapter's
            // new items are laid out; the value comes from ScreenUtils.getScreenWidth(), whose meaning is not stated
            // here.
            realQuestionContentRv.postDelayed({
                realQuestionContentRv.layoutParams.width = ScreenUtils.getScreenWidth()
                realQuestionContentRv.requestLayout()
            }, 300)
        }
    }

    override fun initEvents() {
        // Positions at or beyond getMaxShow() open the mock-test list; other positions open that
        // item's subject. Kotlin's toString turns a null field into the text "null".
        mPractiseMockExamAdapter.setOnItemClickListener { _, _, position ->
            if (position >= mPractiseMockExamAdapter.getMaxShow()) {
                "/subject/mocktest".navigate()
            } else {
                mPractiseMockExamAdapter.getItem(position).run {
                    AppRoutes.SubjectRoutes.open(
                        coverImage = this.coverImage.toString(),
                        courseName = this.name.toString()
                    )
                }
            }
        }
        binding.includeBannerContainer.ivFootBanner.setDebouncingClick {
            // Does nothing when no ad has been shown yet or its jumpUrl is null or empty.
            val advertisingBean = mCurrentAdvertisingBean ?: return@setDebouncingClick
            if (advertisingBean.jumpUrl.isNullOrEmpty()) return@setDebouncingClick
            advertisingBean.jumpUrl?.navigate()
        }
        // Hides the banner only until the next data update. The flag also stops onUserAgainVisible
        // from requesting new banner data.
        binding.includeBannerContainer.ivBannerClose.setDebouncingClick {
            isCloseBanner = true
            binding.includeBannerContainer.flBannerContainer.isVisible = false
            binding.vBannerPadding.isVisible = false
        }
        binding.includeTopDailyWord.practiceDailyQuestionCl.setDebouncingClick {
            "/app/exam/intro".navigate()
        }
        binding.includeTopDailyWord.practiceWordCl.setDebouncingClick {
            if (wordbookId.isNullOrEmpty()) {
                "/app/brash-words/book-list".navigate()
            } else {
                AppRoutes.BrashWords.IndexRoute.open("/subject/Main", wordbookId.toString())
            }
        }
        // The scroll state is saved before navigating, so setRealQuestion can restore it later.
        // Only items that cast to CourseType trigger navigation.
        realQuestionContentAdapter.setOnItemClickListener { adapter, _, position ->
            SaveViewStateManager.stateMap.put(
                key,
                binding.includeRealQuestion.practiceRealQuestionContentRv.layoutManager
                    ?.onSaveInstanceState()
            )
            val item = adapter.getItem(position)
            val courseType = item as? CourseType
            if (courseType != null) {
                handleRealQuestionItemClick(courseType)
            }
        }

        // Both sub-item listeners forward the tapped CourseTypeItem, so the dispatch uses that
        // item instead of the first hearing.
        realQuestionContentAdapter.onFirstItemClickListener = { _, _, courseType, item ->
            handleRealQuestionItemClick(courseType, item)
        }
        realQuestionContentAdapter.onSecondItemClickListener = { _, _, courseType, item ->
            handleRealQuestionItemClick(courseType, item)
        }

        // Saves the state on every scroll-state change, so the key always holds the latest
        // position, even without a click.
        realQuestionContentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                SaveViewStateManager.stateMap.put(
                    this@PracticeHomeFragment.key,
                    binding.includeRealQuestion.practiceRealQuestionContentRv.layoutManager
                        ?.onSaveInstanceState()
                )
            }
        })
    }

    /**
     * Sets the layout manager and adapter here, so the state restore in setRealQuestion has a
     * layout manager to work on.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        realQuestionContentRv.setLayoutManager(layoutManager)
        realQuestionContentRv.removeAllItemDecorations()  // 移除所有装饰
        realQuestionContentRv.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(16),
                dpToPx(12),
                dpToPx(16),
            )
        )

        realQuestionContentRv.adapter = realQuestionContentAdapter

        initTopDailyAndWord()
        setMockExamListView()
    }

    /**
     * The first visit loads both the tab data and the banner list.
     */
    override fun onFirstUserVisible() {
        mViewModel.getPracticeHomeTabData()
        mViewModel.getBannerList(PracticeHomeBannerType.TYPE_553.getKey())
    }

    /**
     * Later visits reload the tab data with true and refetch the banner only while it has not been
     * closed.
     */
    override fun onUserAgainVisible() {
        mViewModel.getPracticeHomeTabData(true)
        if (!isCloseBanner) {
            mViewModel.getBannerList(PracticeHomeBannerType.TYPE_553.getKey())
        }
    }

    override fun processEvents() {
        mViewModel.mPracticeHomeDataLiveData.observe(this) { bean ->
            bean.book?.books?.takeIf { it.isNotEmpty() }?.run {
                wordbookId = first().id
            }
            setRealQuestion(bean)
            setMockExam(bean.exam)
        }
        mViewModel.mHomeFootBannerListLiveData.observe(this) {
            setFootBanner(it)
        }
    }

    /**
     * Only the tab data is requested again; the banner list is not.
     */
    override fun retryRequest() {
        mViewModel.getPracticeHomeTabData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        // Since enterRealQuestionPage clears currentCourseType after each call, a null value here
        // matches no type and only the clearing runs.
        enterRealQuestionPage(currentCourseType)
    }

    companion object {
        const val TAG = "PracticeHomeFragment"
        /**
         * Returns a new instance with an empty arguments Bundle.
         */
        fun newInstance(): PracticeHomeFragment =
            PracticeHomeFragment().apply {
                arguments = Bundle()
            }
    }
}
