/*
 * Mutable UI state for a floating third-party entry, visible and collapsed by default, with no
 * entry until one is assigned.
 */
package com.cyvarix.taoliapp.operate.thirdpart

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.IProguard

data class ThirdPartFloatEntryUiState(
    var isVisible: Boolean = true,
    var isCollapsed: Boolean = true,
    var entry: ThirdPartEntryEntity? = null,
) : IProguard
