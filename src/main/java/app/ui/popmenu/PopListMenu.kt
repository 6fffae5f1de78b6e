/*
 * Builds and shows a vertical popup menu of text rows next to an anchor view. Rows come from two
 * sources: a string array whose clicks go to OnItemClickListener2 by position, and a list of
 * labelled lambdas. Both are read only when show runs, so setItems, addAction, setFocusable and
 * setOnItemClickListener must be called before show. Each show reads the anchor's screen position,
 * picks a direction, builds a fresh content view and replaces popupWindow. Every row click
 * dismisses the popup before running its handler.
 */
package app.ui.popmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.github.pelsania.alib.R
import com.github.pelsania.common.DrawableUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import ui.view.ext.setOnSafeClickListener

class PopListMenu (private val mContext: Context) {
    private var listener: OnItemClickListener2? = null
    /**
     * Accumulates across calls and nothing removes entries, so adding the same text twice produces
     * two rows.
     */
    private var actions = ArrayList<Pair<String, () -> Unit>>()
    private var focusable = true
    private var items: Array<String>? = null
    /**
     * Assigned only by show, so it stays null until the first show; after dismissal it still
     * points at the last window.
     */
    var popupWindow: PopupWindow? = null
        private set

    companion object {
        /**
         * Row size in dp, converted with dpToPx both for each row's layout params and for the
         * offsets in show.
         */
        const val ITEM_WIDTH = 120
        const val ITEM_HEIGHT = 50
    }

    fun addAction(text: String, task: () -> Unit) {
        actions.add(text to task)
    }

    /**
     * Has no effect before the first show.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    val isShowing: Boolean
        get() = (popupWindow != null) && popupWindow!!.isShowing

    private fun createItemView(text: String): TextView {
        return TextView(mContext).apply {
            setPadding(dpToPx(20), dpToPx(2), dpToPx(20), dpToPx(2))
            gravity = Gravity.CENTER_VERTICAL
            this.text = text
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            // The pressed-state drawable switches from transparent to light grey while the row is
            // held.
            background = DrawableUtils.createPressedState(ColorDrawable(Color.TRANSPARENT), ColorDrawable(0xFFE0E0E0.toInt()))
        }
    }

    private fun buildContentView(): View {
        val menuLayout = LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.layer_bg_menu)
        }

        // One LayoutParams instance is shared by every row, which fixes each row at ITEM_WIDTH by
        // ITEM_HEIGHT dp; show relies on that height for its upward shift.
        val lp = LinearLayout.LayoutParams(dpToPx(ITEM_WIDTH), dpToPx(ITEM_HEIGHT))

        // Array rows come first and report their array position; action rows follow and run their
        // lambda, so they carry no index.
        items?.forEachIndexed { index, item ->
            val itemView = createItemView(item)
            itemView.setOnSafeClickListener {
                // show assigns popupWindow before displaying the window, so it is non-null by the
                // time a row can be clicked.
                popupWindow!!.dismiss()
                listener?.onItemClick(this@PopListMenu, index)
            }
            menuLayout.addView(itemView, lp)
        }

        if (actions.isNotEmpty()) {
            actions.forEach { (action, fn) ->
                val itemView = createItemView(action)
                itemView.setOnSafeClickListener {
                    popupWindow!!.dismiss()
                    fn.invoke()
                }
                menuLayout.addView(itemView, lp)
            }
        }
        return menuLayout
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setItems(items: Array<String>) {
        this.items = items
    }

    fun setOnItemClickListener(listener: OnItemClickListener2?) {
        this.listener = listener
    }

    fun show(parent: View, dx: Int, dy: Int) {
        val pos = IntArray(2)
        parent.getLocationOnScreen(pos)
        val x = pos[0] + dx
        var y = pos[1] + dy
        // Counts both items and actions, so every row is included in the upward shift.
        val lines = (items?.size ?: 0) + actions.size

        // open upwards when the anchor lies in the lower half of the screen
        if (y > ScreenUtils.getScreenHeight() / 2) {
            // Example at density 2 with the anchor at y 1500 on a 2000-pixel screen and 3 rows:
            // 1500 - (3 * 100 + 20) = 1180, so the rows end about 20 px above the anchor point,
            // ignoring any padding from the menu background.
            y -= lines * dpToPx(ITEM_HEIGHT) + dpToPx(10)
        } else {
            y += dpToPx(10)
        }

        // Flips the menu to the left of the anchor when its right edge would pass the bound; the
        // bound is the screen width.
        val newX = if ((x + dpToPx(ITEM_WIDTH)) > ScreenUtils.getScreenWidth()) {
            // Example at density 2 on a 1080-pixel screen: x = 1000 gives 1000 + 240 > 1080, so
            // the menu starts at 1000 - 260 = 740; x = 500 gives 520.
            x - (dpToPx(ITEM_WIDTH) + dpToPx(10))
        } else {
            x + dpToPx(10)
        }

        val contentView = buildContentView()
        // WRAP_CONTENT lets the window size itself to the rows; the last argument comes from
        // setFocusable and defaults to true.
        popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, focusable)
        // The window's own background is transparent, so the menu drawable on the content layout
        // is what shows.
        popupWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow!!.showAtLocation(parent, Gravity.NO_GRAVITY, newX, y)
    }

    /**
     * Receives the menu itself and the position of the clicked row within the setItems array.
     */
    interface OnItemClickListener2 {
        fun onItemClick(menu: PopListMenu, index: Int)
    }
}
