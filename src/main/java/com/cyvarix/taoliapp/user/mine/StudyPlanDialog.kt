/*
 * Bottom-sheet dialog where the user picks a target grade level and a daily study duration, then
 * sends the pair to onChangedListener and logs it through StudyPlanStat. setData stores the grade
 * list, the durations and the current targets, and setupSelectorView turns them into selector
 * labels and preselected indexes. setupSelectorView runs both from setData and from crateView, so
 * data may arrive before or after the views exist. The send button is enabled only while both a
 * duration and a grade are selected.
 */
package com.cyvarix.taoliapp.user.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LayoutStudyPlanBinding
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCode
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.widget.binding.BottomDialogFragment
import com.cyvarix.taoliapp.study.collect.GridSelectorView
import com.cyvarix.taoliapp.study.collect.TargetLevelSelectorView

class StudyPlanDialog : BottomDialogFragment("STUDY_PLAN") {

    /**
     * 目标年级id
     */
    private var targetGradeId = -1L

    /**
     * 年级分数
     */
    private var gradeScores: List<GradeScoreEntity> = emptyList()

    /**
     * 学习目标时长列表
     */
    private var durations: List<Int> = emptyList()

    /**
     * 目标时长
     */
    private var targetDuration = 0

    /**
     * 选中的时长下标
     */
    private var targetDurationIndex = -1

    /**
     * These view references stay null until crateView runs, so setupSelectorView skips filling
     * whichever is still null.
     */
    private var gradeSelector: TargetLevelSelectorView? = null

    private var durationSelector: GridSelectorView? = null

    private var sendPlanTv: TextView? = null

    override fun crateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bind = LayoutStudyPlanBinding.inflate(inflater)
        // Unchecking stores -1, which disables the send button until another duration is checked.
        bind.durationOption.setOnCheckListener(object : GridSelectorView.OnCheckedListener {
            override fun onChecked(index: Int) {
                setTargetDurationIndex(index)
            }

            override fun onUncheck(index: Int) {
                setTargetDurationIndex(-1)
            }
        })
        durationSelector = bind.durationOption
        bind.targetLevelSelector.setOnSelectedListener {
            setupSendPlaneEnable()
        }
        gradeSelector = bind.targetLevelSelector
        bind.tvPlanSend.setOnClickListener {
            // The send button is enabled only when both indexes are at least 0, so these list
            // lookups expect a valid selection.
            gradeSelector?.let { selector ->
                val selectIndex = selector.getSelectedLevelIndex()
                val id = gradeScores[selectIndex].id
                val duration = durations[targetDurationIndex]
                onChangedListener?.callback(id, duration)
                StudyPlanStat.submit(id.toString(), duration)
            }
        }
        sendPlanTv = bind.tvPlanSend
        bind.ivClose.setOnClickListener { dismiss() }
        // Fills the selectors here in case setData was called before the view was created.
        setupSelectorView()
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        StudyPlanStat.pageStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This dismissal event fires when the view is destroyed, whether or not the close button
        // was used.
        StudyPlanStat.pageEnd()
    }

    interface OnChangedListener {
        fun callback(gradeId: Long, studyDuration: Int)
    }

    var onChangedListener: OnChangedListener? = null

    /**
     * Can be called at any time, and each call rebuilds the selectors from the new data.
     */
    fun setData(
        gradeScores: List<GradeScoreEntity>,
        targetGradeId: Long,
        durationList: List<Int>,
        targetDuration: Int
    ) {
        this.gradeScores = gradeScores
        this.targetGradeId = targetGradeId
        durations = durationList
        this.targetDuration = targetDuration
        setupSelectorView()
    }

    private fun setupSelectorView() {
        // If either list is empty, nothing is shown and the send button keeps its current state.
        if (gradeScores.isNotEmpty() && durations.isNotEmpty()) {
            gradeSelector?.let { selector ->
                selector.visibility = View.VISIBLE
                // Building the grade labels is deferred to the selector's message queue, so it
                // finishes after the duration setup below.
                selector.post {
                    val grades = mutableListOf<String>()
                    var index = -1
                    gradeScores.forEachIndexed { i, gradeScoreEntity ->
                        val realGrade = getIxrotorGradeCode(gradeScoreEntity.grade)
                        val item = when (realGrade) {
                            0 -> getResStr(R.string.level_pre_1)
                            else -> resStr(
                                R.string.level_prefix,
                                realGrade.toString()
                            )
                        }
                        grades.add(item)
                        // If no entity id matches, index stays -1 and no level is preselected;
                        // with duplicate ids, the last match wins.
                        if (targetGradeId == gradeScoreEntity.id) {
                            index = i
                        }
                    }

                    val desc = StringUtils.getStringArray(R.array.study_level_desc_arr)
                    selector.setLevels(grades, desc.toList())
                    selector.setSelectedLevel(index)
                }
            }

            val list = mutableListOf<String>()
            // For example, durations [15, 30, 45] with targetDuration 30 gives targetDurationIndex
            // 1.
            durations.forEachIndexed { index, i ->
                list.add(StringUtils.getString(R.string.study_duration_suffix, i))
                if (targetDuration == i) {
                    targetDurationIndex = index
                }
            }
            durationSelector?.run {
                setData(false, list)
                selected(targetDurationIndex)
            }
            setupSendPlaneEnable()
        }
    }

    private fun setTargetDurationIndex(index: Int) {
        targetDurationIndex = index
        setupSendPlaneEnable()
    }

    private fun setupSendPlaneEnable() {
        sendPlanTv?.let { tv ->
            val isEnable = targetDurationIndex >= 0 && (gradeSelector?.getSelectedLevelIndex()
                ?: -1) >= 0
            tv.isEnabled = isEnable
        }
    }
}
