package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * TEXTURE_VIEW 或 SURFACE_VIEW
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(TEXTURE_VIEW, SURFACE_VIEW)
annotation class SurfaceType

/** IxrotorPlayerView draws into a TextureView (its default) or a SurfaceView. */
const val TEXTURE_VIEW = 0
const val SURFACE_VIEW = 1
