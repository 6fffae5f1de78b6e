package com.cyvarix.taoliapp.discover

/**
 * @description Discover Effect
 */

sealed class DiscoverEffect {

    // 登录
    object NavToLogin: DiscoverEffect()

    // 栏目导航
    class NavToColumn(val title: String, val sort: Int): DiscoverEffect()

    // 微课详情导航
    class NavToMicroCourse(val id: String, val purchased: Boolean): DiscoverEffect()

    // 现场课详情导航
    class NavToLiveCourse(val id: String, val purchased: Boolean): DiscoverEffect()

    // 配音详情导航
    class NavToVideoDetail(val videoUrl: String, val videoId: String): DiscoverEffect()

    // 路由跳转
    class Route(val uri: String): DiscoverEffect()
}
