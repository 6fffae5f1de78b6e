/*
 * Row kinds for a sectioned exam list: titles, indexed subtitles, numbered entries that carry a
 * real index, and spacers.
 */
package com.teldara.practise.ui.activity

sealed class MockExamListSectionItem {
    data class Title(val title: String) : MockExamListSectionItem()
    data class SubTitle(val subIndex: Int, val subTitle: String) : MockExamListSectionItem()
    data class Number(val number: String, val realIndex: Int) : MockExamListSectionItem()
    data class Space(val value: Int) : MockExamListSectionItem()
}
