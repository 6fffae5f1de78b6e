package app.course2

import android.os.Build
import com.google.android.material.tabs.TabLayout

object TabTooltips {
  fun suppressIfNeeded(tab: TabLayout.Tab) {
    // Consuming the long click stops the tab's default long-press behaviour.
    tab.view.setOnLongClickListener { true }
    // tooltipText exists from API 26, so API 26 and later clear the tooltip.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      tab.view.tooltipText = ""
    }
  }
}
