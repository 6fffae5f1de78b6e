/*
 * Holds a sound file with its id, word id and position indexes, which default to -1.
 */
package com.cyvarix.taoliapp.wordbook.study

import com.cyvarix.taoliapp.fx.common.IProguard
import java.io.File

data class WordsSoundBean(
  var id: String = "",
  var file: File? = null,
  var parentIndex: Int = -1,
  var index: Int = -1,
  var childIndex: Int = -1,
  var pageIndex: Int = -1,
  var wordId: String = "",
) : IProguard
