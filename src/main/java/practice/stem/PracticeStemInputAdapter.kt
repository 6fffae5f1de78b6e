/*
 * Binds a fill-in stem under view type 6 into a PinyinInputTextView built from the item's
 * PracticeEntity. Each change in the view is forwarded to the constructor callback as a pair. The
 * stem text, each option's wordPinyin and each answer's answerText become the view's data, and a
 * null pinyin or answer text becomes an empty string.
 */
package practice.stem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.widget.PinyinInputTextView
import app.async.Logger2

/**
 * 题干 输入框
 */
class PracticeStemInputAdapter(var cb: (Any) -> Unit) : StemProvider() {

    override val itemViewType: Int = 6

    override val layoutId: Int = R.layout.practice_item_stem_input_hanzi


    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        Logger2.debug("convert: ${item.practiceEntity?.stemContentText}")
        val layoutInput = helper.getView<PinyinInputTextView>(R.id.layout_input)
        val dataEntity = PinyinInputTextView.DataEntiy(
            "如果我们想要获取{一段精确高度{}，如果我们想要获取一段精确高度{}{}文字，如果我们想要获取一段精确高度{文本文字，如果我们想要获取一段精确高度{，如果我们想要获取一段精确高度{如果我们想要获取一段精确高度{如果我们想要获取一段精确高度{" + "测试123456测试, 练习题xyz练习题xyz练习题xyz练习1".replace(
                "{}", "{"
            ),
            mutableListOf(
                "zhuang",
                "zhuanghuang",
                "world",
                "abc",
                "xy",
                "a",
                "bbbbbbbb",
                "a",
                "abc",
                "t",
                "xggg",
                "gg",
                "xxxx",
                "tt",
                "t"
            )
        )

        // Items of this type must carry a practiceEntity, because a null value throws here.
        val practiceEntity = item.practiceEntity!!
        // Every "{}" in the stem text is collapsed to a single "{" before binding, matching the
        // marker the view expects.
        layoutInput.bindData(
            PinyinInputTextView.DataEntiy(
                practiceEntity.stemContentText.replace("{}","{"),
                practiceEntity.options.map { it.wordPinyin ?: "" }.toMutableList(),
                practiceEntity.answers.map { it.answerText ?: "" }.toMutableList()
            )
        )
        // Each change reports the view's all and correct values as a Pair through cb. The callback
        // takes Any, so the receiver must cast it back.
        layoutInput.setChangedCallback { all, correct ->
            cb(all to correct)
        }
    }


}
