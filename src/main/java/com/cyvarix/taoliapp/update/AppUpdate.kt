/*
 * Shared upgrade entry point that forwards every call to a single AppUpgradeImpl instance.
 */
package com.cyvarix.taoliapp.update

object AppUpdate : IAppUpgrade by AppUpgradeImpl()
