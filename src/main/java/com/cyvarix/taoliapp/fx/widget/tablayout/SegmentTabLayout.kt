/*
 * Shows a row of equal-share tab views inside a rounded outline and, once setTabData has run,
 * switches which of the given fragments is visible. setTabData adds every fragment to the
 * container, hidden, in one immediate transaction, then rebuilds the tab views from the entities
 * and reselects the current index. setCurrentTab then restyles each tab and shows only the
 * fragment at that index. Fragments, entities and tab views are paired by index.
 */
package com.cyvarix.taoliapp.fx.widget.tablayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.ux.UxColors
import tab.TabEntity
import tab.TabSelectListener

/**
 * A row of segments, one a tab (its icon and, when it has one, its title); the selected segment is filled.
 * With [setTabData] the tabs' fragments are added to a container of the activity and the selected one shown.
 * A tap on another tab selects it and tells [TabSelectListener.onTabSelect]; [setCurrentTab] selects without telling.
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the tab views; setCurrentTab reads each child as a LinearLayout whose first child is
     * the icon and second the title.
     */
    private val tabsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val tabs = ArrayList<TabEntity>()
    private var fragments: List<Fragment> = emptyList()
    private var activity: FragmentActivity? = null
    private var listener: TabSelectListener? = null
    /**
     * Shared by the outline and the selected tab's fill, so the fill follows the outline's
     * corners.
     */
    private val cornerRadius = DensityUtil.dp2pxF(6f)

    /**
     * Kept across setTabData, which clamps it into the new tab range.
     */
    var currentTab = 0
        private set

    init {
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        background = GradientDrawable().apply {
            cornerRadius = this@SegmentTabLayout.cornerRadius
            setStroke(DensityUtil.dp2px(1f), UxColors.primaryColor())
        }
    }

    fun setTabData(
        activity: FragmentActivity,
        containerViewId: Int,
        fragments: List<Fragment>,
        tabs: List<TabEntity>
    ) {
        this.activity = activity
        this.fragments = fragments
        val transaction = activity.supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.add(containerViewId, it).hide(it) }
        // Committed at once so the fragments exist before setCurrentTab's own transaction shows
        // one of them; allowing state loss keeps the commit from throwing once the activity's
        // state is saved.
        transaction.commitNowAllowingStateLoss()
        this.tabs.clear()
        this.tabs.addAll(tabs)
        tabsContainer.removeAllViews()
        tabs.forEachIndexed { index, entity -> tabsContainer.addView(createTab(index, entity)) }
        // For 3 tabs a stored index of 5 becomes 2; with no tabs it becomes 0, and setCurrentTab
        // has no tab views to restyle.
        setCurrentTab(currentTab.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)))
    }

    fun setCurrentTab(position: Int) {
        currentTab = position
        // Every tab is restyled, not just the old and new ones; the selected tab gets a fresh
        // filled background and the others none, so the outline shows through.
        for (index in 0 until tabsContainer.childCount) {
            val selected = index == position
            val tabView = tabsContainer.getChildAt(index) as LinearLayout
            tabView.isSelected = selected
            tabView.background = if (selected) GradientDrawable().apply {
                cornerRadius = this@SegmentTabLayout.cornerRadius
                setColor(UxColors.primaryColor())
            } else null
            // Tab views and entities share indexes, since setTabData builds one view per entity in
            // order.
            val entity = tabs[index]
            (tabView.getChildAt(0) as ImageView).setImageResource(
                if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            )
            (tabView.getChildAt(1) as TextView).setTextColor(if (selected) WHITE else UxColors.primaryColor())
        }
        // Before setTabData there is no activity, so only the tab views change.
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragments.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        // Only the fragment at position is shown; a position past the end of the fragment list
        // hides them all.
        fragments.forEachIndexed { index, fragment ->
            if (index == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    private fun createTab(index: Int, entity: TabEntity): LinearLayout {
        val padding = DensityUtil.dp2px(8f)
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            addView(ImageView(context))
            addView(TextView(context).apply {
                text = entity.getTabTitle()
                // A tab with an empty title shows its icon alone.
                visibility = if (entity.getTabTitle().isEmpty()) GONE else VISIBLE
            })
            // WRAP_CONTENT width with weight 1 splits the row's spare width evenly among the tabs.
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
            setOnClickListener {
                // Tapping the current tab reports a reselect and changes nothing.
                if (currentTab != index) {
                    setCurrentTab(index)
                    listener?.onTabSelect(index)
                } else {
                    listener?.onTabReselect(index)
                }
            }
        }
    }

    private companion object {
        /**
         * Opaque white as an ARGB int; toInt keeps the bit pattern of the literal, which is too
         * large for a signed Int.
         */
        const val WHITE = 0xFFFFFFFF.toInt()
    }
}
