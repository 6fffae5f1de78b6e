package com.cyvarix.taoliapp.course.oral.unit

// runs on the view lifecycle after the units' expand state changed
@Suppress("RedundantSuspendModifier")
private suspend fun refreshUnitsOnViewLifecycle(fragment: OralUnitListFragment) {
    // Rebinds every item, since expand state may change any unit.
    fragment.unitAdapter.notifyDataSetChanged()
}
