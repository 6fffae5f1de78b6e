/*
 * Models the rows of the discover list as a sealed hierarchy, so code that matches on it can use
 * an exhaustive when. Each subclass wraps one entity, an entity with a position, or a bare int.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity

sealed class DiscoverItem {

    class BannerItem(val banner: BannerEntity) : DiscoverItem()

    class ItemIndex(val index: Int) : DiscoverItem()

    class ItemPosition(val position: Int) : DiscoverItem()

    class VideoItem(val dubber: VideoEntity) : DiscoverItem()

    /**
     * LiveCardPositionItem has identical fields, so which of the two is built decides how a live
     * card is treated.
     */
    class LiveCardItem(val item: LiveCardLocalEntity, val position: Int) : DiscoverItem()

    class LiveCardPositionItem(val item: LiveCardLocalEntity, val position: Int) : DiscoverItem()

    class CourseColumnItem(val courseColumn: CourseGroupEntity, val position: Int) : DiscoverItem()

    class CourseItem(val course: CourseMetaEntity) : DiscoverItem()

    class MicroLessonItem(val lesson: MicroLessonEntity) : DiscoverItem()
}
