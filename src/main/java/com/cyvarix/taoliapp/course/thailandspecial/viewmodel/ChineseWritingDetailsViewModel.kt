package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * Keeps the writing details' word list, taken once from MemoryStore, for the views made anew.
 */
class ChineseWritingDetailsViewModel : BaseViewModel() {
    var dataList: ArrayList<WordInfoItem>? = null
}
