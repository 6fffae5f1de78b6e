/*
 * Integer state codes for quick collection: initial, parsing, and completed.
 */
package com.cyvarix.taoliapp.user.pkg

const val QUICK_COLLECTION_STATE_INIT = 0//初始

const val QUICK_COLLECTION_STATE_COLLECTING = 1//解析中

const val QUICK_COLLECTION_STATE_COLLECTED = 2//完成
