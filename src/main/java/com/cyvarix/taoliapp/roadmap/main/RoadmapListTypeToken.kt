/*
 * Captures List<RoadmapEntity> as a full generic type for Gson decoding.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity

internal class RoadmapListTypeToken : TypeToken<List<RoadmapEntity>>()
