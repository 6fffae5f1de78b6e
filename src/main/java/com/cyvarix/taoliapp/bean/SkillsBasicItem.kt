package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import java.io.Serializable

/**
 * A course of the "tamping basics" section of the skills course home.
 */
data class SkillsBasicItem(
    val productId: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
) : IProguard, Serializable
