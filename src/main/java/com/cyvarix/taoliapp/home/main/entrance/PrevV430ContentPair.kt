/*
 * Bundles a banner list and a list of EntranceColumnPrevV430Entity into a Pair with `to`, keeping
 * both list references as given.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity

fun prevV430ContentPair(
    banners: List<BannerEntity>,
    columns: List<EntranceColumnPrevV430Entity>,
): Pair<List<BannerEntity>, List<EntranceColumnPrevV430Entity>> = banners to columns
