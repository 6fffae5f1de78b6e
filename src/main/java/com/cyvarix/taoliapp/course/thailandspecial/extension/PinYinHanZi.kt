/*
 * Fills a FlexboxLayout with one createFormPairBlock per WordStroke, built from a pinyin form and
 * a bold word form. The layout is cleared first, so calling this again replaces its content
 * instead of appending to it. A null list leaves the layout empty.
 */
package com.cyvarix.taoliapp.course.thailandspecial.extension

import android.graphics.Color
import android.graphics.Typeface
import app.widget.text.TextForm
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.feat.domain.entity.WordStroke
import widget.hanzi.createFormPairBlock

/**
 * 拼音 + 汉字，可选显示汉字, 基础词相关
 */
fun addPinyinForText(flexboxLayout: FlexboxLayout, list: List<WordStroke>?, level: Int = 0, showPinyin: Boolean) {
    flexboxLayout.removeAllViews()
    list?.forEach {

        flexboxLayout.addView(
            createFormPairBlock(
                flexboxLayout.context,
                TextForm.Builder(context = flexboxLayout.context)
                    .apply {
                        // A null element, or a null pinyin or word, throws a NullPointerException
                        // and stops the loop; the blocks added before it stay in place.
                        text(it?.pinyin!!)
                        textColor(Color.parseColor("#1A1A32"))
                        // Levels above 6 use the smaller sizes: level 7 gives 12f pinyin and 24f
                        // word, while the default level 0 gives 18f and 36f.
                        textSize(if (level > 6) 12f else 18f)
                    }
                    .build(),
                TextForm.Builder(context = flexboxLayout.context)
                    .apply {
                        text(it?.word!!)
                        textColor(Color.parseColor("#1A1A32"))
                        textSize(if (level > 6) 24f else 36f)
                        typefaceStyle(Typeface.BOLD)
                    }
                    .build(),
                showPinyin
            )
        )
    }
}
