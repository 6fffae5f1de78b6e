/*
 * Shows a customer-service screen built from a list of CourseProductMedia carried in the fragment
 * arguments. newInstance puts the list in a Bundle. initViews reads it back, fills the header from
 * the first item and gives the whole list to the adapter. initEvents makes each row open its link
 * externally. The lazy adapter is the one instance both setup methods share, so the click listener
 * and the data meet in the same object.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.I18nExporter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CustomerServiceAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.databinding.FragmentCustomerServiceBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import deeplink.DeepLinkHelper
import image.ImageLoader

/**
 * The media list travels in the arguments Bundle, so a fragment re-created by the system shows the
 * same list again.
 */
class CustomerServiceFragment : BaseFragment<BaseViewModel, FragmentCustomerServiceBinding>() {
    /**
     * Replaced in initViews. Row clicks index into it, and positions match because the adapter was
     * given this same list.
     */
    var mediaList: List<CourseProductMedia> = ArrayList()

    private val customerServiceAdapter by lazy {
        CustomerServiceAdapter()
    }

    private fun loadImage(imageUrl: String?, imageView: ImageView) {
        ImageLoader
            .with(imageView.context)
            .placeholder(0)
            .error(0)
            .load(imageUrl)
            .scaleType(ScaleType.CENTER_CROP).into(imageView)
    }


    override fun provideStatefulContent(): View {
        return binding.customerServiceCenterFl
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // With no arguments, or no list under MEDIA_LIST, this is empty and nothing below runs.
        // The RecyclerView then gets no adapter, so the click listener from initEvents never
        // fires.
        mediaList = arguments?.getParcelableArrayList<CourseProductMedia>(MEDIA_LIST) ?: ArrayList()
        if (mediaList.isNotEmpty()) {
            // The first item is both the header and the first row, because setList receives the
            // whole list.
            val mainMedia = mediaList.first()
            val iconUrl = mainMedia.iconUrl
            loadImage(iconUrl, binding.customerServiceAvatarIv)
            binding.customerServiceNameTv.text = mainMedia.title

            binding.customerServiceRv.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            binding.customerServiceRv.adapter = customerServiceAdapter
            customerServiceAdapter.setList(mediaList)
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.customerServiceFl.setDebouncingClick {
            mActivity.finish()
        }

        customerServiceAdapter.setOnItemClickListener { adapter, view, position ->
            // status bar height in dp, handed to the opened page
            val barHeight = BarUtils.getStatusBarHeight()
            val density = ScreenUtils.getScreenDensity()
            // Int pixels divided by a Float density gives a Float, e.g. 72 px at density 3.0
            // becomes 24.0 and is appended as "24.0".
            val statusbarheight = barHeight / density

            // A null or empty link makes the row click do nothing.
            val linkUrl = mediaList[position].linkUrl ?: ""
            if (linkUrl.isNotEmpty()) {
                // Only a link without a query gets "?". A link that already has one gets "&",
                // which keeps its existing parameters intact.
                val showParamString = if (linkUrl.contains("?")) {
                    "&tl_navhidden=1"
                } else {
                    "?tl_navhidden=1"
                }
                val jsonBuilder = buildString {
                    append(showParamString)
                    append("&tl_statusheight=")
                    append(statusbarheight)
                    append("&language=")
                    append(I18nExporter.getLanguageOr())
                }
                // For a link without "?", this yields the link followed by
                // "?tl_navhidden=1&tl_statusheight=24.0&language=" and the language value.
                val url = "${linkUrl}${jsonBuilder}"
                DeepLinkHelper.openExternalUrl(requireActivity(), url)
            }
        }
    }

    companion object {
        private const val TAG = "CustomerServiceFragment"
        private const val MEDIA_LIST = "mediaList"
        /**
         * Takes an ArrayList because Bundle.putParcelableArrayList requires one.
         */
        fun newInstance(mediaList: ArrayList<CourseProductMedia>): CustomerServiceFragment {
            val args = Bundle()
            val fragment = CustomerServiceFragment()
            args.putParcelableArrayList(MEDIA_LIST, mediaList)
            fragment.arguments = args
            return fragment
        }
    }
}
