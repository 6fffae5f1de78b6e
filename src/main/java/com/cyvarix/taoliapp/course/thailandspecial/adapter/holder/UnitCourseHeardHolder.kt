/*
 * Binds a unit header row in the course list. `from` inflates its layout, and `bind` writes the
 * title, then shows either the unlock-time label or the bottom view.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseHeardBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

import app.strings.ResourceStrings

class UnitCourseHeardHolder(private val binding: ItemUnitCourseHeardBinding) :
	RecyclerView.ViewHolder(binding.root) {

	companion object {
		private val TAG = "UnitCourseHeardHolder"

		fun from(parent: ViewGroup): UnitCourseHeardHolder {
			val inflate = ItemUnitCourseHeardBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			return UnitCourseHeardHolder(inflate)
		}
	}

	@SuppressLint("SetTextI18n")
	fun bind(item: Unit) {
		binding.apply {
			// No space follows "Unit": unitSort 3 and name "Basics" give "Unit3 Basics".
			tvTitle.text = "Unit${item.unitSort} ${item.name}"
			// A null or empty unlockTime hides the label and shows bottomView. Both views are set
			// on either path, so a reused holder keeps nothing from its last item.
			if (!item.unlockTime.isNullOrEmpty()) {
				headerUnlockTimeTv.setVisible()
				bottomView.setGone()
				headerUnlockTimeTv.text =
					ResourceStrings.getFormattedString(R.string.unlock_time, item.unlockTime)
			} else {
				headerUnlockTimeTv.setGone()
				bottomView.setVisible()
			}
		}
	}

}
