/*
 * Shows the practice books of one real-question unit as a vertical list, with a banner chosen by
 * question type. The unit id and type come in through the arguments bundle. initViews reads them,
 * initDatas requests the unit detail, and the detail LiveData fills the title and the adapter.
 * Listen and practise taps go straight to their pages when the user is logged in. Otherwise the
 * tapped book and a marker in HSKRealQuestionCache are kept, the login page opens, and
 * onUserInfoChanged finishes the action when the login event arrives.
 */
package com.teldara.practise.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.isRtl
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.FragmentRealQuestionPathListBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.OldRealQuestionPathListAdapter
import com.teldara.practise.viewmodel.RealQuestionPathListViewModel
import holder.DataHolder
import holder.EventBusHolder
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.async.Logger2
import app.prefs.UserCenter

/**
 * 真题练习类型下的年份列表路径文件
 */
class OldRealQuestionPathListFragment :
    BaseFragment<RealQuestionPathListViewModel, FragmentRealQuestionPathListBinding>() {

    companion object {
        const val TAG = "RealQuestionPathListFragment"

        /**
         * These bundle keys are shared by newInstance and initViews, so renaming one without the
         * other loses the arguments.
         */
        private const val ID = "id"
        private const val TYPE = "type"
        /**
         * The values travel in the fragment's arguments bundle, which Android keeps when the
         * fragment is recreated, rather than in constructor fields.
         */
        fun newInstance(id: String, type: Int): OldRealQuestionPathListFragment {
            val args = Bundle()
            args.putString(ID, id)
            args.putInt(TYPE, type)
            val fragment = OldRealQuestionPathListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays empty until initViews reads the arguments. It is then sent as unitId and used for
     * every detail request.
     */
    private var id: String = ""
    private var type: Int = 0

    /**
     * Holds the book tapped while logged out so onUserInfoChanged can resume after login. It is
     * only ever overwritten by a later tap, never reset here.
     */
    private var practiceBook: PracticeBook? = null

    /**
     * NONE makes the lazy unsynchronized, so it must be touched from a single thread; every access
     * shown happens in lifecycle or UI callbacks.
     */
    private val realQuestionPathListAdapter: OldRealQuestionPathListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OldRealQuestionPathListAdapter()
    }

    /**
     * A null or empty articles list means no navigation and no message. Otherwise the whole list
     * is serialized to JSON as the route parameter.
     */
    private fun enterListenCarefully(practiceBook: PracticeBook) {
        practiceBook.articles?.takeIf { it.isNotEmpty() }?.let {
            val param = GsonUtils.toJson(it)
            AppRoutes.ExamRoutes.ListenCarefullyRoute.navigate(param)
        }
    }

    private fun enterRealQuestionPractise(practiceBook: PracticeBook) {
        // A null practiceBookId becomes an empty string instead of failing; courseType 1 is the
        // real-question course type the countdown page reads.
        val param = GsonUtils.toJson(
            LessonInfoParam(
                unitId = id,
                practiceBookId = practiceBook.practiceBookId ?: "",
                courseType = 1,
                type = type,
            )
        )
        // The countdown page receives the JSON lesson parameters together with the real-question
        // business type.
        AppRoutes.PractiseRoutes.navigateToCountdown(
            mActivity,
            param,
            PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type
        )
    }

    /**
     * A null reportId becomes empty and is then dropped, so a book without a report does nothing
     * on tap.
     */
    private fun enterStudyReport(practiceBook: PracticeBook) {
        practiceBook.reportId.orEmpty().takeIf { it.isNotEmpty() }?.let {
            AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
                reportId = it,
                type = type,
                businessType = PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type
            )
        }
    }

    /**
     * 设置类型相关样式
     * */
    private fun initTypeData() {
        // Any type other than the three known values falls back to the listening banner, the same
        // one HEARING uses.
        when (type) {
            RealQuestionType.HEARING.value -> {
                loadImageRes(
                    R.drawable.practice_ic_real_question_listen_path_top_bg,
                    binding.bannerBgIv
                )
            }

            RealQuestionType.READ.value -> {
                loadImageRes(
                    R.drawable.practice_ic_real_question_read_path_top_bg,
                    binding.bannerBgIv
                )
            }

            RealQuestionType.WRITING.value -> {
                loadImageRes(
                    R.drawable.practice_ic_real_question_write_path_top_bg,
                    binding.bannerBgIv
                )
            }

            else -> {
                loadImageRes(
                    R.drawable.practice_ic_real_question_listen_path_top_bg,
                    binding.bannerBgIv
                )
            }
        }
    }

    /**
     * scaleType defaults to CENTER_CROP, and every call in this class relies on that default.
     */
    private fun loadImageRes(
        drawableRes: Int,
        imageView: ImageView,
        scaleType: ScaleType? = ScaleType.CENTER_CROP,
    ) {
        ImageLoader.with(imageView.context)
            .placeholder(0)
            .error(0)
            .load(drawableRes)
            .scaleType(scaleType)
            .into(imageView)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let { bundle ->
            id = bundle.getString(ID) ?: ""
            // A missing TYPE gives 0, which reaches the else branch of initTypeData unless one of
            // the RealQuestionType values equals 0.
            type = bundle.getInt(TYPE, 0)
        }

        binding.realQuestionRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.realQuestionRv.adapter = realQuestionPathListAdapter
        binding.realQuestionRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first adapter position gets an 8dp top gap; all other items get the
                // default offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dpToPx(8)
                }
            }
        })
    }

    override fun initDatas() {
        super.initDatas()
        // This relies on initViews having already set type, and the detail request below needs id
        // in the same way.
        initTypeData()

        loadImageRes(0, binding.bannerHeadIv)
        loadImageRes(0, binding.bannerStarIv)
        // In right-to-left layouts the banner background is mirrored horizontally.
        if (mActivity.applicationContext.isRtl()) {
            binding.bannerBgIv.scaleX = -1F
        }

        // 获取真题详情
        mViewModel.getHSKRealQuestionDetail(id)
    }

    override fun initEvents() {
        super.initEvents()
        binding.backFl.setDebouncingClick {
            mActivity.finish()
        }
        // A plain item tap only logs. Navigation happens only through the three button listeners
        // below.
        realQuestionPathListAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                if (it is PracticeBook) {
                    Logger2.log("setOnItemClickListener")
                }
            }
        }
        // The report button skips the login check that the listen and practise buttons have.
        realQuestionPathListAdapter.onStudyReportClickListener = { view, position ->
            realQuestionPathListAdapter.getItem(position)?.let {
                if (it is PracticeBook) {
                    enterStudyReport(it)
                }

            }
        }
        realQuestionPathListAdapter.onPathListenClickListener = { view, position ->
            realQuestionPathListAdapter.getItem(position)?.let {
                if (it is PracticeBook) {
                    // When logged out, the book and the listen marker are stored before the login
                    // page opens, so the event after login finds both.
                    if (UserCenter.isLoggedIn()) {
                        enterListenCarefully(it)
                    } else {
                        practiceBook = it
                        // 设置缓存状态
                        HSKRealQuestionCache.updateEnterRealQuestionYearPathListListenCarefully()
                        AppRoutes.UserRoutes.LoginRoutes.navigate()
                    }
                }
            }
        }
        // This follows the same logged-out pattern as listening, but sets the practise marker
        // instead.
        realQuestionPathListAdapter.onPathPractiseClickListener = { view, position ->
            realQuestionPathListAdapter.getItem(position)?.let {
                if (it is PracticeBook) {
                    if (UserCenter.isLoggedIn()) {
                        enterRealQuestionPractise(it)
                    } else {
                        practiceBook = it
                        // 设置缓存状态
                        HSKRealQuestionCache.updateEnterRealQuestionYearPathListPractise()
                        AppRoutes.UserRoutes.LoginRoutes.navigate()
                    }
                }
            }
        }

        // Any Boolean payload, true or false, reloads the detail; other payloads are ignored.
        EventBusHolder.get().channel("isPractiseFinished").observe(this) { holder ->
            if (holder is DataHolder) {
                if (holder.data is Boolean) {
                    retryRequest()
                }
            }
        }
    }


    override fun processEvents() {
        super.processEvents()

        // Each emission replaces the title, with null shown as empty text, and the whole list.
        mViewModel.getDetailLiveData().observe(this) {
            binding.centerTitleTv.text = it.volumeNumber ?: ""

            realQuestionPathListAdapter.updateList(it.practiceBooks)
        }
    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    /**
     * Re-requests the detail for the same id. It also runs when the practise-finished channel
     * fires.
     */
    override fun retryRequest() {
        super.retryRequest()
        Logger2.log( "RealQuestionPathListFragment retryRequest called...")
        mViewModel.getHSKRealQuestionDetail(id)
    }

    /**
     * Registration is needed for onUserInfoChanged to receive USER_INFO_CHANGED.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Clearing the marker here stops a pending logged-out action from resuming after this view is
     * gone.
     */
    override fun onDestroyView() {
        // 确保清理缓存
        HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
        super.onDestroyView()
    }

    /**
     * For example, a practise tap while logged out stores book X and sets the practise marker. If
     * the marker then matches the practise string, the login event opens practice for X and clears
     * the marker. Any other marker value, or a null practiceBook, does nothing and leaves the
     * marker as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        val enterType = HSKRealQuestionCache.enterRealQuestionYearPathListType
        if (enterType == "REAL_QUESTION_YEAR_PATH_LIST_PRACTISE") {
            practiceBook?.let {
                enterRealQuestionPractise(it)
                // 清除缓存
                HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
            }
        } else if (enterType == "REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY") {
            practiceBook?.let {
                enterListenCarefully(it)
                // 清除缓存
                HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
            }
        }
    }
}
