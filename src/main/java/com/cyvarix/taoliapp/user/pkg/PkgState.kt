/*
 * Holds immutable state for a package screen: a position, the prop being looked at,
 * quick-collection status, and the unclaimed props with the current one, plus a helper that steps
 * through that unclaimed list.
 */
package com.cyvarix.taoliapp.user.pkg

import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity

data class PkgState(
    val position: Int = 0,
    val lookPropEntity: PkgPropEntity = PkgPropEntity(),
    val lookPropShowing: Boolean = false,
    val quickCollectionState: Int = 0,
    val quickCollectionShowing: Boolean = false,
    val unclaimedTotal: Int = 0,
    val unclaimedList: List<PkgPropEntity> = ArrayList(),
    val unclaimedPropShowing: Boolean = false,
    val unclaimedEntity: PkgPropEntity = PkgPropEntity(),
    val isUnclaimedLast: Boolean = false,
) {
    /** The entity after [unclaimedEntity] in [unclaimedList], or null if there is none. */
    fun getNextUnclaimedEntity(): PkgPropEntity? {
        // If unclaimedEntity isn't in the list, indexOf gives -1 and inc makes 0, so the first
        // item is returned; duplicates resolve to the first match.
        return unclaimedList.getOrNull(unclaimedList.indexOf(unclaimedEntity).inc())
    }
}
