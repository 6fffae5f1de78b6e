package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

/**
 * 路线图横幅图片地址
 *
 */
fun HomeState.getRoadmapBannerImgUrlProperty() = roadmapBannerImgUrl
