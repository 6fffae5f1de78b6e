/*
 * Lists the user's achievements in a three-column grid and opens a detail dialog for those already
 * earned. When the view is created, the grid gets its adapter and FlagEvent(true) is sent to the
 * view model, which fetches the list. Each change to the state's dataList is passed to the adapter
 * through setList. The adapter is built lazily, so whichever runs first, the state observer or
 * setupRecyclerView, creates it along with its click listener.
 */
package com.cyvarix.taoliapp.user.achieve.medal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserCertificateResultFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import image.ImageLoader

class MedalFragment :
    MviFragment2<UserCertificateResultFragmentBinding, MedalState, MedalViewEffect, MedalEvent, MedalViewModel>() {

    override val viewModel by viewModels<MedalViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserCertificateResultFragmentBinding =
        UserCertificateResultFragmentBinding::inflate

    /**
     * One adapter instance serves both the RecyclerView and the state observer, so list updates
     * reach the visible grid.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<UserAchievementEntity, BaseViewHolder>(R.layout.user_medal_item) {

            /**
             * Binds only the name and imgUrl; whether the item is earned does not change how the
             * cell looks.
             */
            override fun convert(holder: BaseViewHolder, item: UserAchievementEntity) {
                holder.setText(R.id.tv_name, item.name)
                ImageLoader.with(context)
                    .load(item.imgUrl)
                    .into(holder.getView<ImageView>(R.id.iv_pic))
            }
        }.also { medalAdapter ->
            medalAdapter.setOnItemClickListener { adapter, _, position ->
                // 点击处理
                val item = adapter.getItem(position)
                // getItem returns a nullable item, so this check also skips a missing position.
                if (item is UserAchievementEntity) {
                    // 显示详情
                    if (item.isGet) {
                        // Items not yet earned ignore taps; an earned item opens the dialog with
                        // that same entity.
                        MedalDetailDialog(item).show(this@MedalFragment)
                    }
                }
            }
        }
    }

    /**
     * Observes only dataList, so changes to other state fields do not reset the grid.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner
, MedalState::dataList) { list ->
            adapter.setList(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() = binding.run {
        rvList.layoutManager = GridLayoutManager(context, 3)
        rvList.adapter = adapter

        // Runs on every view creation, so returning to this fragment fetches the list again.
        viewModel.process(MedalEvent.FlagEvent(true))
    }

    /**
     * No effect is handled because MedalViewEffect has no subtypes.
     */
    override fun renderViewEffect(effect: MedalViewEffect) {

    }

}
