/*
 * Shows the user's achievement certificates in a list and passes the certificate count up to the
 * activity. When the view is created, it attaches a lazily built adapter to the RecyclerView and
 * sends a fetch intent to its own view model. It then observes only the dataList part of the view
 * state. Each emission replaces the adapter's items and reports the list size to the
 * activity-scoped AchieveCenterViewModel. Tapping a certificate image logs the tap and opens that
 * certificate.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserCertificateResultFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.achieve.AchieveCenterEvent
import com.cyvarix.taoliapp.user.achieve.AchieveCenterTracker
import com.cyvarix.taoliapp.user.achieve.AchieveCenterViewModel
import com.cyvarix.taoliapp.user.achieve.certificate.CertificateEffect
import com.cyvarix.taoliapp.user.achieve.certificate.CertificateIntent
import com.cyvarix.taoliapp.user.achieve.certificate.ResultCertificateState
import app.route.AppRoutes
import image.ImageLoader

class CertificateResultFragment : MviFragment2<UserCertificateResultFragmentBinding,
        ResultCertificateState,
        CertificateEffect,
        CertificateIntent,
        CertificateResultViewModel>() {

    private val viewModelLazy: CertificateResultViewModel by viewModels()

    override val viewModel: CertificateResultViewModel get() = viewModelLazy

    /**
     * Scoped to the hosting activity rather than this fragment, so the count sent from here
     * reaches the shared instance the activity and its other fragments see.
     */
    private val achieveViewModelLazy: AchieveCenterViewModel by activityViewModels()

    private val achieveViewModel: AchieveCenterViewModel
        get() = achieveViewModelLazy

    /**
     * Built on first access, which is in onViewCreated, and then kept for the life of this
     * fragment instance.
     */
    private val adapterLazy = lazy { createAdapter() }

    private val adapter: BaseQuickAdapter<UserAchievementEntity, BaseViewHolder> by adapterLazy

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserCertificateResultFragmentBinding {
        return UserCertificateResultFragmentBinding::inflate
    }

    override fun renderViewEffect(effect: CertificateEffect) {

    }

    override fun observeViewStateCustom() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. For example, a
        // three-item list sends CertificateCountLoaded(3), and an empty list sends 0 and makes the
        // adapter show its empty view.
        viewModel.viewState.observeMapped1(viewLifecycleOwner
, ResultCertificateState::dataList) {
            adapter.setList(it)
            achieveViewModel.process(AchieveCenterEvent.CertificateCountLoaded(it.size))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        // Sent after the adapter is attached, so the first list that arrives has somewhere to
        // render.
        viewModel.process(CertificateIntent.CertificateIntentFetch)
    }

    companion object {
        private fun createAdapter(): BaseQuickAdapter<UserAchievementEntity, BaseViewHolder> {
            val adapter = object : BaseQuickAdapter<UserAchievementEntity, BaseViewHolder>(
                R.layout.user_achievement_center_item
            ) {
                override fun convert(holder: BaseViewHolder, item: UserAchievementEntity) {
                    holder.setText(R.id.tv_time, item.time)
                        .setText(
                            R.id.tv_desc, getFormattedString(R.string.achieve_finish_study, item.name)
                        )
                    ImageLoader.with(context)
                        .load(item.certUrl)
                        .into(holder.getView<ImageView>(R.id.iv_pic))
                }
            }
            // Only views registered here trigger the child-click listener, so only taps on the
            // picture open a certificate.
            adapter.addChildClickViewIds(R.id.iv_pic)
            adapter.setOnItemChildClickListener { adapter, _, position ->
                val entity = adapter.getItem(position)
                // The listener's adapter argument is not typed to the entity, so this check also
                // smart-casts the item.
                if (entity is UserAchievementEntity) {
                    AchieveCenterTracker.trackCertificateTap(entity.name)
                    AppRoutes.UserRoutes.CertificateRoutes.navigateCertificate(entity)
                }
            }
            // Built once per adapter, with its icon swapped for the shared empty-state drawable.
            // The safe call skips the swap if the layout has no icon view.
            val emptyView = ViewUtils.layoutId2View(R.layout.certificate_layout_empty)
            emptyView.findViewById<ImageView>(R.id.icon)?.setImageResource(UxResources.emptyImageDrawable)
            adapter.setEmptyView(emptyView)
            return adapter
        }
    }
}
