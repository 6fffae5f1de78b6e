/*
 * Shows the details of one purchase order, read from the purchaseOrder property when initDatas
 * runs. If the property is still null at that point, no field is filled in. Prices are prefixed
 * with the order's currency, or "$" when that is null, and missing amounts show as 0.0. The status
 * code is mapped to a label, and the coupon row is hidden unless the coupon amount is positive.
 * initViews sets the empty-state layout and the toolbar title.
 */
package com.cyvarix.taoliapp.course.purchased.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentPurchasedDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.ixrotor.library.mvvm.base.fragment.TitleBarBaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.ResourceStrings

class PurchasedDetailsFragment : TitleBarBaseFragment<BaseViewModel, FragmentPurchasedDetailsBinding>() {

    /**
     * Must be assigned by the caller before initDatas runs; newInstance leaves it null, and it is
     * read nowhere else.
     */
    var purchaseOrder: PurchaseOrderEntry? = null

    companion object {
        const val TAG = "PurchasedDetailsFragment"

        fun newInstance(): PurchasedDetailsFragment {
            return PurchasedDetailsFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun popChildFragment() {
        mActivity.finish()
    }

    /**
     * Maps status codes 1 to 6 to their own labels; null or any other code, such as 7, gets the
     * same closed label as 3. Each `!!` throws if the string lookup returns null.
     */
    fun getStatusText(status: Int?): String {
        val context = mActivity.applicationContext
        return when (status) {
            1 -> ResourceStrings.get(
                R.string.buy_course_order_pending)!!
            2 -> ResourceStrings.get(
                R.string.buy_course_order_purchased)!!
            3 -> ResourceStrings.get(
                R.string.buy_course_order_closed)!!
            4 -> ResourceStrings.get(
                R.string.buy_course_order_refund)!!
            5 -> ResourceStrings.get(
                R.string.buy_course_order_confirm)!!
            6 -> ResourceStrings.get(
                R.string.buy_course_order_fail)!!
            else -> ResourceStrings.get(R.string.buy_course_order_closed)!!
        }
    }

    /**
     * A coupon of 0.0 or less hides both the label and the amount; a null coupon reaches here as
     * 0.0, so it is hidden too.
     */
    fun updateCouponVisibility(couponAmount: Double) {
        val isVisible = couponAmount > 0
        with(binding) {
            couponAmountTv.isVisible = isVisible
            couponAmountTvPriceTv.isVisible = isVisible
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()

        // 填充数据
        purchaseOrder?.let { order ->
            val currency = order.currency ?: "$"
            with(binding) {
                courseTv.text = order.name // 设置 courseName
                // The course price has no space after the currency, while the other prices do. For
                // example, a null currency and a unitPrice of 12.5 give "$12.5" here and "$ 12.5"
                // on the next line.
                coursePriceTv.text = "${currency}${order.unitPrice ?: 0.0}" // 设置 coursePrice
                notePriceTv.text = "$currency ${order.unitPrice ?: 0.0}" // 设置 notePrice
                // The discount and coupon are shown as negatives, so a null discount with a null
                // currency shows "-$ 0.0".
                discountPriceTv.text = "-$currency ${order.discountPrice ?: 0.0}" // 设置 discountPrice
                couponAmountTvPriceTv.text = "-$currency ${order.couponAmount ?: 0.0}" // 设置 couponAmount
                updateCouponVisibility(order.couponAmount ?: 0.0)
                totalPriceTv.text = "$currency ${order.amount ?: 0.0}" // 设置 totalPrice

                // 设置状态相关信息
                stateTv.text = getStatusText(order.status) // 设置 stateTv 的文本

                // 设置用户名信息
                nameTv.text = "${getString(R.string.setting_username_title)}:"
                nameDescTv.text = order.userName ?: "" // 设置 nameDesc

                // 设置订单信息
                orderNumberTv.text = "${getString(R.string.buy_course_order_no)}:"
                orderNumberDescTv.text = order.orderNo ?: "" // 设置 orderNoDesc

                // 设置创建时间
                createTimeTv.text = "${getString(R.string.buy_course_order_createtime)}:"
                createTimeDescTv.text = order.createTime // 设置 createTimeDesc
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        // The safe call skips this when the base class has created no stateful view.
        statefulView?.setEmptyLayout(R.layout.course_purchased_list_layout_empty)

        with(getToolBarBean()) {
            clickable = true
            title = ResourceStrings.get(R.string.buy_course_order_detail)
        }
        applyToolBar(binding.courseToolbar, getToolBarBean())
    }


    override fun provideStatefulContent(): View = binding.stateContentFl
}
