/*
 * Shows the exchange tasks held by the activity-scoped UserCoinViewModel as a list, and opens a
 * task's route when its row is tapped. The fragment's own ExchangeViewModel fills the MVI base
 * class's view model slot. The list data does not come from it. Rows come from observing
 * UserCoinState.exchangeTasks. Each resume sends ReloadPoints to the shared view model. The
 * adapter turns clicks into navigateToTask calls.
 */
package com.cyvarix.taoliapp.user.coin.exchange

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ViewUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserFragmentCoinListBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExchangeTask
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.user.coin.CoinAnalytics
import com.cyvarix.taoliapp.user.coin.UserCoinIntent
import com.cyvarix.taoliapp.user.coin.UserCoinViewModel
import com.cyvarix.taoliapp.user.coin.UserCoinState
import org.greenrobot.eventbus.EventBus
import app.route.navigate

class ExchangeFragment : MviFragment2<
    UserFragmentCoinListBinding,
        ExchangeState,
        ExchangeEffect,
        ExchangeEvent,
        ExchangeViewModel>() {

    /**
     * Scoped to this fragment and handed to the base class through the viewModel override below.
     */
    private val exchangeViewModel by viewModels<ExchangeViewModel>()

    override val viewModel: ExchangeViewModel get() = exchangeViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserFragmentCoinListBinding {
        return UserFragmentCoinListBinding::inflate
    }

    override fun renderViewEffect(effect: ExchangeEffect) {
    }

    /**
     * Scoped to the host activity, so this fragment observes the same UserCoinViewModel instance
     * as the activity's other screens.
     */
    val userCoinViewModel: UserCoinViewModel by activityViewModels()

    /**
     * The adapter is a fragment field, so it is created once on first use and is reused if the
     * view is recreated.
     */
    private val adapter by lazy {
        ExchangeTaskAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                // getItem is untyped here, so any row that is not an ExchangeTask is ignored
                // rather than cast.
                if (item !is ExchangeTask) return@setOnItemClickListener

                navigateToTask(item)
            }
            // Reuses a shared empty layout, hiding its icon and replacing its message, so an empty
            // task list shows the no-exchange text.
            setEmptyView(
                ViewUtils.layoutId2View(R.layout.certificate_layout_empty).apply {
                    findViewById<View>(R.id.icon)?.isVisible = false
                    findViewById<TextView>(R.id.message)?.apply {
                        text = R.string.ixrotor_coin_no_exchange.getStringResource()
                        setTextColor(Color.parseColor("#1A1A32"))
                    }
                })
        }
    }

    /**
     * 订阅ViewState
     */
    override fun observeViewStateCustom() {
        // The callback receives only the exchangeTasks part of the state, and each delivery
        // replaces the whole adapter list.
        userCoinViewModel.viewState.observeMapped(viewLifecycleOwner, UserCoinState::exchangeTasks) {
            adapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the fragment returns to the foreground, for example after coming
        // back from a task page, so the shared state is asked to reload each time.
        userCoinViewModel.process(UserCoinIntent.ReloadPoints)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        binding.rvList.addItemDecoration(
            DividerItemDecoration(
                binding.rvList.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // DividerItemDecoration sizes each gap from the drawable's intrinsic height, so
                // rows end up 12dp apart.
                setDrawable(DividerDrawable())
            }
        )
    }

    /**
     * For roadmap tasks, the grade id is posted on EventBus before navigation starts. The
     * analytics click is recorded only if navigate returns without throwing. Any exception is
     * logged and swallowed, so a failing route does not crash the click handler.
     */
    private fun navigateToTask(item: ExchangeTask) {
        try {
            if (item.isRoadmap) {
                EventBus.getDefault().post(EventCenter.STATION_SCROLL_LOCK(item.gradeId))
            }
            item.routerUrl.navigate()
            CoinAnalytics.clickExchangeCourse(item.compatEventId)
        } catch (e: Exception) {
            e.message.logE()
        }
    }

    class DividerDrawable: ColorDrawable() {
        override fun getIntrinsicHeight(): Int {
            return dpToPx(12)

        }
    }
}
