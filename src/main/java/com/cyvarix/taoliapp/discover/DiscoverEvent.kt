/*
 * Inputs to the discover screen: Active and Inactive signals, then clicks from adapter rows, each
 * carrying the clicked entity.
 */
package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * @description discover event
 */

sealed class DiscoverEvent {

    /**
     * Carries no data, so it is one shared object instead of a class.
     */
    object Active: DiscoverEvent()

    object Inactive: DiscoverEvent()

    /* Adapter上的点击操作 */

    class BannerItemClicked(val banner: BannerEntity): DiscoverEvent()

    /**
     * Reports a position alongside the tapped column entity.
     */
    class CourseColumnItemClicked(val courseColumn: CourseGroupEntity, val position: Int): DiscoverEvent()

    class CourseItemClicked(val course: CourseItemEntity): DiscoverEvent()

    class DubberItemClicked(val dubber: VideoEntity): DiscoverEvent()

    class ChangeClicked(val type: Int): DiscoverEvent()
}
