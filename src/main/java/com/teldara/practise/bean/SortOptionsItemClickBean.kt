/*
 * Data holder pairing an optional list position with a practice option.
 */
package com.teldara.practise.bean

data class SortOptionsItemClickBean(
    var position: Int? = null,
    var mPractiseOption: PractiseOption
)
