/*
 * Shows a titled, scrolling list of preview images for a product and lets the user buy it.
 * initViews reads the product data and image list from the arguments and decides whether the
 * bottom buy bar is shown. Buy Now sends a logged-out user to login; otherwise it sets isActivePay
 * and opens the pay route with request code 0. The outcome returns through handleActivityResult,
 * which something outside this class must call, or through an EventBus close event. Both success
 * paths set isBuy, hide the buy bar, post BUY_SYSTEM_COURSE_SUCCESS and show a toast.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.PdfPreviewContentAdapter
import com.cyvarix.taoliapp.databinding.FragmentPdfPreviewContentBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import plugin.event.StackPluginCloseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfPreviewContentFragment : BaseFragment<BaseViewModel, FragmentPdfPreviewContentBinding>() {

    private var productId: String = ""
    private var productTag: String = ""
    private var isBuy: Boolean = false
    private var jumpPdfBusinessType: Int = JumpProductDetailsBusinessType.TYPE_UNKNOWN.type

    private val adapter by lazy { PdfPreviewContentAdapter() }

    /**
     * True only from the moment this fragment starts a payment until the first close event with
     * status 1. Close events for payments started elsewhere are therefore ignored.
     */
    private var isActivePay = false

    override fun provideStatefulContent(): View {
        return binding.flContainer
    }

    override fun initEvents() {
        super.initEvents()
        binding.backFl.setDebouncingClick {
            mActivity.finish()
        }
        binding.buyItNowFl.setDebouncingClick {
            handleBuyNow()
        }
    }

    private fun handleBuyNow() {
        if (UserCenter.isLoggedIn()) {
            // Set before navigating so the close event that follows can be tied to this purchase.
            isActivePay = true

            // Request code 0 is the value handleActivityResult matches when it reads the pay
            // page's result.
            AppRoutes.PayRoutes.navigatePay(
                from = from,
                orderType = 6,
                ixrotorProductId = productId,
                payProductId = productTag,
                payProductTag = productTag,
                requestCode = 0
            )
        } else {
            AppRoutes.UserRoutes.LoginRoutes.navigate()
        }
    }

    // the plugin page closed after a completed payment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStackPluginCloseEvent(event: StackPluginCloseEvent) {
        if (isActivePay && event.status == 1) {
            // Cleared first so a repeated close event cannot report the purchase twice.
            isActivePay = false
            handlePayMaxSuccess()
        }
    }

    private fun handlePayMaxSuccess() {
        isBuy = true
        binding.pdfBottomBuyCl.visibility = View.GONE
        EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
        getString(R.string.billing_pay_ok).showToastMessageLong()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        productId = arguments?.getString(PRODUCT_ID) ?: ""
        productTag = arguments?.getString(PRODUCT_TAG) ?: ""
        isBuy = arguments?.getBoolean(IS_BUY) ?: false
        // Bundle.getInt returns 0 for a missing key, so TYPE_UNKNOWN applies only when there are
        // no arguments at all. getBoolean above behaves the same way, returning false.
        jumpPdfBusinessType = arguments?.getInt(JUMP_PDF_BUSINESS_TYPE) ?: JumpProductDetailsBusinessType.TYPE_UNKNOWN.type
        val title = arguments?.getString(TITLE) ?: ""
        val imageList = arguments?.getStringArrayList(IMAGE_LIST) ?: ArrayList()
        // The skills-course type always hides the buy bar. Any other type shows it only while the
        // product is not bought, e.g. isBuy false gives a visible bar.
        if (jumpPdfBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type) {
            binding.pdfBottomBuyCl.isVisible = false
        } else {
            binding.pdfBottomBuyCl.isVisible = !isBuy
        }
        binding.pdfTitleTv.text = title
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setList(imageList)
    }

    /**
     * Not an override, so it runs only when a host forwards an activity result to it. Any request
     * code other than 0 is ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // result of the pay page
            0 -> {
                // With a null data Intent every value is null. A missing extra makes getIntExtra
                // return its fallback of 0.
                val payType = data?.getIntExtra("pay_type", 0)
                val id = data?.getStringExtra("id")
                val result = data?.getIntExtra("code", 0)
                val orderNo = data?.getIntExtra("order_num", 0)

                // Only the Google Pay and card channels are handled; any other pay type leaves the
                // screen unchanged.
                when (payType) {
                    AppRoutes.PayRoutes.PayChannelPairs.googlePay.first -> handleGooglePayResult(id, result, orderNo)
                    AppRoutes.PayRoutes.PayChannelPairs.card.first -> handlePayMaxResult(id, result, orderNo)
                }
            }
        }
    }

    private fun handleGooglePayResult(id: String?, code: Int?, orderNo: Int?) {
        // Codes other than 1, 0, -1 and -2 show nothing.
        when (code) {
            1 -> {
                // Has the same effect as handlePayMaxSuccess, but is reached from the activity
                // result instead of the close event.
                isBuy = true
                binding.pdfBottomBuyCl.visibility = View.GONE
                EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
                getString(R.string.billing_pay_ok).showToastMessageLong()
            }

            -1 -> {
                getString(R.string.billing_pay_item_already_owned).showToastMessageLong()
            }

            -2 -> {
                getString(R.string.billing_pay_error).showToastMessageLong()
            }

            0 -> {
                getString(R.string.billing_pay_user_canceled).showToastMessageLong()
            }
        }
    }

    private fun handlePayMaxResult(id: String?, code: Int?, orderNo: Int?) {
        when (code) {
            // A card payment's success is not acted on here. For that channel, this class changes
            // the bought state only through onStackPluginCloseEvent.
            1,
            0 -> {
                // do nothing
            }

            -1 -> {
                getString(R.string.billing_pay_item_already_owned).showToastMessageLong()
            }

            -2 -> {
                getString(R.string.billing_pay_developer_error).showToastMessageLong()
            }
        }
    }


    /**
     * onStackPluginCloseEvent gets events only while this fragment is registered with EventBus,
     * and returning true opts it in.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "PdfPreviewContent"
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_TAG = "product_tag"
        private const val IS_BUY = "isBuy"
        private const val TITLE = "title"
        private const val IMAGE_LIST = "imageList"
        private const val JUMP_PDF_BUSINESS_TYPE = "jumpPdfBusinessType"
        private const val from: String = "course_system_pdf_preview"
        fun newInstance(
            productId: String,
            productTag: String,
            isBuy: Boolean,
            title: String,
            imageList: ArrayList<String>,
            jumpPdfBusinessType: Int
        ): PdfPreviewContentFragment {
            val args = Bundle()
            args.putString(PRODUCT_ID, productId)
            args.putString(PRODUCT_TAG, productTag)
            args.putBoolean(IS_BUY, isBuy)
            args.putString(TITLE, title)
            args.putStringArrayList(IMAGE_LIST, imageList)
            args.putInt(JUMP_PDF_BUSINESS_TYPE, jumpPdfBusinessType)
            val fragment = PdfPreviewContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
