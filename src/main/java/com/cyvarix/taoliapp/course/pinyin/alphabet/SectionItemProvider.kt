/*
 * Binds header rows of the same PinyinEntity list, showing only the entity's text as the category
 * name.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity

class SectionItemProvider : BaseItemProvider<PinyinEntity>() {

  /**
   * Type 1 marks a row as a section header, separate from the pinyin cells' type 2.
   */
  override val itemViewType: Int = 1

  override val layoutId: Int = R.layout.course_pinyin_alphabet_item_section

  override fun convert(helper: BaseViewHolder, item: PinyinEntity) {
    helper.setText(R.id.pinyinCatName, item.text)
  }
}
