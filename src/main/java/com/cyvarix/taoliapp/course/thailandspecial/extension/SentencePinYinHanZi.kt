/*
 * Follows the same clear-then-fill flow as addPinyinForText, but for the WordExplain items of a
 * sentence and with fixed sizes instead of a level. Each item becomes one createFormPairBlock made
 * of a 13f pinyin form and a bold 16f word form.
 */
package com.cyvarix.taoliapp.course.thailandspecial.extension

import android.graphics.Color
import android.graphics.Typeface
import app.widget.text.TextForm
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import widget.hanzi.createFormPairBlock

/**
 * 拼音 + 汉字， 可选是否显示汉字，句子相关
 */
fun SentencePinYinHanZi(flexboxLayout: FlexboxLayout, list: List<WordExplain>?, showPinyin: Boolean) {
    flexboxLayout.removeAllViews()
    // A null list clears the layout and adds nothing.
    list?.forEach {
        flexboxLayout.addView(
            createFormPairBlock(
                flexboxLayout.context,
                TextForm.Builder(flexboxLayout.context)
                    .apply {
                        // The !! throws on a null item or field, and the blocks added so far stay
                        // in place.
                        text(it?.pinyin!!)
                        textColor(Color.parseColor("#1A1A32"))
                        textSize(13f)
                    }
                    .build(),
                TextForm.Builder(flexboxLayout.context)
                    .apply {
                        text(it?.word!!)
                        textColor(Color.parseColor("#1A1A32"))
                        textSize(16f)
                        typefaceStyle(Typeface.BOLD)
                    }
                    .build(),
                showPinyin
            )
        )
    }
}
