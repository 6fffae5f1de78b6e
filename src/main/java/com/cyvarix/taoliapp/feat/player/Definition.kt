package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * DEFINITION_*
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(DEFINITION_HD, DEFINITION_FD, DEFINITION_SD)
annotation class Definition
