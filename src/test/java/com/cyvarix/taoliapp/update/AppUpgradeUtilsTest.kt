package com.cyvarix.taoliapp.update

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rule the upgrade offer rests on: only a version above the installed 3.3.0 (manifest) is newer. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeUtilsTest {

    @Test
    fun onlyHigherVersionsNeedAnUpdate() {
        val newer = listOf("3.3.1", "3.4.0", "4.0", "3.3.0.1", "10.0.0").filter { AppUpgradeUtils.isNeedUpdate(it) }
        val notNewer = listOf("3.3.0", "3.3", "3.2.9", "3.3.0.0", "2.99.99", "").filterNot { AppUpgradeUtils.isNeedUpdate(it) }
        assertEquals(listOf("3.3.1", "3.4.0", "4.0", "3.3.0.1", "10.0.0"), newer)
        assertEquals(listOf("3.3.0", "3.3", "3.2.9", "3.3.0.0", "2.99.99", ""), notNewer)
    }
}
