/*
 * Shows an answer report: a header with rating, times and scores, a wrapped grid of answers
 * grouped by part, and a tap on an answer that opens the answer-detail page. initDatas sets up the
 * adapter, then requestReport either asks mViewModel for a stored report (reportId), asks it to
 * generate one from beanJson, or builds one locally for the QR-code business types. The view-model
 * observers registered in processEvents, and the local QR-code path, all funnel into
 * processModels. processModels stores exerciseReportInfo, rebuilds the groups and recomputes
 * allAnswerResultList. handleItemClick reads both of those, so it has little to work with until a
 * report has arrived. EventBus messages re-request the report or sync favorite flags into the
 * cached answers.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import eventbus.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.teldara.practise.bean.AnswerResultPart
import com.teldara.practise.bean.ExerciseReportInfo
import com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.AiAnalysisDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.extension.jsonToMap
import com.cyvarix.taoliapp.course.thailandspecial.extension.mapToJson
import com.cyvarix.taoliapp.course.thailandspecial.helper.QRCodePractiseHelper
import com.cyvarix.taoliapp.course.thailandspecial.util.AudioPlayerNotStopManager
import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.course.thailandspecial.util.DebounceClickUtils
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordExerciseReportBinding
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setInvisible
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.bean.Advertising
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.enums.PracticeHomeBannerType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.event.PracticeFavoriteEvent
import com.teldara.practise.ui.activity.RealQuestionWrongQuestionPracticeActivity
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.common.business.util.ThirdPartySocialMediaUtil
import ui.model.MessageEvent
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import holder.DataHolder
import holder.EventBusHolder
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.ThreadMode
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.buildPostcardFromPath
import app.route.injectActivity
import org.greenrobot.eventbus.Subscribe
import unnamed.ExerciseReportAdapter

/**
 * 答题报告页
 */
