/*
 * Lets Gson see the full List<BannerEntity> type despite erasure.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity

internal class BannerListTypeToken : TypeToken<List<BannerEntity>>()
