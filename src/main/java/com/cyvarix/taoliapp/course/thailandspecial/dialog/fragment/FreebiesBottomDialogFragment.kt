/*
 * A bottom sheet that lists a product's gifts, shows the sum of their original prices and opens a
 * gift's preview content when it is tapped. The caller hands over the gifts, product id, tag and
 * purchase flag through setGiftList before the view is created, because onViewCreated reads
 * giftList to build the total and fill the adapter. bindingView sets up the list and the click
 * handlers. A tap parses the gift's previewContent as a JSON array of strings and routes those
 * strings, with the stored product fields, to the PDF preview before closing the sheet.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment

import app.route.AppRoutes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.adapter.FreebiesBottomDialogAdapter
import com.cyvarix.taoliapp.databinding.LayoutCourseFreebiesBottomBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.fx.common.util.adapter.setOnThrottleClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import java.lang.reflect.Type
import app.strings.ResourceStrings
import kotlin.collections.ArrayList
import app.vip.VipProviderRender

class FreebiesBottomDialogFragment : ViewBindingBottomDialogFragment<LayoutCourseFreebiesBottomBinding>(TAG) {

    companion object {
        const val TAG = "FreebiesBottomDialogFragment"
    }

    private var isBuy = false
    private var productId = ""
    private var productTag = ""
    private val giftList = ArrayList<GoodsGift>()

    private val adapter: FreebiesBottomDialogAdapter by lazy {
        FreebiesBottomDialogAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A gift with no oriPrice adds zero, so gifts priced 9.9, null and 5.0 give a total of
        // 14.9.
        var total = 0.0
        giftList.forEach {
            total += it.oriPrice ?: 0.0
        }

        val price = VipProviderRender.formatPriceByLocale(total)
        // Only the first gift's currency labels the total, so all gifts are assumed to share one
        // currency. An empty list falls back to the default symbol.
        val currency = giftList.firstOrNull()?.currency ?: "$"
        val totalText = ResourceStrings.getString(R.string.product_details_gif_total_price, "${currency}${price}")

        binding.freebiesBottomTotalTv.text = totalText
        adapter.setList(giftList)
    }

    override fun bindingView() {

        binding.freebiesBottomRv.layoutManager = LinearLayoutManager(binding.freebiesBottomRv.context, RecyclerView.VERTICAL, false)
        binding.freebiesBottomRv.adapter = adapter

        // The position indexes giftList, which holds the same items that onViewCreated handed to
        // the adapter.
        adapter.onItemClickListener = { _, position ->

            // 构建跳转至 Pdf 内容
            // 子内容列表
            val courseProductGift = giftList[position]

            val content = courseProductGift.previewContent.orEmpty()
            if (content.startsWith("[") && content.endsWith("]")) {
                // The TypeToken keeps the generic list type so that Gson can build an ArrayList of
                // strings.
                val mediaType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                // Null entries such as in ["a",null] are filtered out before routing. Content that
                // does not start with "[" and end with "]" opens nothing, and the sheet stays
                // open.
                val mediaList: List<String?>? = Gson().fromJson(content, mediaType)

                AppRoutes.PdfPreviewContentRoutes.openPdfPreviewContent(
                    activity,
                    productId,
                    productTag,
                    isBuy,
                    courseProductGift.title.orEmpty(),
                    ArrayList(mediaList.orEmpty().filterNotNull()),
                    JumpPdfBusinessType.TYPE_SYSTEM_COURSE.type
                )

                dismissAllowingStateLoss()
            }
        }

        binding.freebiesBottomCloseFl.setOnThrottleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> LayoutCourseFreebiesBottomBinding {
        return LayoutCourseFreebiesBottomBinding::inflate
    }

    /**
     * Null arguments become an empty string or false.
     */
    fun setGiftList(productId: String?, productTag: String?, isBuy: Boolean?,  gift: List<GoodsGift>?) {
        this.productId = productId.orEmpty()
        this.productTag = productTag.orEmpty()
        this.isBuy = isBuy ?: false

        // A null list keeps the previous gifts, while an empty list clears them.
        gift?.let {
            giftList.clear()
            giftList.addAll(it)
        }
    }
}
