package com.cyvarix.taoliapp.home

/**
 * What the upgrade check found: while a newer version is offered the upgrade prompt counts as
 * showing on the home screens (HomeConfig.isUpgradeDialogShowing).
 */
object HomeUpgradeState {

    fun setUpgradeAvailable(available: Boolean) {
        HomeConfig.isUpgradeDialogShowing = available
    }
}
