package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import java.io.Serializable

/**
 * A course of the "before the exam review" section of the skills course home.
 */
data class SkillBean(
    val productId: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
) : IProguard, Serializable
