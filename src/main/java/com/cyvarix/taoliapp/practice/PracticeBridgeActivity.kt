/*
 * Hosts a practice station screen: it reads its launch arguments from the intent, styles the
 * status bar and title bar, adds the router-built content fragment into the container, and shows a
 * question counter in the title bar's right view. The counter text comes from
 * PracticeBridgeViewModel state, which this activity observes. From here it sends only the initial
 * visibility event and the two exit-dialog events. The injected fields must be set before
 * setupContent, because the fragment is built from them.
 */
package com.cyvarix.taoliapp.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationPracticeActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdPreL1
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.addMarginTopEqualStatusBarHeight
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.widget.ConfirmDialog

private const val TAG = "PracticeBridgeActivity"

/**
 * 路线图练习关的入口页
 * */
class PracticeBridgeActivity : WrapperActivity2<RoadmapStationPracticeActivityBinding>() {

    /**
     * Launch arguments. injectByRouter overwrites each one in onCreate, and each keeps the default
     * shown here when the intent lacks the matching extra.
     */
    @JvmField
    var type: String = "type_station"

    @JvmField
    var stationId: String = ""

    @JvmField
    var chapterId: String = ""

    @JvmField
    var stationPosition: Int = 0

    @JvmField
    var gradeCode: Int = 0

    @JvmField
    var gradeId: String = getIxrotorGradeIdPreL1()

    /**
     * Scoped to this activity by androidx viewModels, so the counter state survives configuration
     * changes.
     */
    private val bridgeViewModel: PracticeBridgeViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> RoadmapStationPracticeActivityBinding
        get() = RoadmapStationPracticeActivityBinding::inflate

    /**
     * Order matters: injection fills the fields before setupContent reads them, and the title bar
     * is set up before the counter observer first writes into its right view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // route called
        injectByRouter()
        // topbar
        setupTopBars()
        // order
        renderOrderState()
        // content
        setupContent()
    }

    private fun setupTopBars() {
        // The status bar and title bar share one background color. The top margin keeps the bar
        // clear of the status bar area.
        setStatusBarColor(Ux.colorBackgroundF8F8F8)
        setTitleBarTitle(R.string.practice_title)
        titleBar?.apply {
            setBackgroundColor(Ux.colorBackgroundF8F8F8)
            addMarginTopEqualStatusBarHeight(this@PracticeBridgeActivity, this)
        }
        setupRightMenu()
    }

    private fun setupRightMenu() {
        // The right view serves only as a non-clickable counter label, not as a menu action.
        titleBar?.rightView?.apply {
            setTextColor(Ux.textColorCaption91A0B6)
            textSize = 18f
            isClickable = false
            setPadding(0, 0, Ux.margin16.toInt(), 0)
        }
    }

    private fun setupContent() {
        val fragment = Router.Practice.Station.navContent(
            stationId,
            stationPosition,
            chapterId,
            gradeCode,
            gradeId
        )
        addMarginTopEqualStatusBarHeight(this, *arrayOf<View>(binding.container))
        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one. commitAllowingStateLoss avoids an
        // exception if state was already saved.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun renderOrderState() {
        // new state
        bridgeViewModel.process(PracticeBridgeEvent.OrderVisibleChanged(false))
        // render state
        bridgeViewModel.viewState.observeState(
            this,
            PracticeBridgeState::index,
            PracticeBridgeState::size
        ) { index, size ->
            titleBar?.apply {
                // index is zero-based: index 2 with size 5 shows "3/5", and a size of 0 clears the
                // text.
                val order = if (size > 0) "${index + 1}/$size" else ""
                setRightTitle(order)
            }
        }
    }

    /**
     * The system back press goes through the same confirmation flow as the title bar's left
     * button. It falls back to default back handling only when there is no title bar.
     */
    override fun onBackPressed() {
        titleBar?.let {
            onLeftClick(it)
        } ?: super.onBackPressed()
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // In a develop environment the page closes at once, with no confirmation.
        if (EnvConfig.isDevelop()) {
            finish()
        } else {
            // Marks exit tips as showing before the dialog opens. Keeping on clears the flag
            // through PositiveActionClicked, while exiting simply finishes.
            bridgeViewModel.process(PracticeBridgeEvent.BackClicked)
            ConfirmDialog(
                tag = TAG,
                title = getResStr(R.string.practice_exit_confirm_title),
                positiveText = getResStr(R.string.confirm_dialog_action_exit),
                positiveBlock = { finish() },
                negativeText = getResStr(R.string.confirm_dialog_action_keep_learning),
                negativeBlock = { bridgeViewModel.process(PracticeBridgeEvent.PositiveActionClicked) }
            ).show(this)
        }
    }
}
