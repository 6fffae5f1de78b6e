package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * CAPTION_TYPE_*
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(IxrotorPlayerCaptionType.NONE, IxrotorPlayerCaptionType.ALL, IxrotorPlayerCaptionType.ZH)
annotation class CaptionType
