/*
 * Immutable snapshot of the splash banner: its route, id and entity, and whether its image loaded
 * or its detail was clicked.
 */
package com.cyvarix.taoliapp.home.splash

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity

data class SplashState(
    val hasBanner: Boolean = false,
    val bannerRouteUriStr: String? = null,
    val bannerId: String = "",
    val banner: BannerEntity? = null,
    val isBannerDetailClicked: Boolean = false,
    val isBannerImgLoaded: Boolean = false
)
