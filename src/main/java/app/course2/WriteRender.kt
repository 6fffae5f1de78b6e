/*
 * Styles cards and a row of character blocks, and drives a character page inside an
 * IxrotorWebLayout through JS requests. The card binders turn an integer state into an enabled
 * flag, which selects a DrawableCreator background, text color and icon from the builder and
 * getter methods above them. The JS side sends JsHanzi requests that carry an action name and a
 * JSON argument string, and the two NativeCallback classes log each reply and pass it back to the
 * caller.
 */
package app.course2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.setDebounceClick
import widget.hanzi.createHanziBlock
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import org.json.JSONObject
import app.widget.text.TextForm

/**
 * 写字相关的 UI 渲染与 JS 交互辅助方法。
 */
object WriteRender {

    /**
     * Hands the caller the action name, not the response, so one lambda shared by several requests
     * can tell which one finished; with a null callback the reply is only logged.
     */
    private class HanziActionCallback(
        private val action: String,
        private val callback: ((String) -> Unit)?,
    ) : NativeCallback {
        override fun onResponse(response: JSONObject?) {
            "interactHanzi: action=$action, response=$response".logI()
            callback?.invoke(action)
        }
    }

    /**
     * A null response is logged but never reaches block.
     */
    private class HanziSwitchCallback(
        private val block: (JSONObject) -> Unit,
    ) : NativeCallback {
        override fun onResponse(response: JSONObject?) {
            "switchHanzi: response=$response".logI()
            response?.let(block)
        }
    }

    /**
     * All card backgrounds use 12dp corners; a stroke color of 0 is fully transparent, so these
     * variants show no visible border.
     */
    fun buildDefaultCardBackground(enabled: Boolean): Drawable {
        return if (enabled) {
            DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setStrokeColor(0)
                .setCornersRadius(dpToPxFloat(12))
                .build()
        } else {
            DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#EEEEF2"))
                .setStrokeColor(0)
                .setCornersRadius(dpToPxFloat(12))
                .build()
        }
    }

    fun buildSelectedCardBackground(enabled: Boolean): Drawable {
        return if (enabled) {
            DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#E8F3FF"))
                .setStrokeColor(Color.parseColor("#4D83FE"))
                .setStrokeWidth(dpToPxFloat(1f))
                .setCornersRadius(dpToPxFloat(12))
                .build()
        } else {
            // Disabled selected and correct cards fall back to the same white, borderless look as
            // an enabled default card.
            DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setStrokeColor(0)
                .setCornersRadius(dpToPxFloat(12))
                .build()
        }
    }

    fun buildCorrectCardBackground(enabled: Boolean): Drawable {
        return if (enabled) {
            DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#D1F2EB"))
                .setStrokeColor(Color.parseColor("#19BE9D"))
                .setStrokeWidth(dpToPxFloat(1f))
                .setCornersRadius(dpToPxFloat(12))
                .build()
        } else {
            DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setStrokeColor(0)
                .setCornersRadius(dpToPxFloat(12))
                .build()
        }
    }

    fun getClearIconRes(enabled: Boolean): Int {
        return if (enabled) R.drawable.ic_opt_clear else R.drawable.ic_opt_clear_unuse
    }

    fun getTextColor(enabled: Boolean): Int {
        return if (enabled) Color.parseColor("#1A1A32") else Color.parseColor("#B9C1CA")
    }

    /**
     * The color for false equals the enabled color of getTextColor, so an unselected card reads as
     * normal text.
     */
    fun getSelectedTextColor(enabled: Boolean): Int {
        return if (enabled) Color.parseColor("#4D83FE") else Color.parseColor("#1A1A32")
    }

    fun getCorrectTextColor(enabled: Boolean): Int {
        return if (enabled) Color.parseColor("#19BE9D") else Color.parseColor("#1A1A32")
    }

    /**
     * Sends the action with an empty JSON object as its arguments; HanziActionCallback handles the
     * reply.
     */
    fun interactHanzi(
        webLayout: IxrotorWebLayout,
        action: String,
        callback: ((String) -> Unit)? = null,
    ) {
        webLayout.requestJs(
            JsRequest.JsHanzi(
                action = action,
                args = "{}",
                nativeCallback = HanziActionCallback(action, callback),
            )
        )
    }

