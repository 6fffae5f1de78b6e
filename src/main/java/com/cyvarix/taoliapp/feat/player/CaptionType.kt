package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * CAPTION_TYPE_*
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(CAPTION_TYPE_NO, CAPTION_TYPE_ALL, CAPTION_TYPE_ONLY_CHINESE)
annotation class CaptionType
