package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * DEFINITION_*
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(IxrotorPlayerDefinition.FULL_HD, IxrotorPlayerDefinition.STANDARD, IxrotorPlayerDefinition.HIGH)
annotation class Definition
