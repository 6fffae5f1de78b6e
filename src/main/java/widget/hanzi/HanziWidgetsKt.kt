/*
 * Builds vertical LinearLayout blocks that stack a pinyin label over its hanzi. Each block is
 * given FlexboxLayout layout params so that many blocks can be laid out in a flexbox.
 * createHanziBlock draws the hanzi over a framed square image, createPinyinTextBlock sets plain
 * strings, colors and sizes, and createFormPairBlock styles both labels from TextForm values and
 * can hide the pinyin. Each block gets horizontal margins only, from outerPaddingDp converted to
 * pixels.
 */
package widget.hanzi

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.text.TextForm
import app.widget.text.applyTextForm
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx

internal fun createHanziBlock(
    context: Context,
    pinyinForm: TextForm,
    textForm: TextForm,
    outerPaddingDp: Int = 6,
    highlighted: Boolean = false,
    useLargeSize: Boolean = false,
): LinearLayout = LinearLayout(context).apply {
    gravity = Gravity.CENTER
    orientation = LinearLayout.VERTICAL
    layoutParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(outerPaddingDp.dpToPx(), 0, outerPaddingDp.dpToPx(), 0)
    }
    // Pinyin label
    addView(TextView(context).apply {
        applyTextForm(pinyinForm)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL }
    })
    // Hanzi with background frame
    val hanziSize = if (useLargeSize) 54.dpToPx() else 40.dpToPx()
    addView(
        FrameLayout(context).apply {
            addView(
                ImageView(context).apply {
                    setBackgroundResource(
                        if (highlighted) R.drawable.ic_hanzi_bg_frame
                        else R.drawable.ic_hanzi_frame_normal
                    )
                    layoutParams = FrameLayout.LayoutParams(hanziSize, hanziSize).apply {
                        // Only the image is pushed down, by 2.5dp or 1.5dp, so the frame sits
                        // slightly lower than the text square.
                        topMargin = (if (useLargeSize) 2.5f else 1.5f).dpToPx()
                    }
                }
            )
            addView(
                TextView(context).apply {
                    applyTextForm(textForm)
                    layoutParams = FrameLayout.LayoutParams(hanziSize, hanziSize)
                }
            )
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins space the framed hanzi away from the pinyin above it and from
                // whatever follows below.
                topMargin = 4.dpToPx()
                bottomMargin = 4.dpToPx()
            }
        }
    )
}

internal fun createPinyinTextBlock(
    context: Context,
    pinyin: String, text: String,
    pinyinColor: Int = Color.parseColor("#1A1A32"),
    textColor: Int = pinyinColor,
    pinyinSizeSp: Float = 24f,
    textSizeSp: Float = 40f,
    outerPaddingDp: Int = 1,
): LinearLayout = LinearLayout(context).apply {
    gravity = Gravity.CENTER
    orientation = LinearLayout.VERTICAL
    layoutParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { setMargins(outerPaddingDp.dpToPx(), 0, outerPaddingDp.dpToPx(), 0) }
    addView(TextView(context).apply {
        setText(pinyin)
        setTextSize(pinyinSizeSp)
        setTextColor(pinyinColor)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    })
    addView(TextView(context).apply {
        setText(text)
        setTextSize(textSizeSp)
        setTextColor(textColor)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    })
}

internal fun createFormPairBlock(
    context: Context,
    pinyinForm: TextForm,
    textForm: TextForm,
    showPinyin: Boolean = true,
    outerPaddingDp: Int = 1,
): LinearLayout = LinearLayout(context).apply {
    gravity = Gravity.CENTER
    orientation = LinearLayout.VERTICAL
    layoutParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { setMargins(outerPaddingDp.dpToPx(), 0, outerPaddingDp.dpToPx(), 0) }
    // Both labels share this one LayoutParams instance, so a change to it affects both.
    val lp = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { gravity = Gravity.CENTER }
    addView(TextView(context).apply {
        applyTextForm(pinyinForm)
        layoutParams = lp
        // GONE also removes the space the pinyin takes, so the block shrinks to the hanzi alone.
        visibility = if (showPinyin) View.VISIBLE else View.GONE
    })
    addView(TextView(context).apply {
        applyTextForm(textForm)
        layoutParams = lp
    })
}
