/*
 * Rebuilds a FlexboxLayout so it holds one block per WordExplain entry. Each block pairs two
 * TextForm values, the pinyin at 12f and the word at 16f, and hands them with include to
 * createFormPairBlock. isCenterText switches both texts to the darker color and makes the word
 * bold. When onWordClick is given, each block gets a touch listener that reports its own entry.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import widget.hanzi.createFormPairBlock
import app.widget.text.TextForm

@SuppressLint("ClickableViewAccessibility")
fun populateWordExplains(
    flexboxLayout: FlexboxLayout,
    wordExplains: List<WordExplain>?,
    include: Boolean,
    isCenterText: Boolean = false,
    onWordClick: ((wordExplain: WordExplain) -> Unit)? = null
) {
    // Clearing first means repeated calls replace the blocks instead of appending to them; a null
    // list leaves the layout empty.
    flexboxLayout.removeAllViews()
    wordExplains?.forEach { wordExplain ->
        val pinyinForm =
            TextForm.Builder(flexboxLayout.context).apply {
                // The !! throws if the entry or its pinyin is null, which stops the loop with
                // earlier blocks already added.
                text(wordExplain?.pinyin!!)
                textColor(
                    if (isCenterText) Color.parseColor("#1A1A32")
                    else Color.parseColor("#6C727F")
                )
                gravity(Gravity.LEFT)
                textSize(12f)
            }.build()
        val wordForm = TextForm.Builder(flexboxLayout.context).apply {
            text(wordExplain?.word!!)
            textColor(
                if (isCenterText) Color.parseColor("#1A1A32")
                else Color.parseColor("#6C727F")
            )
            textSize(16f)
            gravity(Gravity.LEFT)
            typefaceStyle(if (isCenterText) Typeface.BOLD else Typeface.NORMAL)
        }.build()

        val pairBlockView =
            createFormPairBlock(flexboxLayout.context, pinyinForm, wordForm, include).apply {
                isClickable = true
                isFocusable = true
                if (onWordClick != null) {
                    // The callback runs on ACTION_DOWN, as soon as the finger touches, and only
                    // that action is consumed (returns true); every other action returns false.
                    setOnTouchListener { _, motionEvent ->
                        when (motionEvent?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                onWordClick.invoke(wordExplain)
                                true
                            }

                            else -> false
                        }
                    }
                }
            }

        // Blocks are appended in list order, so their order in the layout matches the list.
        flexboxLayout.addView(pairBlockView)
    }
}
