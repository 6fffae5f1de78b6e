/*
 * Reads the nullable newTypes list of PracticeEntity from PracticeState2.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity

object NewTypesProperty {
  fun get(receiver: PracticeState2): List<PracticeEntity>? = receiver.newTypes
}
