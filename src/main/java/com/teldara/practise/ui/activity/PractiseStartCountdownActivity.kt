/*
 * Shows a loading screen while a course's question list is fetched, then opens the matching
 * practice screen and closes itself. initViews parses the routed entityToJson, starts the fetch
 * and stores the parameters in PracticeDataCollectionUtil, which handleUpdateLessonProgress later
 * reads to report progress. The observer in initEvents fills the shared practice data and posts
 * enterPageTask on mainHandler, so the loading view stays up for at least one second. finishAfter
 * then picks the next screen from businessType and the first part's number. If no part was loaded,
 * it shows errorStr as a toast instead.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.SpecializedTrainingParamBean
import com.teldara.practise.databinding.ActivityPractiseStartCountdownBinding
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.PractisePartState
import com.teldara.practise.ui.fragment.BasePractiseFragment
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.BasePracticeViewModel
import image.ImageLoader
import app.strings.ResourceStrings
import java.util.HashMap
import kotlin.math.abs

@Route(path = "/newPractise/PractiseStartCountdown")
class PractiseStartCountdownActivity : BaseActivity<BasePracticeViewModel, ActivityPractiseStartCountdownBinding>() {

    @JvmField
    @Autowired(name = "entityToJson")
    var entityToJson: String? = null

    @JvmField
    @Autowired(name = "isPreview")
    var isPreview = false
    private var courseId = ""
    private var isCountdown = false

    /**
     * The default falls through to the last two branches of finishAfter when no businessType extra
     * is routed.
     */
    @JvmField
    @Autowired(name = "businessType")
    var businessType: Int = PractiseBusinessType.TYPE_THAILAND_PRACTISE.type

    /** 最长等待时间 */
    private var maxCountdown = 3

    private var isResponseResults = false
    /**
     * Set only from a successful, non-empty response, so finishAfter treats null as a failed load.
     */
    private var currentPartBean: HskCourseQuestionBean? = null
    /**
     * Holds the toast text for a failed load: the server's errorMsg, or a retry prompt when the
     * list came back empty.
     */
    private var errorStr: String = ""
    /**
     * Marks when loading began; the observer measures against it to keep the loading view visible
     * for at least 1000 ms.
     */
    private var loadTime: Long = 0
    /**
     * Kept as one instance so removeCallbacks can cancel a pending post before a re-post or on
     * destroy.
     */
    private val enterPageTask = EnterPageTask()

    inner class EnterPageTask : Runnable {
        override fun run() {
            finishAfter()
        }
    }

    /**
     * Becomes true only when a progress update was actually sent, and is forwarded to the Thailand
     * practice screens.
     */
    private var isUpdateLessonProgress: Boolean = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ImageLoader.with(this).load(R.drawable.bg_practise_countdown_start).into(binding.bgPractiseStartIv)
        // Must run before entityToJson and businessType are read below; otherwise their defaults
        // would be used.
        RouterExt.injectActivity(this)
        // Only a non-empty entityToJson starts a fetch and stores training parameters.
        entityToJson?.let {
            if (it.isNotEmpty()) {
                val jsonToBean = GsonUtils.fromJson(it, SpecializedTrainingParamBean::class.java)
                courseId = jsonToBean.courseId ?: ""
                // Real-question practice sends a map with courseId, practiceBookId and courseType.
                // Every other type also passes lessonId and unitId to the other request.
                if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
                    val params: HashMap<String, Any?> = HashMap()
                    params["courseId"] = jsonToBean.courseId
                    params["practiceBookId"] = jsonToBean.practiceBookId
                    params["courseType"] = jsonToBean.courseType
                    mViewModel.getHskCourseQuestionList2(params)
                } else {
                    mViewModel.getHskCourseQuestionList(
                        jsonToBean.courseId, jsonToBean.lessonId, jsonToBean.practiceBookId,
                        jsonToBean.unitId, jsonToBean.courseType
                    )
                }
                // Stored globally so handleUpdateLessonProgress and the later practice screens
                // read the same parameters.
                PracticeDataCollectionUtil.instance.setSpecializedTrainingParam(jsonToBean)
            }
        }

        showLoadView(true)
        loadTime = System.currentTimeMillis()

        // The warning flag is shared with BasePractiseFragment and is only ever set here, so the
        // low-volume toast appears at most once while the flag stays true.
        if (AudioVolumeController.refreshVolume() <= 1) {
            if (!BasePractiseFragment.isVolumeLowPrompt) {
                R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                BasePractiseFragment.isVolumeLowPrompt = true
            }
        }
    }

    override fun initDatas() {
        // Real-question practice never reports lesson progress from this screen.
        if (businessType != PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
            handleUpdateLessonProgress()
        }
    }

    override fun initEvents() {
        // Each emission marks a response and schedules the next screen, whether the load succeeded
        // or failed.
        mViewModel.mGetHskCourseQuestionListFlow.observe(this) {
            isResponseResults = true
            if (it.isSuccess) {
                // A successful but null or empty list is treated like an error and leaves
                // currentPartBean null.
                if (it.data == null || it.data?.isEmpty() == true) {
                    errorStr = ResourceStrings.getString(R.string.practise_tip_load_fail_retry)
                } else {
                    // 题型-答题
                    PracticeDataCollectionUtil.instance.category = PracticeCategoryType.TYPE_ANSWER
                    PracticeDataCollectionUtil.instance.setHskCourseQuestionList(it.data)

                    // The first part decides the routing in finishAfter and supplies the suggested
                    // duration shown by setPartData.
                    currentPartBean = PracticeDataCollectionUtil.instance.getFirstPartBean()
                    setPartData()
                }
            } else {
                errorStr = "${it.errorMsg}"
            }
            // 如果加载速度太快，为了找到加载效果，做一定的处理.
            val errorTime = abs(System.currentTimeMillis() - loadTime)
            var remainTime: Long = 0
            // For example, a response after 300 ms gives remainTime 700, while one after 1500 ms
            // gives 0, so the task is posted with no delay.
            if (errorTime >= 1000) {
            } else {
                remainTime = 1000 - errorTime
            }
            // Clearing the pending task first means that repeated emissions leave only one
            // scheduled navigation.
            mainHandler.removeCallbacks(enterPageTask)
            mainHandler.postDelayed(enterPageTask, remainTime)
        }
    }

    private fun handleUpdateLessonProgress() {
        // Preview mode sends no progress and leaves isUpdateLessonProgress false.
        if (isPreview) {
            return
        }
        val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
        // A null stored parameter skips the update. Inside run, names such as lessonId and unitId
        // resolve on the parameter bean.
        specializedTrainingParam?.run {
            isUpdateLessonProgress = true
            mViewModel.updateLessonProgress(
                true, courseId, 0,
                execPartSort, lessonSort, lessonType, moduleType, 1,
                practiceBookId, lessonId, PractisePartState.STATE_LEARNING_IN_PROGRESS.state, unitId
            )
        }
    }

    /**
     * Publishes the part's question list and shows the suggested answering time only when duration
     * is positive.
     */
    private fun setPartData() {
        currentPartBean?.run {
            // 全局数据采集
            PracticeDataCollectionUtil.instance.setPractiseList(this.questionList)

            // 做题时长
            if (duration > 0) {
                binding.tvSuggestionTips.isVisible = true
                val tempTitle =
                    DateTimeUtils.formatDurationWithUnits(
                        duration,
                        ResourceStrings.getString(R.string.practise_unit_hour),
                        ResourceStrings.getString(R.string.practise_unit_min),
                        ResourceStrings.getString(R.string.practise_unit_sec)
                    )
                binding.tvSuggestionTips.text = (ResourceStrings.formatString(R.string.practise_start_suggestion_tips, tempTitle))
            } else {
                binding.tvSuggestionTips.isVisible = false
            }
        }
    }

    /**
     * Switches between the loading block and the time block; this class only ever passes true.
     */
    private fun showLoadView(isShowLoad: Boolean) {
        if (isShowLoad) {
            binding.llLoading.visibility = View.VISIBLE
            binding.llTime.visibility = View.GONE
        } else {
            binding.llLoading.visibility = View.GONE
            binding.llTime.visibility = View.VISIBLE
        }
    }

    /**
     * Every branch finishes this screen. A part value of null counts as 0, so a special practice
     * whose first part has part 2 opens DiscoverPractisePartActivity, while part null opens
     * ThailandSpecialPracticeActivity.
     */
    private fun finishAfter() {
        val currentPartBean = this.currentPartBean
        if (currentPartBean == null) {
            showToast(errorStr)
            finish()
        } else if (businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type) {
            // 泰国专项练习
            if ((currentPartBean.part ?: 0) > 0) {
                // Passes an empty entity string, whereas the real-question branch forwards
                // entityToJson.
                DiscoverPractisePartActivity.launch(
                    this, "", businessType, courseId, isPreview
                )
            } else {
                ThailandSpecialPracticeActivity.launch(
                    this,
                    courseId, isPreview, isUpdateLessonProgress
                )
            }
            finish()
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
            enterRealQuestionPractice(currentPartBean)
            finish()
        } else if ((currentPartBean.part ?: 0) > 0) {
            DiscoverPractisePartActivity.launch(
                this, "", businessType, courseId, isPreview
            )
            finish()
        } else {
            ThailandPracticeActivity.launch(
                this,
                courseId,
                isPreview,
                isUpdateLessonProgress
            )
            finish()
        }
    }

    /**
     * Forwards the raw entityToJson; when it is null, RealQuestionPracticeActivity receives an
     * empty string.
     */
    private fun enterRealQuestionPractice(currentPartBean: HskCourseQuestionBean) {
        if ((currentPartBean.part ?: 0) > 0) {
            DiscoverPractisePartActivity.launch(
                this, entityToJson, businessType, courseId, isPreview
            )
        } else {
            RealQuestionPracticeActivity.launch(this, entityToJson ?: "")
        }
    }

    override fun onDestroy() {
        // Stops a pending enterPageTask so that finishAfter cannot launch a screen after this
        // activity is destroyed.
        mainHandler.removeCallbacks(enterPageTask)
        super.onDestroy()
    }

    // 屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the first back key-down, so the countdown screen cannot be left with back;
        // every other key event goes to the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
