/*
 * Shows a bottom-sheet dialog of country-code diagnostics gathered from two sources and appended
 * to one shared text buffer. One source is the view model's price result. The other is a public-IP
 * lookup followed by an IP-info lookup. Each result appends to logText and then re-renders the
 * whole buffer.
 */
package com.cyvarix.taoliapp.user.vip.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.databinding.FragmentDialogVipCountryCodeBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import com.cyvarix.taoliapp.user.vip.viewmodel.VipCountryCodeViewModel
import app.course2.IpApiHelper

class VipCountryCodeDialogFragment :
    ViewBindingBottomDialogFragment<FragmentDialogVipCountryCodeBinding>(TAG) {

    companion object {

        const val TAG = "VipCountryCodeDialogFragment"

        fun newInstance(): VipCountryCodeDialogFragment {
            return VipCountryCodeDialogFragment()
        }
    }

    var onItemClickListener: ((LocaleEntity, Int) -> Unit)? = null

    private val viewModel = VipCountryCodeViewModel()

    /**
     * Accumulated log text; it starts empty and only grows through appends, except when
     * updateLogText replaces it.
     */
    private var logText: String = ""

    override fun getBindingInflater(): (LayoutInflater) -> FragmentDialogVipCountryCodeBinding =
        FragmentDialogVipCountryCodeBinding::inflate

    override fun bindingView() {
        binding.titleCloseFl.setDebouncingClicks { dismissAllowingStateLoss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows any text set through updateLogText before the view existed; later results are
        // appended after it.
        binding.contentTv.text = logText
        viewModel.priceLiveData.observe(this) {
            logText += "Google play queryProductDetails ... \n countryCode:$it\n"
            // The write is posted to the view's queue and checked again, so a result that arrives
            // after detach or binding teardown is dropped.
            binding.contentTv.post {
                if (!isDetached && isBindNotEmpty()) {
                    binding.contentTv.text = logText
                }
            }
        }
        // The IP-info lookup runs only when a public IP comes back; a null IP or null info adds
        // nothing to the log.
        IpApiHelper.fetchPublicIp { code ->
            if (null != code) {
                IpApiHelper.fetchIpInfo(code) { data ->
                    data?.apply {
                        logText += " \n IpApiHelper handle ... \n query:$query \n countryCode:$countryCode \n\n"
                        binding.contentTv.post {
                            if (!isDetached && isBindNotEmpty()) {
                                binding.contentTv.text = logText
                            }
                        }
                    }
                }
            }
        }
        // The observer is registered first, so this fetch's result is delivered to it.
        viewModel.fetchPrice()
    }

    // Replaces the diagnostic text shown in the dialog.
    fun updateLogText(text: String) {
        // Does not refresh the view; the new text appears at the next onViewCreated or with the
        // next appended result.
        logText = text
    }
}
