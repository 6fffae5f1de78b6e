/*
 * Binds one course unit row and switches its layout by unit type. `bind` first applies the shared
 * parts (click, title, status colours, lesson label with unlock time, status icon, free tag). It
 * then runs a per-type step that picks among the normal area cl, the mock exam area mockExamCl and
 * the live area liveAreaFl. Because the per-type step runs last, the exam and live handlers can
 * hide or overwrite what the shared helpers just set. Every branch sets each of its views to
 * visible or gone, since RecyclerView reuses holders across items.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseBinding
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import view.click.setThrottleClickListener
import ui.view.ext.hide as gone
import ui.view.ext.show as visible

import app.strings.ResourceStrings

class UnitCourseItemHolder(val binding: ItemUnitCourseBinding) :
	RecyclerView.ViewHolder(binding.root) {

	companion object {
		private val TAG = "UnitCourseItemHolder"

		fun from(parent: ViewGroup): UnitCourseItemHolder {
			val inflate = ItemUnitCourseBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			return UnitCourseItemHolder(inflate)
		}
	}

	/**
	 * onItemClick may be null; a click is then still sent to analytics, but no callback runs.
	 */
	fun bind(
		item: Unit,
		isLocked: Boolean,
		onItemClick: ((View, Int, Unit) -> kotlin.Unit)?
	) {
		// The listener is replaced on each bind, so it holds the current item. layoutPosition is
		// read when the click happens, not at bind time.
		binding.root.setThrottleClickListener {
			onItemClick?.invoke(it, layoutPosition, item)
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
		binding.apply {
			titleTv.text = item.name
			// Only status 2 (marked 有在学 below) gets color_FFB433 on all three texts. Every other
			// status uses color_1A1A32 for the titles and color_91A0B6 for the unlock time.
			val color =
				if (item.status == 2) {
					R.color.color_FFB433
				} else {
					R.color.color_1A1A32
				}
			LessonTv.setTextColor(ContextCompat.getColor(itemView.context, color))
			titleTv.setTextColor(ContextCompat.getColor(itemView.context, color))
			unlockTimeTv.setTextColor(
				ContextCompat.getColor(
					itemView.context,
					if (item.status == 2) R.color.color_FFB433 else R.color.color_91A0B6
				)
			)
			// Order matters: these three run for every type, and handleTypeExam or handleTypeLive
			// below then override some of the views they set.
			handleUnlock(item)
			handleStudyStatus(item)
			handleFreebies(item, isLocked)
			when (item.type) {
				Unit.TYPE_EXAM -> {
					handleTypeExam(item)
				}
				Unit.TYPE_LIVE -> {
					handleTypeLive(item)
				}
				Unit.TYPE_SPECIAL -> {
					cl.visible()
					mockExamCl.gone()
					// Special units show bottomView only on the last element of their list.
					bottomView.setVisibility(if (item.isLastElement) View.VISIBLE else View.GONE)
					liveAreaFl.gone()
				}
				else -> {
					cl.visible()
					mockExamCl.gone()
					bottomView.gone()
					liveAreaFl.gone()
				}
			}
		}
	}

	/**
	 * 处理模拟考试类型展示
	 */
	private fun handleTypeExam(unit: Unit) {
		binding.apply {
			cl.gone()
			mockExamCl.visible()
			bottomView.visible()
			liveAreaFl.gone()
			mockExamTv.text = unit.name
			// A null or empty unlockTime hides the unlock line whatever the status is.
			if (!unit.unlockTime.isNullOrEmpty()) {
				handleTypeExamUnlockTime(unit)
			} else {
				mockUnlockTimesTv.gone()
			}
			handleExamMockUnlock(unit)
		}
	}

	/**
	 * 处理直播类型展示
	 * @param unit Unit
	 */
	private fun handleTypeLive(unit: Unit) {
		binding.apply {
			unlockTimeTv.gone()
			freebiesTv.gone()
			freebiesSpace.gone()
			mockExamCl.gone()
			stutyStatusIv.gone()
			cl.visible()
			bottomView.visible()
			liveAreaFl.visible()
			liveAreaFl.visible()
			// With a null liveRecord, LessonTv and titleTv keep the text set earlier in bind.
			unit.liveRecord?.let {
				LessonTv.text = it.moduleName.orEmpty()
				titleTv.text = it.title.orEmpty()
				// liveState is used when present, and liveRecordState is the fallback.
				handleLiveRecordState(it.liveState ?: it.liveRecordState)
			}
		}
	}

	/**
	 * 处理直播记录状态
	 */
	private fun handleLiveRecordState(state: LiveRecordState) {
		// Every branch sets both liveAreaCl and liveAreaTagTv, so a reused row never shows both.
		// Only LIVE shows liveAreaCl, and LIVE and unmatched states clear the tag's text and
		// background.
		when (state) {
			LiveRecordState.NOT_START -> {
				binding.apply {
					liveAreaCl.gone()
					liveAreaTagTv.visible()
					liveAreaTagTv.text =
						StringResUtils.getStringResource(R.string.course_live_stream_not_start)
					liveAreaTagTv.background = ContextCompat.getDrawable(
						itemView.context, R.drawable.shape_radius_4dp_f2f2f8
					)
				}
			}
			LiveRecordState.PLAYBACK -> {
				binding.apply {
					liveAreaCl.gone()
					liveAreaTagTv.visible()
					liveAreaTagTv.text =
						StringResUtils.getStringResource(R.string.course_live_stream_replay)
					liveAreaTagTv.background = ContextCompat.getDrawable(
						itemView.context, R.drawable.shape_radius_4dp_e3e3e5
					)
				}
			}
			LiveRecordState.LIVE -> {
				binding.apply {
					liveAreaCl.visible()
					liveAreaTagTv.gone()
					liveAreaTagTv.text =""
					liveAreaTagTv.background = null
				}
			}
			LiveRecordState.FINISHED -> {
				binding.apply {
					liveAreaCl.gone()
					liveAreaTagTv.visible()
					liveAreaTagTv.text =
						StringResUtils.getStringResource(R.string.course_live_stream_finish)
					liveAreaTagTv.background = ContextCompat.getDrawable(
						itemView.context, R.drawable.shape_radius_4dp_f2f2f8
					)
				}
			}
			else -> {
				binding.apply {
					liveAreaCl.gone()
					liveAreaTagTv.gone()
					liveAreaTagTv.text = ""
					liveAreaTagTv.background = null
				}
			}
		}
	}

	/**
	 * 处理模拟考试解锁时间
	 * @param unit Unit
	 */
	private fun handleTypeExamUnlockTime(unit: Unit) {
		binding.apply {
			// Only status 0 (locked) shows the formatted unlock time; any other status, including
			// unknown values, hides it.
			when (unit.status) {
				0 -> { // 锁定
					mockUnlockTimesTv.visible()
					mockUnlockTimesTv.text = ResourceStrings.getFormattedString(
						R.string.unlock_time,
						unit.unlockTime
					)
				}
				1 -> { // 解锁
					mockUnlockTimesTv.gone()
				}
				2 -> { // 有在学
					mockUnlockTimesTv.gone()
				}
				3 -> { // 已学完
					mockUnlockTimesTv.gone()
				}
				else -> {
					mockUnlockTimesTv.gone()
				}
			}
		}
	}

	/**
	 * 处理模拟考试解锁状态
	 * @param unit Unit
	 */
	private fun handleExamMockUnlock(unit: Unit) {
		binding.apply {
			// The when both toggles views and yields the label. Status 0 and 3 show mockUnlockTv
			// with their text, while 1 and 2 show mockLockedIv instead. For example, status 2
			// yields the has_studying text, which is set on a hidden mockUnlockTv.
			val unlockStatus =
				when (unit.status) {
					0 -> { // 锁定
						mockUnlockTv.visible()
						mockLockedIv.gone()
						ResourceStrings.getString(R.string.has_not_unlock)
					}
					1 -> { // 解锁
						mockUnlockTv.gone()
						mockLockedIv.visible()
						ResourceStrings.getString(R.string.has_not_study)
					}
					2 -> { // 有在学
						mockUnlockTv.gone()
						mockLockedIv.visible()
						ResourceStrings.getString(R.string.has_studying)
					}
					3 -> { // 已学完
						mockUnlockTv.visible()
						mockLockedIv.gone()
						ResourceStrings.getString(R.string.has_finished)
					}
					else -> {
						mockUnlockTv.gone()
						mockLockedIv.gone()
						ResourceStrings.getString(R.string.has_not_unlock)
					}
				}
			mockUnlockTv.text = unlockStatus
		}
	}

	/**
	 * 处理Freebies标签展示
	 * @param unit Unit
	 */
	private fun handleFreebies(unit: Unit, isLocked: Boolean) {
		// The tag shows only if all three conditions hold: the row is not locked, isFree equals 1
		// and type is not 1. For example, isLocked false, isFree 1 and type 1 hides it.
		if (!isLocked && unit.isFree == 1 && unit.type != 1) {
			binding.freebiesTv.visible()
			binding.freebiesSpace.visible()
		} else {
			binding.freebiesTv.gone()
			binding.freebiesSpace.gone()
		}
	}

	/**
	 * 处理状态展示
	 * @param unit Unit
	 */
	private fun handleStudyStatus(unit: Unit) {
		binding.apply {
			when (unit.status) {
				0 -> {
					stutyStatusIv.visible()
					stutyStatusIv.setImageResource(R.mipmap.course_lock_icon)
				}
				1 -> {
					stutyStatusIv.gone()
				}
				2 -> {
					stutyStatusIv.visible()
					stutyStatusIv.setImageResource(R.mipmap.course_learning)
				}
				3 -> {
					stutyStatusIv.visible()
					stutyStatusIv.setImageResource(R.mipmap.course_finish)
				}
				else -> {
					stutyStatusIv.gone()
				}
			}
		}
	}

	/**
	 * 处理解锁时间
	 * @param unit Unit
	 */
	@SuppressLint("SetTextI18n")
	private fun handleUnlock(unit: Unit) {
		binding.apply {
			// Special units are labelled by unitSort ("Unit 4", with a space) and never show an
			// unlock time. Other types are labelled by typeSort, so typeSort 2 gives "Lesson 2".
			if (unit.type == Unit.TYPE_SPECIAL) {
				unlockTimeTv.gone()
				LessonTv.text = "Unit ${unit.unitSort}"
			} else {
				LessonTv.text = "Lesson ${unit.typeSort}"
				if (!unit.unlockTime.isNullOrEmpty()) {
					unlockTimeTv.visible()
					unlockTimeTv.text =
						ResourceStrings.getFormattedString(R.string.unlock_time, unit.unlockTime)
				} else {
					unlockTimeTv.gone()
				}
			}
		}
	}

}
