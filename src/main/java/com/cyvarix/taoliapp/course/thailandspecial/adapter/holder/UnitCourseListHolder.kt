/*
 * Binds one unit header row in the unit course list. The expanded flag of a UnitItemWrap picks the
 * row's background, its bottom divider and the rotation of its expand icon, and the wrapped unit
 * data fills the title and two badges. The from factory inflates the row layout against the parent
 * without attaching it, so RecyclerView can add it later. Status codes 2 and 3 are each turned
 * into a label, a drawable and a text color by three parallel lookups, and any other status leaves
 * the status badge hidden.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.UnitItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListBinding
import com.cyvarix.taoliapp.fx.common.util.onThrottleClick
import app.strings.StringResources

class UnitCourseListHolder(private val binding: ItemUnitCourseListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "UnitCourseListUnitHolder"
        fun from(parent: ViewGroup): UnitCourseListHolder {
            val view =
                LayoutInflater.from(parent.context).run {
                    ItemUnitCourseListBinding.inflate(
                        this,
                        parent,
                        false
                    )
                }
            return UnitCourseListHolder(view)
        }
    }


    /**
     * Only 2 and 3 yield a label. Every other value, null included, yields the empty string, and
     * bind relies on that empty string to hide the badge.
     */
    private fun getStateName(status: Int?): String {
        return when (status) {
            2 -> StringResources.getString(R.string.state_learning)
            3 -> StringResources.getString(R.string.has_finished)
            else -> ""
        }
    }

    /**
     * Returns null for any status other than 2 or 3. bind applies this drawable only when
     * getStateName returned a label, so the null never reaches a visible badge.
     */
    private fun getStateBackgroundDrawable(status: Int?): Drawable? {
        return when (status) {
            2 -> ContextCompat.getDrawable(itemView.context, R.drawable.bg_fff0d6_4)
            3 -> ContextCompat.getDrawable(itemView.context, R.drawable.bg_e8ffea_4)
            else -> null
        }
    }

    /**
     * The 0 fallback is never shown, because the color is applied only in the branch that needs a
     * label, and a label exists only for status 2 or 3.
     */
    private fun getStateTextColor(status: Int?): Int {
        return when (status) {
            2 -> Color.parseColor("#FFB433")
            3 -> Color.parseColor("#50C44C")
            else -> 0
        }
    }

    /**
     * layoutPosition is read inside the click lambda, so it is the position when the row is
     * clicked, not when it was bound. This holder passes 300L to onThrottleClick, while the child
     * holders use its default argument.
     */
    fun bind(item: UnitItemWrap, onItemClick: ((View, Int, UnitItemWrap) -> Unit)? = null) {
        binding.unitListCl.onThrottleClick(300L) {
            onItemClick?.invoke(it, layoutPosition, item)
        }
        // An expanded header takes the top-only background, and the last child row beneath it
        // takes the bottom-only variant, so together they form one card. A collapsed header takes
        // the full variant.
        binding.unitListCl.background =
            ContextCompat.getDrawable(
                itemView.context,
                if (item.isExpanded) R.drawable.bg_f6f7f9_12_top else R.drawable.bg_f6f7f9_12
            )

        binding.unitBottomLine.visibility = if (item.isExpanded) View.VISIBLE else View.INVISIBLE

        item.unitItem.run {
            // A null name still leaves the separating space. For example, unitSort 3 with a null
            // name gives "Unit 3 ".
            binding.unitTitleTv.text = "Unit $unitSort ${name ?: ""}"

            // Example: isBuy false and isFree 1 gives true. Any bought unit, or any isFree other
            // than 1, gives false.
            val hasFreeItem = !item.isBuy && isFree != null && isFree == 1

            //是否是免费赠送
            binding.freebiesTv.visibility =
                if (hasFreeItem) View.VISIBLE else View.GONE
            val stateName = getStateName(status)

            val stateBackgroundDrawable = getStateBackgroundDrawable(status)

            val stateTextColor = getStateTextColor(status)

            // The free badge and the status badge are never both shown. A free, unbought unit with
            // status 2 shows only the free badge.
            if (stateName.isNotEmpty() && !hasFreeItem) {
                binding.unitStateTv.visibility = View.VISIBLE
                binding.unitStateTv.background = stateBackgroundDrawable
                binding.unitStateTv.setTextColor(stateTextColor)
                binding.unitStateTv.text = stateName
            } else {
                binding.unitStateTv.visibility = View.GONE
                binding.unitStateTv.background = null
                binding.unitStateTv.text = ""
            }
        }
        // The icon sits at 0 degrees when expanded and is flipped to 180 when collapsed.
        binding.unitExpandIv.rotation = if (item.isExpanded) 0.0f else 180.0f
    }
}
