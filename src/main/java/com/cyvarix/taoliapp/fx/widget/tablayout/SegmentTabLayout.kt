package com.cyvarix.taoliapp.fx.widget.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import tab.TabEntity
import tab.TabSelectListener

/**
 * A segmented control: one segment per [TabEntity] (its icon for the selected or unselected look, and its
 * title), exactly one selected. With [setTabData] it also switches the given fragments in a container: the
 * selected tab's fragment is shown, the others hidden. A tap on another segment selects it and tells the
 * [TabSelectListener]; [setCurrentTab] selects without telling it.
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tabs = ArrayList<TabEntity>()
    private var fragments: List<Fragment> = emptyList()
    private var activity: FragmentActivity? = null
    private var listener: TabSelectListener? = null

    var currentTab = 0
        private set

    val tabCount: Int get() = tabs.size

    init {
        orientation = HORIZONTAL
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#EEEEF2"))
            cornerRadius = 20.dpToPxFloat()
        }
        val pad = 2.dpToPx()
        setPadding(pad, pad, pad, pad)
    }

    /**
     * Shows [entities] as the segments; [fragments] (one per tab) are added to [containerViewId] of
     * [activity] and the current tab's fragment is shown.
     */
    fun setTabData(
        activity: FragmentActivity,
        containerViewId: Int,
        fragments: ArrayList<Fragment>,
        entities: ArrayList<TabEntity>,
    ) {
        this.activity = activity
        this.fragments = fragments
        val transaction = activity.supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.add(containerViewId, it).hide(it) }
        transaction.commitNowAllowingStateLoss()
        tabs.clear()
        tabs.addAll(entities)
        removeAllViews()
        tabs.forEachIndexed { index, entity ->
            addView(TextView(context).apply {
                text = entity.tabTitle
                gravity = Gravity.CENTER
                val padH = 16.dpToPx()
                val padV = 6.dpToPx()
                setPadding(padH, padV, padH, padV)
                setOnClickListener { onTabClick(index) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        currentTab = currentTab.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
        updateSelection()
    }

    /** Selects tab [position] (its segment and fragment) without telling the listener. */
    fun setCurrentTab(position: Int) {
        if (position !in tabs.indices) return
        currentTab = position
        updateSelection()
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    private fun onTabClick(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
            return
        }
        setCurrentTab(position)
        listener?.onTabSelect(position)
    }

    private fun updateSelection() {
        for (index in 0 until childCount) {
            val view = getChildAt(index) as TextView
            val entity = tabs[index]
            val selected = index == currentTab
            view.isSelected = selected
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (selected) entity.tabSelectedIcon else entity.tabUnselectedIcon, 0, 0, 0
            )
            view.setTextColor(Color.parseColor(if (selected) "#1A1A32" else "#8E8E9A"))
            view.background = if (selected) GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 18.dpToPxFloat()
            } else null
        }
        val manager = activity?.supportFragmentManager ?: return
        if (fragments.isEmpty() || manager.isStateSaved) return
        val transaction = manager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == currentTab) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }
}