    fun playHanzi(webLayout: IxrotorWebLayout) {
        interactHanzi(webLayout, "play")
    }

    fun switchHanzi(
        webLayout: IxrotorWebLayout,
        hanzi: String,
        hanziJson: String,
        block: (JSONObject) -> Unit,
    ) {
        // hanzi is placed inside quotes, while hanziJson is inserted unquoted, so hanziJson must
        // already be valid JSON text.
        webLayout.requestJs(
            JsRequest.JsHanzi(
                action = "switch",
                args = """
                {
                    "char":"$hanzi",
                    "charData":$hanziJson
                }
                """.trimMargin(),
                nativeCallback = HanziSwitchCallback(block),
            )
        )
    }

    fun loadHanziPage(webLayout: IxrotorWebLayout) {
        // Loads hanzi.html from the app's bundled assets.
        webLayout.loadUrl("file:///android_asset/hanzi.html")
    }

    fun bindIconCard(
        state: Int,
        cardView: ViewGroup,
        textView: TextView,
        iconView: ImageView,
    ) {
        // States 1 and 4 disable this card. For example, state 4 gives the disabled background,
        // isEnabled false and the unused clear icon, while state 0 keeps the card active.
        val enabled = !(state == 1 || state == 4)
        cardView.background = buildDefaultCardBackground(enabled)
        cardView.isEnabled = enabled
        textView.setTextColor(getTextColor(enabled))
        iconView.setImageResource(getClearIconRes(enabled))
    }

    fun bindSelectedCard(
        state: Int,
        cardView: ViewGroup,
        textView: TextView,
    ) {
        // This is the exact inverse of bindIconCard: the same states 1 and 4 that disable the icon
        // card highlight this one.
        val enabled = state == 1 || state == 4
        cardView.background = buildSelectedCardBackground(enabled)
        textView.setTextColor(getSelectedTextColor(enabled))
    }

    fun renderWordStrokes(
        flexboxLayout: FlexboxLayout,
        wordStrokes: List<WordStrokeEntity>,
        selectedIndex: Int,
        pinyinSize: Float = 18f,
        wordSize: Float = 40f,
        enabled: Boolean = true,
        onClick: ((index: Int, selected: Boolean) -> Unit)?,
    ) {
        // Rebuilds the whole row on each call, so repeated calls never stack old blocks.
        flexboxLayout.removeAllViews()
        // Only the block whose index equals selectedIndex is highlighted; -1 or an index past the
        // end of the list highlights none.
        wordStrokes.forEachIndexed { index, entity ->
            val selected = selectedIndex == index
            val pinyin = TextForm.Builder(flexboxLayout.context)
                .text(entity.pinyin.trim())
                .textColor(if (selected) Color.parseColor("#1A1A32") else Color.parseColor("#B9C1CA"))
                .textSize(pinyinSize)
                .build()

            // Only the character sets an explicit dip unit; the pinyin keeps TextForm's default
            // unit.
            val word = TextForm.Builder(flexboxLayout.context)
                .text(entity.word.trim())
                .textColor(if (selected) Color.parseColor("#1A1A32") else Color.parseColor("#B9C1CA"))
                .textSize(wordSize)
                .textSizeUnit(TypedValue.COMPLEX_UNIT_DIP)
                .gravity(Gravity.CENTER)
                .build()

            val flexItem = createHanziBlock(flexboxLayout.context, pinyin, word, highlighted = selected)
            flexItem.isEnabled = enabled
            // The reported selected flag is the one captured in this render, so the highlight
            // moves only when the caller renders again with a new selectedIndex.
            flexItem.setDebounceClick {
                onClick?.invoke(index, selected)
            }
            flexboxLayout.addView(flexItem)
        }
    }

    fun bindCorrectCard(
        state: Int,
        cardView: ViewGroup,
        textView: TextView,
    ) {
        // Only states 2 and 5 give the correct background and text color; any other state shows
        // the plain card.
        val enabled = state == 2 || state == 5
        cardView.background = buildCorrectCardBackground(enabled)
        cardView.isEnabled = !enabled
        textView.setTextColor(getCorrectTextColor(enabled))
    }
}
