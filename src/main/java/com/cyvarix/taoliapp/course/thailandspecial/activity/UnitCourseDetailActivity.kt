/*
 * Shows one lesson of a unit as an expandable list of module groups, and requests lesson detail on
 * start, on retry and on each resume unless from is non-empty or preview mode is on. Each
 * LessonInfo that is handled goes through processModels. It sets the header texts,
 * transformModules prepends a title Part to every module, processParts picks or promotes the
 * current Part to status 2, and a new UnitCourseDetailAdapter is built on those groups.
 * processCollapseAndExpand then reads a copy of the groups to choose the single group left
 * expanded. The adapter reports back through backCallback and itemCallback, which write from and
 * the current-position fields.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import holder.DataHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.course.thailandspecial.adapter.UnitCourseDetailAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.Part
import com.cyvarix.taoliapp.course.thailandspecial.bean.Module
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityUnitCourseDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import ui.model.MessageEvent
import holder.EventBusHolder
import app.route.RouterExt
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/unit_course_detail")
class UnitCourseDetailActivity : BaseActivity<SpecialExerciseViewModel, ActivityUnitCourseDetailBinding>() {

    /**
     * Rebuilt in processModels for every handled lesson, and lateinit, so reading it before the
     * first non-empty lesson throws.
     */
    lateinit var expandableAdapter: UnitCourseDetailAdapter
    var items: MutableList<MutableList<Part>> = mutableListOf()
    var result: MutableList<MutableList<Part>> = mutableListOf()

    /**
     * Flat index and group index of the part chosen by processParts; both stay null when no
     * non-title part has status 1 or 2.
     */
    private var targetPosition: Int? = null
    private var targetGroupPosition: Int? = null
    private var currentPart: Part? = null
    /**
     * Overwritten by the adapter's itemCallback with the group and child positions it reports.
     */
    private var currentGroupPosition = 0
    private var currentChildPosition = 1

    /**
     * In preview every part is forced to status 1, and onResume does not refresh.
     */
    @Autowired(name = "isPreview")
    @JvmField
    var isPreview = false

    /**
     * Passed through beanToMap to form the detail request, so it must be injected before
     * getDetailInfo runs.
     */
    @Autowired(name = "unit_course_detail_params")
    @JvmField
    var lessonInfoParam: LessonInfoParam? = null

    @Autowired(name = "unit_param")
    @JvmField
    var unit: Unit? = null

    /**
     * 跳转来源
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Set from the isStudyFinished and isPractiseFinished channels; each payload must be a
     * DataHolder holding a Boolean, or the cast throws.
     */
    private var isStudyFinished = false
    private var isPractiseFinished = false

    /**
     * Posts key_exercise_report_status on the default EventBus before each request. showProgress
     * is true only for the first load and for retries, so refreshes on resume show no progress.
     */
    private fun getDetailInfo(showProgress: Boolean = false) {
        EventBus.getDefault().post(MessageEvent("key_exercise_report_status", true))
        val reqMap = lessonInfoParam.beanToMap()
        mViewModel.getHskCourseUnitDetailInfo(reqMap, showProgress)
    }

    override fun getStatusOwnerView(): View {
        return binding.contentFl
    }

    override fun initDatas() {
        // Injection runs first so that lessonInfoParam, unit, isPreview and from hold the intent
        // values before the first request.
        RouterExt.injectActivity(this)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        getDetailInfo(true)
    }

    override fun initEvents() {
        binding.backIv.throttleClick {
            finish()
        }
    }

    /**
     * 找出要展开的分组
     * 全部完成时展开最后一个分组，否则展开第一个状态为1或2的小节所在分组，都没有时展开第一个分组
     */
    private fun processCollapseAndExpand(copyList: List<List<Part?>?>) {
        val expandedOptimizeList = copyList
        var completedCount = 0
        var totalParts = 0
        var index = 0
        var groupPositionToShow: Int = -1

        // Title parts (customType 1) are skipped, status 3 parts are counted as completed, and the
        // first group holding a status 1 or 2 part is remembered.
        for (parts in expandedOptimizeList) {
            // 先收起所有分组
            expandableAdapter.collapseGroup(index, false)
            for (part in parts.orEmpty()) {
                if (part == null) continue
                // This runs on the copy, so the change does not reach the parts the adapter holds.
                if (isPreview) {
                    part.status = 1
                }
                if (part.customType != 1) {
                    totalParts++
                    if (part.status == 3) {
                        completedCount++
                    }
                    if (groupPositionToShow == -1) {
                        if (part.status == 1 || part.status == 2) {
                            groupPositionToShow = index
                        }
                    }
                }
            }
            index++
        }
        // Example: if all 5 real parts are status 3, the last group opens. If one of them is
        // status 2 in group 1, group 1 opens. If none is 1 or 2 and not all are done, group 0
        // opens. With no real parts, 0 equals 0 and the last group opens.
        groupPositionToShow = if (completedCount == totalParts) {
            expandedOptimizeList.lastIndex
        } else if (groupPositionToShow == -1) {
            0
        } else {
            groupPositionToShow
        }
        expandableAdapter.expandGroup(groupPositionToShow, false)
    }

    private fun processModels(lessonInfo: LessonInfo) {
        /**
         * 初始化顶部基本数据
         */
        binding.unitCourseTv.text = "Unit ${lessonInfo.unitSort} - Lesson ${lessonInfo.sort}"
        binding.lessonNameTv.text = lessonInfo.name

        // 判断是否显示两行，两行的情况下位置布局需要调整
        binding.lessonNameTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.lessonNameTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Only a lesson name that wraps moves both texts to fixed top margins.
                if (binding.lessonNameTv.lineCount > 1) {
                    val unitCourseParams = binding.unitCourseTv.layoutParams as ConstraintLayout.LayoutParams
                    unitCourseParams.topMargin = 115.dpToPx()
                    binding.unitCourseTv.layoutParams = unitCourseParams
                    val lessonNameParams = binding.lessonNameTv.layoutParams as ConstraintLayout.LayoutParams
                    lessonNameParams.topMargin = 140.dpToPx()
                    binding.lessonNameTv.layoutParams = lessonNameParams
                }
            }
        })
        val lessonInfoModels = lessonInfo.modules

        var models = transformModules(lessonInfoModels)

        val groups = mutableListOf<List<Part?>?>()
        // After transformModules each parts list holds at least the title part, so every module
        // yields a group.
        for (module in models) {
            val parts = module.parts
            if (!parts.isNullOrEmpty()) {
                groups.add(parts)
            }
        }
        // processParts changes the Part objects in place and records the target positions.
        val taskGroups = processParts(groups)
        // Preview overrides the promotion above and sets every part, title parts included, to
        // status 1.
        if (isPreview) {
            for (taskGroup in taskGroups) {
                if (!taskGroup.isNullOrEmpty()) {
                    for (task in taskGroup) {
                        task?.status = 1
                    }
                }
            }
        }
        // The copy is taken after the status edits, so processCollapseAndExpand can read and
        // change statuses without touching the adapter's lists.
        val copyList = taskGroups.copyPartList()
        if (taskGroups.isNotEmpty()) {
            binding.courseDetailRecyclerview.layoutManager = LinearLayoutManager(this)
            // A new adapter replaces the previous one each time, and the unchecked cast passes the
            // nullable parts on as non-null.
            expandableAdapter = UnitCourseDetailAdapter(this@UnitCourseDetailActivity, @Suppress("UNCHECKED_CAST") (taskGroups as List<List<Part>>), binding.courseDetailRecyclerview, isPreview)

            expandableAdapter.setWordParams(lessonInfoParam)
            expandableAdapter.setUnitParams(unit)
            expandableAdapter.updateModuleList(models)
            binding.courseDetailRecyclerview.adapter = expandableAdapter
            // A null value resets from to empty, which turns refresh in onResume back on.
            expandableAdapter.backCallback = {
                from = it ?: ""
            }
            expandableAdapter.itemCallback = { _, groupPosition, childPosition ->
                currentPart = expandableAdapter.getItem(groupPosition, childPosition)
                currentGroupPosition = groupPosition
                currentChildPosition = childPosition
            }
            processCollapseAndExpand(copyList)
        }
    }

    /**
     * Prepends a title Part (customType 1, articleId "-1") carrying the module's name, status and
     * type, so a module with 3 parts becomes 4. A null module list or a null module throws.
     */
    private fun transformModules(lessonInfoModels: List<Module?>?): List<Module> {
        return lessonInfoModels!!.mapTo(ArrayList(lessonInfoModels.size)) { module ->
            val type = module?.type
            val name = module?.name
            val status = module?.status

            val moduleTitleItem = Part(
                articleId = "-1",
                name = name,
                practiceBookId = null,
                reportId = null,
                sum = "",
                status = status,
                type = type,
                videoIds = null,
                customType = 1
            )

            val parts = module?.parts ?: emptyList()
            val partsWithModule = listOf(moduleTitleItem) + parts
            module!!.copy(parts = partsWithModule)
        }
    }

    /**
     * 先找状态为2的小节，没有时把第一个状态为1的小节改为2
     */
    private fun processParts(allParts: MutableList<List<Part?>?>): MutableList<List<Part?>?> {
        // Both passes skip title parts and throw on a null group. Example: with [title, 3, 1] and
        // [title, 1], no part is status 2, so the part at group 0, index 2 becomes 2 and
        // targetPosition is 2.
        for ((gIndex, partList) in allParts.withIndex()) {
            for ((pIndex, part) in partList!!.withIndex()) {
                if (part == null || part.customType == 1) continue

                if (part.status == 2) {
                    targetPosition = calculatePosition(gIndex, pIndex, allParts)
                    targetGroupPosition = gIndex
                    return allParts
                }
            }
        }

        for ((gIndex, partList) in allParts.withIndex()) {
            for ((pIndex, part) in partList!!.withIndex()) {
                if (part == null || part.customType == 1) continue

                if (part.status == 1) {
                    part.status = 2
                    targetPosition = calculatePosition(gIndex, pIndex, allParts)
                    targetGroupPosition = gIndex
                    return allParts
                }
            }
        }

        return allParts
    }

    /**
     * Flat index across all groups, title parts included: with group sizes 3 and 4, gIndex 1 and
     * pIndex 2 give 3 + 2 = 5.
     */
    private fun calculatePosition(gIndex: Int, pIndex: Int, result: List<List<Part?>?>): Int {
        var position = 0
        for (i in 0 until gIndex) {
            position += result[i]!!.size
        }
        position += pIndex
        return position
    }

    /**
     * Builds new lists of Part copies; a null group becomes an empty list and null parts stay
     * null.
     */
    private fun MutableList<List<Part?>?>.copyPartList(): MutableList<List<Part?>?> {
        var optimizeList: MutableList<List<Part?>?> = ArrayList()

        for (part1 in this) {
            val list = mutableListOf<Part?>()
            for (part2 in part1.orEmpty()) {
                list.add(part2?.copy())
            }
            optimizeList.add(list)
        }
        return optimizeList
    }

    override fun onResume() {
        super.onResume()
        // Skipped in preview and after the adapter has set a non-empty from.
        if (from == "" && !isPreview) {
            getDetailInfo()
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    override fun retryRequest() {
        // Restores the light status bar text, then reloads with a progress indicator.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        getDetailInfo(true)
    }

    private fun registerEvent() {
        mViewModel.lessonInfo.observe(this) {
            // A value equal to a default-constructed LessonInfo is ignored, which needs a
            // no-argument constructor; a null value throws at it!!.
            if (it == LessonInfo::class.java.getDeclaredConstructor().newInstance()) return@observe
            processModels(it!!)
        }

        EventBusHolder.get().channel("isStudyFinished").observe(this) {
            isStudyFinished = (it as DataHolder).data as Boolean
        }

        EventBusHolder.get().channel("isPractiseFinished").observe(this) {
            isPractiseFinished = (it as DataHolder).data as Boolean
        }
    }

}