@Route(path = "/app/unit_exercise_report")
class ExerciseReportActivity :
    BaseActivity<SpecialExerciseViewModel, ActivityWordExerciseReportBinding>() {

    /**
     * Which of beanJson and reportId is non-blank picks the request path in requestReport and the
     * parameter path in handleItemClick; both may be set.
     */
    @JvmField @Autowired(name = "exercise_report_params_beanjson") var beanJson: String? = null
    @JvmField @Autowired(name = "report_id") var reportId: String? = null
    @JvmField @Autowired(name = "businessType") var businessType: Int = 2
    /**
     * -1 marks "not supplied": getReportDetailBody then sends only reportId.
     */
    @JvmField @Autowired(name = "version") var version: Int = -1
    @JvmField @Autowired(name = "type") var type: Int = 0

    /**
     * Null until processModels runs; every reader null-checks it.
     */
    var exerciseReportInfo: ExerciseReportInfo? = null
    lateinit var mAdapter: ExerciseReportAdapter
    /**
     * Starts with one empty group. The same list object goes to the adapter's constructor and
     * later to setGroups; processModels clears and refills it in place.
     */
    var items: ArrayList<List<AnswerResult>> = arrayListOf(emptyList())
    private var advertising: Advertising? = null

    var questionParam: MutableMap<String, Any> = mutableMapOf()
    /**
     * Flattened answers without title items, each numbered by actualPosition. It is recomputed
     * after each report and after the wrong-only filter is toggled, and is null before the first
     * report.
     */
    private var allAnswerResultList: ArrayList<AnswerResult>? = null
    /**
     * Set by the AI-analysis dialog's callback; once true, showAiAnalysisDialog returns at once.
     */
    private var isShowAiAnalysisDialog = false

    override fun getStatusOwnerView(): View = binding.contentCl

    override fun initDatas() {
        super.initDatas()

        // Must come before anything below that reads the @Autowired fields.
        injectActivity()
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // Runs 200 ms later and only when beanJson is non-blank. lifecycleScope cancels it if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(200)
            if (!beanJson.isNullOrBlank()) {
                AudioPlayerNotStopManager.playRaw(R.raw.wordbook_report)
            }
        }

        binding.recyclerview.layoutManager = GridLayoutManager(this, 7)
        // Rows wrap and are packed from the start, so answer cells flow left to right across
        // lines.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.apply {
            isAutoMeasureEnabled = true
            this.flexWrap = FlexWrap.WRAP
            this.flexDirection = FlexDirection.ROW
            this.justifyContent = JustifyContent.FLEX_START
        }
        mAdapter = ExerciseReportAdapter(this, items)
        binding.recyclerview.layoutManager = flexboxLayoutManager
        binding.recyclerview.adapter = mAdapter
        // The adapter reports both group and child index. Title rows and answer rows share one
        // group, so both indexes are needed.
        mAdapter.setOnItemClickListener { _, _, groupPosition, childPosition ->
            handleItemClick(groupPosition, childPosition)
        }

        // The banner request depends only on businessType and type; the report request starts
        // right after it.
        requestBannerList()
        requestReport()
    }

    private fun handleItemClick(groupPosition: Int, childPosition: Int) {
        // A fast repeat tap is dropped before any navigation work.
        if (DebounceClickUtils.INSTANCE.isFastClick()) {
            return
        }
        // A footer tap only reads the item and takes no further action.
        if (mAdapter.isFooter(groupPosition, childPosition)) {
            val headerItem: Any? =
                mAdapter.getItem(groupPosition, childPosition)

        } else if (!mAdapter.isHeader(groupPosition, childPosition)) {
            // Only non-header, non-footer items reach here.
            val items = mAdapter.getGroupItems(groupPosition)
            val childItem = mAdapter.getItem(groupPosition, childPosition)
            val paramPractiseMap = mutableMapOf<String, Any?>()
            // Trial and teacher-contact values are added only when a report is loaded. They are
            // merged into whichever paramMap is built below.
            exerciseReportInfo?.let { info ->
                paramPractiseMap.apply {
                    put("leftTrialDays", info.leftTrialDays)
                    put("trialDays", info.trialDays)
                    put("leftTrialTimes", info.leftTrialTimes)
                    put("trialTimes", info.trialTimes)
                    // The teacher keys appear only when the practice config has contactTeachers.
                    PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.contactTeachers?.let { teachers ->
                        val entry = ThirdPartySocialMediaUtil.getTeacher(teachers)
                        put("askSocialMediaName", entry?.socialName)
                        put("askTeachersLinkUrl", entry?.linkUrl)
                    }
                }
            }
            var paramMap: MutableMap<String, Any?>? = null
            // In the beanJson path, businessType 4 and wrong-question practice build the same map
            // with type 1. Every other type derives the map from beanJson with type 0.
            if (!beanJson.isNullOrBlank()) {
                when (businessType) {
                    4 -> { // 错题本
                        paramMap = mutableMapOf(
                            "courseId" to exerciseReportInfo?.courseId,
                            "batchId" to exerciseReportInfo?.batchId,
                            "questionId" to childItem?.questionId,
                            "parentQuestionId" to childItem?.parentQuestionId,
                            "type" to 1
                        )
                    }

                    PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type -> {
                        paramMap = mutableMapOf(
                            "courseId" to exerciseReportInfo?.courseId,
                            "batchId" to exerciseReportInfo?.batchId,
                            "questionId" to childItem?.questionId,
                            "parentQuestionId" to childItem?.parentQuestionId,
                            "type" to 1
                        )
                    }

                    else -> {
                        // Missing keys stay null rather than becoming the string "null".
                        val paramMap2 = (beanJson ?: "{}").jsonToMap().toMap()
                        // courseType survives only if the parsed value is an Int; any other number
                        // type (for example a Double) becomes null through as? Int.
                        paramMap = errorQuestionParamsGenerate(
                            paramMap2["courseId"]?.toString(),
                            paramMap2["lessonId"]?.toString(),
                            exerciseReportInfo?.moduleType,
                            childItem?.parentQuestionId,// 作答报告
                            paramMap2["practiceBookId"]?.toString(),

                            childItem?.questionId,// 作答报告
                            paramMap2["unitId"]?.toString(),
                            paramMap2["courseType"] as? Int
                        )
                    }
                }
            } else if (!reportId.isNullOrBlank() && exerciseReportInfo != null) {
                // A local copy gives the call below one consistent value of the mutable property.
                val exerciseReportInfo = exerciseReportInfo
                paramMap = errorQuestionParamsGenerate(
                    exerciseReportInfo?.courseId,
                    exerciseReportInfo?.lessonId,
                    exerciseReportInfo?.moduleType,
                    childItem?.parentQuestionId,// 作答报告
                    exerciseReportInfo?.practiceBookId,
                    childItem?.questionId,// 作答报告
                    exerciseReportInfo?.unitId,
                    exerciseReportInfo?.courseType
                )
            }
            // When neither path applied, the detail page still gets an empty map, plus any trial
            // info.
            paramMap = paramMap ?: mutableMapOf()
            paramMap.putAll(paramPractiseMap)

            // Serialized once here, so both coroutine branches below send the same JSON.
            var paramJson = paramMap.mapToJson()
            allAnswerResultList?.let {
                if (it.isNotEmpty()) {
                    // 检查 前面一些数据是否没有值
                    val isAllAnswerAllBean = checkListAllIncludedQuestionDetail(it)
                    if (isAllAnswerAllBean) {
                        // The store write runs on IO and navigation switches back to Main. The
                        // return skips the single-question fallbacks below.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The key is businessType as a decimal string, for example "4".
                            MemoryStore.put(businessType.toString(), allAnswerResultList)
                            withContext(Dispatchers.Main) {
                                AppRoutes.PractiseRoutes.navigateToAnswerDetail(
                                    entityToJson = paramJson,
                                    businessType = businessType,
                                    selectPosition = childItem?.actualPosition ?: 0,
                                )
                            }
                        }
                        return
                    }
                }
            }

            // Fallback when the full list cannot be used: the tapped question alone, with its sort
            // as position.
            if (childItem?.questionDetail != null) {

                val position = childItem.sort ?: 1
                var totalSize = 1
                // Parts are sorted the same way as in partTransformToAnswerResult, so
                // groupPosition maps onto them. These original parts carry no title item, so
                // totals count only real answers.
                val group = exerciseReportInfo?.answerResultParts?.sortedBy { it?.part ?: 0 }?.filterNotNull()
                if (!group.isNullOrEmpty()) {
                    // The index is clamped to the last part: groupPosition 5 with 3 parts reads
                    // parts[2]. An empty or null list leaves totalSize at 1.
                    totalSize =
                        group[groupPosition.coerceAtMost(group.size - 1)]?.answerResults?.size ?: 1
                }
                val favoriteQuestionList = arrayListOf(childItem)

                lifecycleScope.launch(Dispatchers.IO) {
                    MemoryStore.put(businessType.toString(), allAnswerResultList)
                    withContext(Dispatchers.Main) {
                        AppRoutes.PractiseRoutes.navigateToAnswerDetail(
                            entityToJson = paramJson,
                            businessType = businessType,
                            sort = position,
                            total = totalSize,
                        )
                    }
                }


            } else {
                // Without questionDetail, only the parameters are sent, with no position or total.
                AppRoutes.PractiseRoutes.navigateToAnswerDetail(
                    entityToJson = paramJson,
                    businessType = businessType,
                )
            }
        }
    }

    // true 全部有效，false 存在无效
    private fun checkListAllIncludedQuestionDetail(list: ArrayList<AnswerResult>): Boolean {
        // An empty list yields true; the caller rules that case out first. The first null item, or
        // the first untagged item lacking questionDetail, yields false.
        for (item in list) {
            if (item == null) return false

            // tag 有值跳过，空或 null 再检查 questionDetail
            if (item.tag.isNullOrBlank()) {
                val qd = item.questionDetail
                if (qd == null) return false
            }
        }
        return true
    }


    /**
     * Every key is written even when its value is null, and type is fixed at 0, unlike the type 1
     * maps in handleItemClick.
     */
    private fun errorQuestionParamsGenerate(
        courseId: String?,// 作答报告
        lessonId: String?,
        moduleType: Int?,// 作答报告
        parentQuestionId: String?,
        practiceBookId: String?,// 作答报告
        questionId: String?,
        unitId: String?,
        courseType:Int?
    ): MutableMap<String, Any?> {
        val newParamMap = mutableMapOf<String, Any?>().apply {
            put("courseId", courseId)
            put("lessonId", lessonId)
            put("moduleType", moduleType)
            put("parentQuestionId", parentQuestionId)
            put("practiceBookId", practiceBookId)
            put("questionId", questionId)
            put("type", 0)
            put("unitId", unitId)
            put("courseType",courseType)
        }
        return newParamMap
    }

    private fun getReportDetailBody(): MutableMap<String, Any?> {
        // Only the real-question doing-record type with a supplied version sends version and type.
        // For example, version 3 and type 2 give {reportId, version=3, type=2}; every other case
        // sends reportId alone.
        var paperMap = if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            if (version != -1) {
                arrayMapOf<String, Any?>(
                    "reportId" to reportId,
                    "version" to version,
                    "type" to type
                )
            } else {
                arrayMapOf<String, Any?>(
                    "reportId" to reportId
                )
            }
        }else {
            arrayMapOf<String, Any?>(
                "reportId" to reportId
            )
        }
        return paperMap

    }

    private fun requestBannerList() {
        // Only real-question practice can produce a banner type. All other business types,
        // including wrong-question practice, end at -1 and make no request.
        val realQuestionAdType = when (businessType) {
            PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type -> getRealQuestionAdType()
            PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type -> -1
            else -> -1
        }
        if (realQuestionAdType != -1) {
            mViewModel.getBannerList(realQuestionAdType)
        }

    }

    // 真题轮播图类型
    private fun getRealQuestionAdType(): Int {
        // The hearing, read and writing question types map to their own banner types; any other
        // value gives -1, meaning no banner.
        return if (type == RealQuestionType.HEARING.value) {
            PracticeHomeBannerType.TYPE_344.type
        } else if (type == RealQuestionType.READ.value) {

            PracticeHomeBannerType.TYPE_345.type
        } else if (type == RealQuestionType.WRITING.value) {
            PracticeHomeBannerType.TYPE_346.type
        } else {
            -1
        }
    }

    private fun registerEvent() {
        // Only a freshly generated report posts the refresh message, tagged with type; a fetched
        // report just renders.
        mViewModel.generaReportInfo.observe(this) { models: ExerciseReportInfo ->
            // 发送作答报告刷新消息
            EventBusHelper.post(MessageEvent("key_exercise_report_status", true, type))
            processModels(models)
        }

        mViewModel.detailReportInfo.observe(this) { models: ExerciseReportInfo ->
            processModels(models)
        }
        mViewModel.adBannerListLiveData.observe(this) {
            handleAdBanner(it)
        }
    }

    /**
     * 处理顶部区域的高度，避免界面布局异常
     */
    private fun handleTopAareHeight() {
        // measuredHeight is 0 before the first measure pass, which is why callers delay this.
        // Example: left 120 and right 90 sets the right box to 120. Equal heights change nothing.
        val leftHeight = binding.topTextLeftRl.measuredHeight // 获取View的高度
        val rightHeight = binding.topTextRightRl.measuredHeight // 获取View的高度
        val maxHeight = maxOf(leftHeight, rightHeight)
        if (leftHeight > rightHeight) {
            // 把右边的高度和左边的高度设一致
            binding.topTextRightRl.layoutParams.height = maxHeight
            binding.topTextRightRl.requestLayout()
        } else if (leftHeight < rightHeight) {
            // 把左边的高度和右边的高度设一致
            binding.topTextLeftRl.layoutParams.height = maxHeight
            binding.topTextLeftRl.requestLayout()
        }
    }

    /**
     * 处理底部广告banner
     */
    private fun handleAdBanner(models: List<PractiseHomeBannerBean>?) {
        // Only the first advertisement of the first banner is shown. It is kept in advertising so
        // the banner click can read its jumpUrl.
        models?.takeIf { it.isNotEmpty() }?.let { banners ->
            val banner = banners.first()
            banner.advertisingList?.takeIf { it.isNotEmpty() }?.first()?.let { ad ->
                advertising = ad
                binding.includeBannerContainer.flBannerContainer.setVisible()
                loadImage(ad.imgUrl, binding.includeBannerContainer.ivFootBanner)
            }
        }
    }

    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(0)
            .error(0)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }

    private fun getPartName(part: Int): String {
        val partNames = resources.getStringArray(R.array.part_name)
        if (part > 0 && part <= partNames.size) {
            return partNames[part - 1]
        }
        if (part == 0) {
            return "0"
        }
        return "part > 13..."
    }

    /**
     * 按 part 排序，并在每组结果前插入一个标题项
     */
    private fun partTransformToAnswerResult(parts: List<AnswerResultPart?>?): List<AnswerResultPart?>? {
        // A null part sorts as 0 and maps to null. Each remaining part gets a title item whose
        // sort is its 1-based position after sorting, not its part value: parts [3, 1] become
        // titles 1 and 2.
        val sortedParts = parts?.sortedBy { it?.part ?: 0 }
        return sortedParts?.mapIndexed { index, part ->
            val partNum = index + 1
            // With a single part the tag is "0". That is still non-blank, so the title is still
            // skipped as a title item downstream.
            val partName = if (sortedParts.size > 1) {
                ResourceStrings.getFormattedString(
                    R.string.th_exe_part,
                    LocalizedUtils.getLocalizedNum(0.coerceAtLeast(partNum))
                )
            } else {
                "0"
            }
            val answerResults = listOf(AnswerResult(sort = partNum, tag = partName)) +
                (part?.answerResults ?: emptyList())
            // copy leaves the report's own answerResultParts without title items; only the adapter
            // groups contain them.
            part?.copy(answerResults = answerResults)
        }
    }

    /**
     * 处理报告数据并刷新界面
     */
    private fun processModels(exerciseReportInfo: ExerciseReportInfo) {
        // Stored first, because later clicks and the proceed button read it.
        this.exerciseReportInfo = exerciseReportInfo
        // rating 1 不及格 2 良好 3 优秀 4卓越 5 完美
        val rating = exerciseReportInfo.rating
        binding.statusIv.setImageResource(getScoreImage(rating))

        binding.answerTimeTv.setText(DateUtil.formatDurationToMinutes(exerciseReportInfo.duration))
        binding.averageAnswerTimeTv.setText(
            ResourceStrings.getString(R.string.average_time).format(
                DateUtil.formatDurationToMinutes(exerciseReportInfo.averageDuration)
            )
        )
        binding.answerRightTv.setText(exerciseReportInfo.correctNum.toString())
        // Renders as, for example, "/20" beside the correct count.
        binding.answerSumTv.text = "/" + exerciseReportInfo.questionNum
        binding.answerAverageNumberTv.setText(
            ResourceStrings.getString(R.string.average_result).format(
                exerciseReportInfo.avgCorrectNum.toString() + "/" + exerciseReportInfo.questionNum
            )
        )
        // Cleared and refilled in place; the adapter was given this same list.
        items.clear()

        val answerResultParts = exerciseReportInfo.answerResultParts
        for (temp in partTransformToAnswerResult(answerResultParts) ?: emptyList()) {
            // Null parts and parts without answerResults add no group.
            if (temp == null) continue
            val group = temp.answerResults
            if (group != null) {
                items.add(group)
            }
        }
        mAdapter.setGroups(items)
        // These visibility changes only hide or show views and never undo one another. A later
        // report of another business type would not restore them.
        if (businessType == 4) {
            // 错题本
            binding.averageAnswerTimeTv.isVisible = false
            binding.answerAverageNumberTv.isVisible = false
            binding.llFootBtn.isVisible = true
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type) {
            binding.backIv.isVisible = false
            binding.averageAnswerTimeTv.isVisible = false
            binding.answerAverageNumberTv.isVisible = false
            binding.llFootBtn.isVisible = true
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type) {
            binding.averageAnswerTimeTv.setInvisible()
            binding.answerAverageNumberTv.setInvisible()
        }

        // 检查两个View的height
        binding.topTextLeftRl.postDelayed({
            handleTopAareHeight()
        }, 350)

        // 检查结果是否有机会要弹出AI分析 答案解析？
        if (reportId.isNullOrBlank() && businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
            showAiAnalysisDialog()
        }
        // 全部的结果
        allAnswerResultList = getAllAnswerResultList()
    }

    /**
     * 获取答题数据
     */
    private fun getAllAnswerResultList(): ArrayList<AnswerResult> {
        // Reads the adapter's current groups, so after a filter toggle only visible answers are
        // numbered. Groups [[title, a, b], [title, c]] give a=0, b=1, c=2. The !! throws on a null
        // element.
        val allAnswerResultList = ArrayList<AnswerResult>()
        var index = 0
        mAdapter.groups.forEach { group ->
            group.forEach { result ->
                // tag 有值的是标题项，跳过
                if (!result!!.tag.isNullOrBlank()) return@forEach
                // 否则，加入到result列表中
                result.actualPosition = index++
                allAnswerResultList.add(result)
            }
        }
        return allAnswerResultList
    }

    /**
     * 返回星级的icon
     */
    private fun getScoreImage(rating: String?): Int {
        // A null or unknown rating falls back to the fail icon, the same as "1".
        return when (rating) {
            "4" -> R.mipmap.excellent_icon
            "5" -> R.mipmap.perfect_icon
            "3" -> R.mipmap.great_icon
            "2" -> R.mipmap.good_icon
            "1" -> R.mipmap.fail_icon
            else -> R.mipmap.fail_icon
        }
    }

    private fun showAiAnalysisDialog() {
        // Returns early when the user has turned off further prompts, or the dialog's callback has
        // already run.
        if (ExerciseReportCache.getUserAiAnalysisNotMorePrompts() || isShowAiAnalysisDialog) return
        // 检查 mAdapter
        val isExistedAiAnalysis = StringBuilder().let { extraAnswerBuilder ->
            StringBuilder().let { analysisAudioBuilder ->
                mAdapter.groups.any { resultList ->
                    resultList.any { result ->
                        result?.extraAnswer?.takeIf { it.isNotBlank() }?.let(extraAnswerBuilder::append)
                        // Both builders are shared across all answers, so text gathered from an
                        // earlier answer makes a later answer's check true. An answer with no
                        // questionDetail returns false for itself even if it added extraAnswer.
                        val detail = result?.questionDetail ?: return@any false
                        detail.analysisText?.takeIf { it.isNotBlank() }?.let(extraAnswerBuilder::append)
                        val questionAudios = detail.questionAudios
                        analysisAudioBuilder.append(
                            if (!questionAudios.isNullOrEmpty()) questionAudios[0].audioText else ""
                        )

                        // 二级题目，存在一级题目 没有解析且没有音频的情况
                        val childQuestions = detail.childQuestions
                        // Child questions are searched only while nothing has been found yet. The
                        // inner any stops at the first child with analysis text or first-audio
                        // text.
                        if (!childQuestions.isNullOrEmpty() && extraAnswerBuilder.isBlank() && analysisAudioBuilder.isBlank()) {
                            childQuestions.any { cq ->
                                cq.analysisText?.takeIf { it.isNotBlank() }?.let(extraAnswerBuilder::append)
                                val childAudios = cq.questionAudios
                                analysisAudioBuilder.append(
                                    if (!childAudios.isNullOrEmpty()) childAudios[0].audioText else ""
                                )
                                extraAnswerBuilder.isNotBlank() || analysisAudioBuilder.isNotBlank()
                            }
                        }
                        extraAnswerBuilder.isNotBlank() || analysisAudioBuilder.isNotBlank()
                    }
                }
            }
        }
        if (isExistedAiAnalysis) {
            // The callback flips the flag, so after it has run this method returns at the top.
            val dialogFragment = AiAnalysisDialogFragment {
                isShowAiAnalysisDialog = true
            }
            dialogFragment.show(this)
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    override fun receiveEvent(event: MessageEvent) {
        // Either result message re-runs requestReport, so a beanJson report is generated again.
        when (event.code) {
            "KEY_PRACTICE_AI_ANALYSIS_RESULT",
            "KEY_PRACTICE_FEEDBACK_RESULT",
                -> {
                retryRequest()
            }
        }
    }

    // 请求报告
    private fun requestReport() {
        // Both blocks can run when reportId and beanJson are both set, and each result goes
        // through processModels. The unchecked cast keeps any null values, such as a null
        // reportId.
        if (!reportId.isNullOrBlank()) {
            @Suppress("UNCHECKED_CAST")
            mViewModel.reportDetail(
                getReportDetailBody() as Map<String, Any>
            )
        }
        if (!beanJson.isNullOrBlank()) {
            when (businessType) {
                4 -> {
                    val paramMap = beanJson!!.jsonToMap().toMap()
                    mViewModel.wrongQuestionReportGenerate(paramMap)
                }

                PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type -> {
                    val p = createRealQuestionParam(beanJson)
                    mViewModel.reportGenerate(p)
                }

                PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type -> {
                    val paramMap = beanJson!!.jsonToMap().toMap()
                    mViewModel.wrongQuestionReportGenerate(paramMap)
                }

                // The QR-code types make no network call. A report is built from the collected
                // question list, and processModels is called directly.
                PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type,
                PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE.type,
                    -> {
                    val paramMap = beanJson!!.jsonToMap().toMap()
                    // duration is taken only if the parsed value is an Int; otherwise it is 0.
                    val duration = paramMap["duration"] as? Int ?: 0
                    val hskCourseQuestionList =
                        PracticeDataCollectionUtil.instance.getHskCourseQuestionList()
                    // 组织成模拟的模型 并 模拟计时
                    val exerciseReportInfo =
                        QRCodePractiseHelper.createExerciseReportInfo(hskCourseQuestionList)
                    // If the helper returns null, nothing renders and the header keeps its layout
                    // defaults.
                    exerciseReportInfo?.let {
                        it.duration = duration
                        processModels(it)
                    }
                }

                else -> {
                    val paramMap = reportParamsGenerate(beanJson)
                    mViewModel.reportGenerate(paramMap)
                }
            }
        }

    }

    /**
     * 真题练习的报告参数
     */
    private fun createRealQuestionParam(bean: String?): MutableMap<String, Any?> {
        // Copies four keys from beanJson; a missing key is stored as a null value. A null bean
        // returns an empty map.
        val newParamMap = mutableMapOf<String, Any?>()
        bean?.let {
            val paramMap = it.jsonToMap().toMap()

            LogUtils.d("paramMap==== $paramMap")

            newParamMap.apply {
                put("courseId", paramMap["courseId"])
                put("practiceBookId", paramMap["practiceBookId"])
                put("courseType", paramMap["courseType"])
                put("duration", paramMap["duration"])
            }

            LogUtils.d("newParamMap==== $newParamMap")
        }
        return newParamMap
    }

    private fun reportParamsGenerate(bean: String?): MutableMap<String, Any?> {
        val newParamMap = mutableMapOf<String, Any?>()
        bean?.let {
            val paramMap = it.jsonToMap().toMap()
            newParamMap["courseId"] = paramMap["courseId"]
            // For businessType 3, lessonId and moduleType are left out entirely, not set to null.
            if (businessType != 3) {
                newParamMap["lessonId"] = paramMap["lessonId"]
                newParamMap["moduleType"] = paramMap["moduleType"]
            }
            newParamMap["practiceBookId"] = paramMap["practiceBookId"]
            newParamMap["unitId"] = paramMap["unitId"]
            newParamMap["courseType"] = paramMap["courseType"]
        }
        return newParamMap
    }

    override fun retryRequest() {
        requestReport()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {
        binding.backIv.setDebouncingClick {
            sendStudyAndPracticeFinishMsg()
            finish()
        }
        // Positions are recomputed after filtering, so selectPosition in handleItemClick matches
        // the filtered list.
        binding.llErrorQuestionCheck.setOnClickListener {
            mAdapter.toggleFilter()
            binding.checkIv.isSelected = mAdapter.showIncorrectOnly
            allAnswerResultList = getAllAnswerResultList()
        }

        // 回调会执行多次 所以要加延迟 否则，可能获取不到 width 或 height
        binding.topTextLeftRl.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes each height check run once per view, not on
                // every layout pass.
                binding.topTextLeftRl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.topTextLeftRl.postDelayed({
                    handleTopAareHeight()
                }, 350)

            }
        })
        binding.topTextRightRl.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.topTextRightRl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.topTextRightRl.postDelayed({
                    handleTopAareHeight()
                }, 350)

            }
        })



        binding.btnRest.setDebouncingClick { finish() }
        binding.btnProceed.setDebouncingClick {
            exerciseReportInfo?.let {
                // With no more questions, a toast is shown and the page stays open.
                if (!it.hasMoreQuestions) {
                    showToast(ResourceStrings.getString(R.string.app_no_more_wrong_questions_tip))
                    return@let
                }
                // 错题本
                if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type) {
                    // Wrong-question practice restarts with the same type; every other type opens
                    // the course report for the current courseId.
                    RealQuestionWrongQuestionPracticeActivity.launch(this, type)
                } else {
                    AppRoutes.PractiseRoutes.navigateToCourseReport(
                        courseId = exerciseReportInfo?.courseId
                    )
                }
                finish()
            }
        }

        // The close icon is never shown on this page.
        binding.includeBannerContainer.ivBannerClose.setInvisible()
        binding.includeBannerContainer.ivFootBanner.setDebouncingClick {
            // Nothing happens until handleAdBanner has stored an advertisement, or when its
            // jumpUrl is null or empty.
            advertising?.let { value ->
                val jumpUrl = value.jumpUrl
                if (!jumpUrl.isNullOrEmpty()) {
                    jumpUrl.buildPostcardFromPath().navigation()
                }
            }
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back arrow and the system back both post the finish message.
        sendStudyAndPracticeFinishMsg()
    }

    /**
     * 发送练习完成的消息
     */
    private fun sendStudyAndPracticeFinishMsg() {
        beanJson?.let {
            // Uses isNotEmpty, not isNullOrBlank as elsewhere, so a whitespace-only beanJson still
            // posts.
            if (it.isNotEmpty()) {
                EventBusHolder.get()
                    .channel("isPractiseFinished")
                    .value = DataHolder(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and frees the player used for the report sound in initDatas.
        AudioPlayerNotStopManager.stop()
        AudioPlayerNotStopManager.release()
    }


    /**
     * 收藏状态变化 同步到答题数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: PracticeFavoriteEvent) {
        // 收藏监听
        allAnswerResultList?.forEach {
            // The top-level question is matched first. Child questions are searched only when the
            // top-level id does not match, and collect becomes 1 or 0.
            val childQuestions = it?.questionDetail?.childQuestions
            if (it?.questionDetail != null && event.id == it.questionDetail?.id) {
                it.questionDetail?.collect = if (event.isFavorite) 1 else 0
            } else if (!childQuestions.isNullOrEmpty()) {
                childQuestions.forEach { childQuestion ->
                    if (childQuestion.id == event.id) {
                        childQuestion.collect = if (event.isFavorite) 1 else 0
                    }
                }
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
