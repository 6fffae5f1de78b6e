/*
 * Pairs a banner list with a single EntranceMainV430Entity using `to`, so callers can destructure
 * it as (banners, entity).
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity

fun v430ContentPair(
    banners: List<BannerEntity>,
    entity: EntranceMainV430Entity,
): Pair<List<BannerEntity>, EntranceMainV430Entity> = banners to entity
