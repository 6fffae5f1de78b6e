package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity

/**
 * The local content the entrance shows while EntranceConfig's mock switch is on, in place of the
 * remote content. No mock content ships with the app: the switch gives a page without banners or
 * columns.
 */
object EntranceMockProvider {

    fun banners(): List<BannerEntity> = emptyList()

    fun columnsPrevV430(): List<EntranceColumnPrevV430Entity> = emptyList()

    fun mainV430(): EntranceMainV430Entity? = null
}
