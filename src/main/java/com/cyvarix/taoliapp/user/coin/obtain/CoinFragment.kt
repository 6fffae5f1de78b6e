/*
 * Shows the coin task list as a RecyclerView. Rows come from the activity-scoped
 * UserCoinViewModel's tasks and are diffed into the adapter. A row click goes to this fragment's
 * own CoinViewModel as a TaskClicked event, and a NavigateEffect that comes back opens its uri.
 * Each resume asks the shared view model to reload points.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserFragmentCoinListBinding
import com.cyvarix.taoliapp.feat.domain.entity.CoinTaskEntity
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.user.coin.CoinAnalytics
import com.cyvarix.taoliapp.user.coin.UserCoinIntent
import com.cyvarix.taoliapp.user.coin.UserCoinState
import com.cyvarix.taoliapp.user.coin.UserCoinViewModel

import app.route.navigate

/**
 * 金币任务列表
 */
class CoinFragment : MviFragment2<UserFragmentCoinListBinding, CoinState, CoinObtainEffect, CoinEvent, CoinViewModel>() {

  override val viewModel: CoinViewModel by viewModels()
  /**
   * Shared with the hosting activity, so every fragment there sees the same task list and reload.
   */
  private val userCoinViewModel by activityViewModels<UserCoinViewModel>()
  /**
   * Created once per fragment instance, so the same adapter is reattached whenever the view is
   * recreated.
   */
  val adapter by lazy { createAdapter(this) }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserFragmentCoinListBinding =
    UserFragmentCoinListBinding::inflate

  override fun observeViewStateCustom() {
    userCoinViewModel.viewState.observeState(viewLifecycleOwner, UserCoinState::tasks) {
      // Passes a fresh mutable copy; TaskDiffCallback then decides which rows actually rebind.
      adapter.setDiffNewData(it.toMutableList())
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including a return from a page opened by a task click.
    userCoinViewModel.process(UserCoinIntent.ReloadPoints)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  private fun initViews() {
    setupRecyclerView()
  }

  fun setupRecyclerView() {
    binding.rvList.layoutManager = LinearLayoutManager(context)
    binding.rvList.adapter = adapter
    binding.rvList.addItemDecoration(DividerItemDecoration(binding.rvList.context, DividerItemDecoration.VERTICAL).also {
      // No color is set, so the divider acts as a 12dp spacer between rows.
      it.setDrawable(DividerDrawable())
    })
  }

  override fun renderViewEffect(effect: CoinObtainEffect) {
    when (effect) {
      is CoinObtainEffect.NavigateEffect -> {
        // A navigation failure is printed and swallowed rather than crashing the screen.
        try {
          effect.uri.navigate()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  companion object {

    /**
     * Kept in the companion, so the fragment is passed in explicitly instead of being captured.
     */
    private fun createAdapter(fragment: CoinFragment): TaskAdapter {
      return TaskAdapter(R.layout.user_coin_item_task).apply {
        setDiffCallback(TaskDiffCallback())
        setOnItemClickListener { adapter, view, position ->
          onItemClick(fragment, adapter, view, position)
        }
        // Shown by the adapter while the task list is empty.
        setEmptyView(ViewUtils.layoutId2View(com.cyvarix.taoliapp.fx.widget.R.layout.stateful_layout_empty_top))
      }
    }

    /**
     * item点击监听
     */
    private fun onItemClick(fragment: CoinFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
      val entity = adapter.getItem(position)
      // getItem is untyped here, so the check filters out anything that is not a CoinTaskEntity.
      if (entity is CoinTaskEntity) {
        try {
          fragment.viewModel.process(CoinEvent.TaskClicked(entity))
          // Analytics fires only if processing the event did not throw; any exception is logged
          // and the click is dropped.
          CoinAnalytics.clickDoTask(entity.getCompatEventId())
        } catch (e: Exception) {
          e.message.logE()

        }
      }
    }
  }
}
