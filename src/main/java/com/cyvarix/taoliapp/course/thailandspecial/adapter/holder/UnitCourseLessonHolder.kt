/*
 * Binds a lesson row with the same shared parts as the unit item row: click callback with
 * analytics, status colours, the "Lesson N" label with optional unlock time, the status icon and
 * the free tag. It has no per-type layout switching, so every bind ends after these three helpers.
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
import com.cyvarix.taoliapp.databinding.ItemUnitCourseLessonBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import view.click.setThrottleClickListener
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

import app.strings.ResourceStrings

class UnitCourseLessonHolder(
	val binding: ItemUnitCourseLessonBinding
) : RecyclerView.ViewHolder(binding.root) {

	companion object {
		private val TAG = "UnitCourseLessonHolder"

		fun from(parent: ViewGroup): UnitCourseLessonHolder {
			val inflate = ItemUnitCourseLessonBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			return UnitCourseLessonHolder(inflate)
		}
	}

	fun bind(
		item: Unit,
		isLocked: Boolean,
		onItemClick: ((View, Int, Unit) -> kotlin.Unit)?
	) {
		// The callback is optional and receives the clicked view, the position at click time and
		// the bound item. Analytics tracking runs after it even when the callback is null.
		binding.root.setThrottleClickListener {
			onItemClick?.invoke(it, layoutPosition, item)
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
		binding.apply {
			titleTv.text = item.name
			// Status 2 highlights the lesson label, title and unlock time in color_FFB433; every
			// other status falls back to the default colours.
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

			handleUnlock(item)
			handleStudyStatus(item)
			handleFreebies(item, isLocked)
		}
	}

	/**
	 * 处理Freebies标签展示
	 * @param unit Unit
	 */
	private fun handleFreebies(unit: Unit, isLocked: Boolean) {
		// The free tag and its spacer appear together, only when the row is not locked, isFree is
		// 1 and type is not 1.
		if (!isLocked && unit.isFree == 1 && unit.type != 1) {
			binding.freebiesTv.setVisible()
			binding.freebiesSpace.setVisible()
		} else {
			binding.freebiesTv.setGone()
			binding.freebiesSpace.setGone()
		}
	}

	/**
	 * 处理状态展示
	 * @param unit Unit
	 */
	private fun handleStudyStatus(unit: Unit) {
		binding.apply {
			// Status 1 and unknown values hide the icon; 0, 2 and 3 each show their own image.
			when (unit.status) {
				0 -> {
					stutyStatusIv.setVisible()
					stutyStatusIv.setImageResource(R.mipmap.course_lock_icon)
				}
				1 -> {
					stutyStatusIv.setGone()
				}
				2 -> {
					stutyStatusIv.setVisible()
					stutyStatusIv.setImageResource(R.mipmap.course_learning)
				}
				3 -> {
					stutyStatusIv.setVisible()
					stutyStatusIv.setImageResource(R.mipmap.course_finish)
				}
				else -> {
					stutyStatusIv.setGone()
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
			LessonTv.text = "Lesson ${unit.typeSort}"
			// A null or empty unlockTime hides the line, so a reused row never keeps a stale time.
			if (!unit.unlockTime.isNullOrEmpty()) {
				unlockTimeTv.setVisible()
				unlockTimeTv.text =
					ResourceStrings.getFormattedString(R.string.unlock_time, unit.unlockTime)
			} else {
				unlockTimeTv.setGone()
			}
		}
	}

}
