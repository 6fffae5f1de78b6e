/*
 * Lists region lessons with two row providers, showing the first position as the guide header and
 * every later position as a lesson row.
 */
package com.cyvarix.taoliapp.course.region.unit

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity

class RegionUnitAdapter : BaseProviderMultiAdapter<RegionLessonMetaEntity>() {
    init {
        addItemProvider(RegionUnitGuideProvider())
        addItemProvider(RegionLessonItemProvider())
    }

    override fun getItemType(
        data: List<RegionLessonMetaEntity>,
        position: Int
    ): Int {
        // The -1 matches RegionUnitGuideProvider.itemViewType, so the item at index 0 is always
        // drawn as the guide, whatever its contents.
        return if (position == 0) return -1 else 0
    }
}
