/*
 * Immutable toolbar entry record with texts, images, link, ordering and status, each optional and
 * null by default.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Data-class equality compares all sixteen properties, so entries differing only in sort are
 * unequal.
 */
data class Toolbars485(
        val backImg: String? = null,
        val configKey: String? = null,
        val contents: String? = null,
        val effectOsType: Int? = null,
        val id: String? = null,
        val images: String? = null,
        val introduce: String? = null,
        val linkUri: String? = null,
        val position: Int? = null,
        val prefix: String? = null,
        val scStatisKey: String? = null,
        val sort: Int? = null,
        val status: String? = null,
        val studyCourse: Int? = null,
        val subscriptIcon: String? = null,
        val title: String? = null
) : IProguard
