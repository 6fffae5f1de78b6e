/*
 * Lists the standard VIP plans and keeps at most one of them selected. A row tap sets
 * selectedPosition, whose setter clears the old row's flag, sets the new one and reports the
 * chosen product through the callback. The selection is held twice, as selectedPosition and as
 * each entity's selected flag, and convert reads only the flag.
 */
package com.cyvarix.taoliapp.user.vip.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipStandardTypeItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * The standard VIP plans (rows of vip_standard_type_item), one selected at a time: the standard VIP intro's plan list and
 * the standard pay dialog. Written from those callers, as MemberVipTypeAdapter is for the member plans.
 */
class StandardVipTypeAdapter :
    ViewBindingQuickAdapter<VipStandardTypeItemBinding, StandardVipProductEntity>() {

    /**
     * Null until setSelectCallback is called, so selection changes made before then are not
     * reported.
     */
    private var selectCallback: ((StandardVipProductEntity?) -> Unit)? = null

    /** Marks the row at the index as the only selected one and reports its product. */
    var selectedPosition: Int? = null
        set(index) {
            // The old row is cleared first, so no two rows carry the flag; null clears the
            // selection and reports null, and setting the same index again reinvokes the callback.
            field?.let { setItemSelected(it, false) }
            field = index
            index?.let { setItemSelected(it, true) }
            // selectedProduct already reads the new field value here.
            selectCallback?.invoke(selectedProduct)
        }

    /**
     * An index beyond the current data yields null rather than throwing.
     */
    val selectedProduct: StandardVipProductEntity?
        get() = selectedPosition?.let { data.getOrNull(it) }

    init {
        setOnItemClickListener { _, _, position ->
            if (position != selectedPosition) {
                // The guard keeps a tap on the already selected row from reporting it again.
                selectedPosition = position
            }
        }
    }

    fun setSelectCallback(callback: (StandardVipProductEntity?) -> Unit) {
        selectCallback = callback
    }

    private fun setItemSelected(index: Int, selected: Boolean) {
        // An index outside the data is ignored.
        val item = data.getOrNull(index) ?: return
        item.selected = selected
        // Data indexes exclude header rows while adapter positions include them, hence the offset:
        // with one header, item 0 is refreshed at position 1.
        notifyItemChanged(index + headerLayoutCount)
    }

    private fun getSelectorDrawable(typeTag: String?): Int {
        // Any tag other than monthly or quarter, null included, gets the yearly selector.
        return when (typeTag) {
            "monthly" -> R.drawable.vip_type_month_selector
            "quarter" -> R.drawable.vip_type_season_selector
            else -> R.drawable.vip_type_year_selector
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipStandardTypeItemBinding =
        VipStandardTypeItemBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<VipStandardTypeItemBinding>, item: StandardVipProductEntity) {
        holder.binding.title.text = item.name
        holder.binding.sum.text = StringResUtils.getString(R.string.vip_intro_dollar_sign_prefix, item.payPrice.toString())
        // isInvisible keeps the struck price's space in the row, so rows with and without a
        // discount line up.
        holder.binding.coverPrice.isInvisible = !item.hasDiscount
        holder.binding.coverPrice.text =
            StringResUtils.getString(R.string.vip_intro_dollar_sign_prefix, item.getCoverPriceStr())
        holder.binding.vipCoverPriceDeleteLine.isInvisible = !item.hasDiscount
        holder.binding.hot.setImageResource(R.drawable.ic_hot)
        // The hot badge marks the plan flagged as the default choice, whatever is currently
        // selected.
        holder.binding.hot.isVisible = item.isDefSelected()
        holder.binding.selectBg.setImageResource(getSelectorDrawable(item.typeTag))
        // The row's selected state comes only from the entity flag that setItemSelected keeps.
        holder.itemView.isSelected = item.selected
    }
}
