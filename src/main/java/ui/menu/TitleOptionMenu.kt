/*
 * Shows a popup menu in an arrow tip layout anchored to a view, and rebuilds the menu's rows on
 * every show. Rows come from one of two sources. A string array from setItems reports the clicked
 * index to a callback, and text-and-task pairs from addItem run their task when clicked. Every
 * click then dismisses the popup with an animation.
 */
package ui.menu

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.github.pelsania.ui.widget.twidget.TLinearLayout
import com.github.pelsania.ui.widget.twidget.TTextView
import com.github.pelsania.ui.widget.twidget.ext.LineExt
import com.github.pelsania.ui.widget.wrap.ArrowTipLayout
import ui.helper.BackgroundBuilder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil.dp
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import ui.view.ext.setOnSafeClickListener
import ui.view.ext.setSize

class TitleOptionMenu(val anchorView: View) {
    private var items: Array<String>? = null
    private val arrowLayout: ArrowTipLayout = ArrowTipLayout()
    /**
     * Must be set through setOnItemClickCallback before a row built from setItems is clicked, or
     * the click throws for an uninitialized lateinit.
     */
    private lateinit var onItemClickCallback: (TitleOptionMenu, Int) -> Unit
    private val menuItems = mutableListOf<Pair<String, () -> Unit>>()

    var context: Context = anchorView.context

    fun addItem(text: String, task: () -> Unit) {
        menuItems.add(Pair(text, task))
    }

    fun createItemView(s: String): View {
        val tTextView = TTextView(context)
        tTextView.setSize(-1, dp(48))
        tTextView.text = s
        tTextView.setTextColor(Color.WHITE)
        tTextView.setPadding(dp(14), 0, dp(14), 0)
        tTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tTextView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        // Adds a 0.5 dp grey line to every row through the view helper.
        val lineExt = LineExt(tTextView)
        lineExt.setColor(0xFF5C5C5C.toInt())
        lineExt.setHeight(dp(0.5f))
        tTextView.viewHelper.add(lineExt)
        return tTextView
    }

    fun buildLayout(): View {
        val linearLayout = TLinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val backgroundBuilder = BackgroundBuilder(this)
            backgroundBuilder.setSolidColor(0xFF4C4C4C.toInt())
            backgroundBuilder.setRadius(dpToPxFloat(3))
            this.viewHelper.add(backgroundBuilder)
            setMinimumWidth(dp(100))
        }
        // A set items array takes precedence: let yields Unit, which is not null, so the addItem
        // entries are used only when items was never set.
        items?.let {
            it.forEachIndexed { index, s ->
                val itemView = createItemView(s)
                itemView.setOnSafeClickListener {
                    onItemClick(index, this)
                }
                linearLayout.addView(itemView)
            }
            return@let
        } ?: run {
            menuItems.forEachIndexed { index, s ->
                val itemView = createItemView(s.first)
                itemView.setOnSafeClickListener {
                    onTaskClick(s, this)
                }
                linearLayout.addView(itemView)
            }
        }
        return linearLayout
    }

    fun setItems(items: Array<String>) {
        this.items = items
    }

    fun setOnItemClickCallback(itemClickCallback: (TitleOptionMenu, Int) -> Unit) {
        onItemClickCallback = itemClickCallback
    }

    /**
     * Builds a new layout on each call, so rows added since the last show appear.
     */
    fun show() {
        arrowLayout.setInset(dp(5))
        arrowLayout.setArrowColor(0xFF4C4C4C.toInt())
        arrowLayout.customView = buildLayout()
        arrowLayout.showAt(anchorView)
    }

    private fun onItemClick(index: Int, view: View) {
        // Runs the callback before dismissing; onTaskClick does the same with the task.
        onItemClickCallback.invoke(this, index)
        arrowLayout.dismissAnimated()
    }

    private fun onTaskClick(it: Pair<String, () -> Unit>, view: View) {
        it.second()
        arrowLayout.dismissAnimated()
    }
}
