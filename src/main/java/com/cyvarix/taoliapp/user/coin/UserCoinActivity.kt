/*
 * Shows the user's coin screen: a header with the current balance and a detail link, a title bar
 * with a rules button, and two tabbed pages in a ViewPager2. Taps become intents sent to
 * UserCoinViewModel. The view model answers with effects that open a URI or a web page, and with
 * state changes that refresh the balance text. Route arguments must be injected before the pager
 * is built, because tabIndex picks the starting page. A ReloadCoin intent is sent on every resume.
 */
package com.cyvarix.taoliapp.user.coin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserCoinDetailItemHeaderBinding
import com.cyvarix.taoliapp.databinding.UserTlCoinActivityBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.coin.exchange.ExchangeFragment
import com.cyvarix.taoliapp.user.coin.obtain.CoinFragment
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate

@Route(path = "/app/user/coin", extras = 1)
class UserCoinActivity : MviActivity2<UserTlCoinActivityBinding, UserCoinState, UserCoinEffect, UserCoinIntent, UserCoinViewModel>() {

    /**
     * Filled by injectActivity from the "tab_index" route extra. The default 0 opens the first
     * page, the exchange tab.
     */
    @Autowired(name = "tab_index")
    @JvmField
    var tabIndex: Int = 0

    /**
     * Assigned in initHeader. Calling updateCoinText before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerBinding: UserCoinDetailItemHeaderBinding
    override val viewModel: UserCoinViewModel by viewModels()

    private val tabTitles: Array<String> by lazy { createTabTitles() }
    /**
     * Used only for its size. The pages themselves come from fresh createFragments calls in the
     * adapter.
     */
    private val fragments: List<Fragment> by lazy { createFragments() }
    val adapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this@UserCoinActivity) {
            /**
             * Gives two pages. This count must match the length of tabTitles, since the mediator
             * reads tabTitles[position] for every position.
             */
            override fun getItemCount() = fragments.size
            /**
             * A new fragment instance is created for each position on every request,
             * so the list order fixes which page each tab shows.
             */
            override fun createFragment(position: Int) = createFragments()[position]
        }
    }

    override val bindingInflater: (LayoutInflater) -> UserTlCoinActivityBinding get() = UserTlCoinActivityBinding::inflate

    /**
     * Both web routes are tagged "user-coin". Only the OpenUri branch catches exceptions, so a bad
     * URI is printed instead of crashing the screen.
     */
    override fun renderViewEffect(effect: UserCoinEffect) {
        when (effect) {
            is UserCoinEffect.OpenUri -> try {
                effect.uri.navigate()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            is UserCoinEffect.OpenRulePage -> AppRoutes.WebRoutes.navigate(
                url = effect.url,
                title = R.string.coin_rule_page_title.getStringResource(),
                from = "user-coin"
            )

            is UserCoinEffect.OpenDetailPage -> AppRoutes.WebRoutes.navigate(
                url = effect.url,
                title = R.string.coin_detail_page_title.getStringResource(),
                from = "user-coin"
            )
        }
    }

    override fun observeViewStateCustom() {
        // Runs when either mapped property changes. The two values are ignored, and the balance is
        // read from UserCenter.currentUser instead.
        viewModel.viewState.observeMapped2(
            this,
            UserCoinState::userCoinEntity,
            UserCoinState::coinHandlerValue
        ) { _, _ ->
            "user coin = ${UserCenter.currentUser?.userCoin}".logI()
            updateCoinText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewPager so that the autowired tabIndex is set when the starting
        // page is selected.
        injectActivity()
        initTitle()
        initHeader()
        setupViewPager()
        // Paired with CoinAnalytics.clickReturn in onLeftClick; leaving by the title bar back
        // button reports the return, while other exits do not go through that path.
        CoinAnalytics.viewMyIntegralPage()
    }

    override fun onLeftClick(titleBar: TitleBar) {
        CoinAnalytics.clickReturn()
        super.onLeftClick(titleBar)
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the balance loads on first display and again when
        // returning from pages opened by effects.
        viewModel.process(UserCoinIntent.ReloadCoin)
    }

    private fun setupViewPager() {

        with(binding) {
            vp2.adapter = adapter
            // Swiping is off, so tapping a tab is the only way to change pages.
            vp2.isUserInputEnabled = false

            TabLayoutMediator(tabLayout, vp2) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitles[position]
            }.attach()

            vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {}
            )

            (0..tabLayout.tabCount).forEach { index ->
                tabLayout.getTabAt(index)?.let(::configureTab)
            }
            // Passing false jumps straight to the requested page without a scroll animation.
            vp2.setCurrentItem(tabIndex, false)
            // A null ripple color removes the touch ripple from every tab.
            tabLayout.tabRippleColor = null
        }
    }

    fun updateCoinText() {
        // Shows "0" when there is no current user or the user has no coin value.
        headerBinding.coin.text = (UserCenter.currentUser?.userCoin ?: 0).toString()
    }

    private fun initHeader() {
        headerBinding = binding.itemHeader
        headerBinding.coinDetail.setDebouncingClick { v ->
            viewModel.process(UserCoinIntent.CoinDetailClick)
        }
    }

    // Tabs get neither a long-press action nor a tooltip.
    private fun configureTab(tab: TabLayout.Tab) {
        tab.view.isLongClickable = false
        // tooltipText exists only from API 26 (O), so older devices skip this call; API 26 itself
        // runs it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = ""
        }
    }

    private fun initTitle() {

        binding.clRoot.showView()
        titleBar?.let {
            it.setTitle(R.string.coin_title)
            it.setRightTitleColor(UxResources.textColorTitleAlt)
            it.setRightTitle(R.string.coin_right_title)


            // The 12dp end margin is applied only when the right view sits in a FrameLayout.
            // Reassigning layoutParams makes the view lay out again with the new margin.
            val lp = it.rightView.layoutParams
            (lp as? FrameLayout.LayoutParams)?.let { flp ->
                flp.marginEnd = dpToPx(12)
                it.rightView.layoutParams = flp
            }

            it.rightView.setDebouncingClick { v ->
                viewModel.process(UserCoinIntent.RuleClick)
            }
        }
    }

    companion object {

        /**
         * The order is exchange first, then obtain, matching createTabTitles. So tab_index 0 shows
         * ExchangeFragment and 1 shows CoinFragment.
         */
        private fun createFragments(): List<Fragment> = listOf(ExchangeFragment(), CoinFragment())
        private fun createTabTitles() = arrayOf(
            R.string.ixrotor_coin_exchange.getStringResource(),
            R.string.ixrotor_coin_obtain.getStringResource()
        )
    }
}
